/*
 * Fills a NursingSubscriptionFragment in two stages: three slots inherited from BaseAppFragment,
 * set through that class's static setters, then four slots of its own. Application and
 * AppSharedPreferences each arrive through two distinct providers, one for the inherited slot and
 * one for the fragment's own. injectMembers asks every provider once, in the order the constructor
 * received them, and assigns each result directly.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NursingSubscriptionFragment_MembersInjector implements MembersInjector<NursingSubscriptionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Paired with applicationProvider: this one serves the fragment's own application field and the
   * other serves the BaseAppFragment field. preferencesProvider2 pairs with preferencesProvider in
   * the same way.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public NursingSubscriptionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<NursingSubscriptionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new NursingSubscriptionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(NursingSubscriptionFragment instance) {
    // The UI message handler has only one provider, so only the inherited slot receives it.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // These are separate get calls, so the inherited and own application fields hold the same
    // object only if the binding returns one shared instance.
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    // moduleMediator and tracker have a single provider each, so unlike application and
    // preferences they are fetched only once per injection.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(NursingSubscriptionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(NursingSubscriptionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier names which ModuleMediator binding this slot takes. Calling the setter directly
   * skips that choice and stores whatever mediator is given.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(NursingSubscriptionFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * This is the last write in injectMembers, so an exception from any earlier get leaves the
   * tracker unset.
   */
  public static void injectTracker(NursingSubscriptionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
