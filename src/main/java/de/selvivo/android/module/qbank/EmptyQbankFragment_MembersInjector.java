/*
 * Fills the injected fields of an existing EmptyQbankFragment. injectMembers sets the three
 * BaseAppFragment fields first, then the subclass's application and appSharedPreferences. It takes
 * one value from each of its five providers per call. The static inject methods assign a single
 * field directly and are also called by EmptyQbankFragment_Factory, which keeps the same order.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyQbankFragment_MembersInjector implements MembersInjector<EmptyQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> injectedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EmptyQbankFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Returns a new injector on each call; the providers are only stored here and are queried later
   * in injectMembers.
   */
  public static MembersInjector<EmptyQbankFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EmptyQbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, injectedApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Same order as EmptyQbankFragment_Factory.get: base-class fields first, then the two fields
   * declared on the fragment itself.
   */
  @Override
  public void injectMembers(EmptyQbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, injectedApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Writes the fragment's package-private field directly, so this injector has to stay in the
   * fragment's package.
   */
  public static void injectApplication(EmptyQbankFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(EmptyQbankFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
