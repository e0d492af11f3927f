/*
 * Writes injected values into a SubscribeNowQbankFragment that already exists. injectMembers first
 * fills the three base-class fields through BaseAppFragment_MembersInjector, then the fragment's
 * own application, appSharedPreferences and mediator fields through the static inject methods
 * below, which the factory's get also calls directly. Those static methods assign the fragment's
 * fields directly, so the fields must stay reachable from this package.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubscribeNowQbankFragment_MembersInjector implements MembersInjector<SubscribeNowQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Two providers of each of SelvivoApplication and AppSharedPreferences are taken; swapping
   * same-typed arguments would compile and wire the wrong field.
   */
  public SubscribeNowQbankFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Takes the same argument order as the constructor. The returned injector holds the providers
   * and reads them only when injectMembers runs.
   */
  public static MembersInjector<SubscribeNowQbankFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new SubscribeNowQbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(SubscribeNowQbankFragment instance) {
    // Each provider's get() is called once per injection, so a fragment injected twice receives
    // values from two separate calls.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // applicationProvider2 and appSharedPreferencesProvider fill the subclass fields, which are
    // separate from the base-class application and preferences filled just above.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Plain field assignment with no null check: a null value is stored as is and overwrites
   * whatever the field held.
   */
  public static void injectApplication(SubscribeNowQbankFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(SubscribeNowQbankFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * The qualifier means the mediator bound under the name medicalwl, not an unqualified
   * ModuleMediator, is what gets injected here.
   */
  @Named("medicalwl")
  public static void injectMediator(SubscribeNowQbankFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
