/*
 * Sets the four injectable fields of a RestorePurchasesFragment (application, preferences,
 * moduleMediator and tracker) from providers stored when the injector is built. Unlike the nursing
 * subscription fragment, no superclass setters are called here. injectMembers fetches each
 * provider once and assigns the fields in that fixed order.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

public final class RestorePurchasesFragment_MembersInjector implements MembersInjector<RestorePurchasesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public RestorePurchasesFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RestorePurchasesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new RestorePurchasesFragment_MembersInjector(applicationProvider, preferencesProvider, moduleMediatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RestorePurchasesFragment instance) {
    // The order matters when a get fails: an exception from a later provider leaves the earlier
    // fields set and the rest unset.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(RestorePurchasesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(RestorePurchasesFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The qualifier names the ModuleMediator binding this slot takes; the body stores whatever
   * mediator it is passed.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(RestorePurchasesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Because it is public and static, a factory can set the tracker on an existing fragment without
   * building the whole injector.
   */
  public static void injectTracker(RestorePurchasesFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
