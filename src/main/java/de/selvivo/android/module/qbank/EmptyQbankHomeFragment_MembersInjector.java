/*
 * Fills the injectable fields of an EmptyQbankHomeFragment from five Dagger providers.
 * injectMembers first hands three values to BaseAppFragment_MembersInjector, then sets the
 * fragment's own application and appSharedPreferences fields through the two static helpers at the
 * bottom. Each call asks every provider for a value once, so whether instances are shared across
 * fragments depends on how those providers are scoped.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyQbankHomeFragment_MembersInjector implements MembersInjector<EmptyQbankHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, kept apart from applicationProvider, which goes to
   * the BaseAppFragment_MembersInjector setter even though both have the same type.
   */
  private final Provider<SelvivoApplication> ownApplicationProvider;

  /**
   * Feeds the fragment's own appSharedPreferences field, separate from preferencesProvider used
   * for the BaseAppFragment_MembersInjector setter.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EmptyQbankHomeFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.ownApplicationProvider = ownApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<EmptyQbankHomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EmptyQbankHomeFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        ownApplicationProvider,
        appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EmptyQbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, ownApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because this class sits in the fragment's package;
   * being static it can also be called without an injector instance.
   */
  public static void injectApplication(EmptyQbankHomeFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(EmptyQbankHomeFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
