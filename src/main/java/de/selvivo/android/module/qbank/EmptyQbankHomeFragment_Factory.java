/*
 * Builds EmptyQbankHomeFragment instances by calling the no-argument constructor and then setting
 * fields from five providers. BaseAppFragment's uiMessagesHandler, application and preferences
 * fields are set first through BaseAppFragment_MembersInjector. The subclass's own application and
 * appSharedPreferences follow through EmptyQbankHomeFragment_MembersInjector. The paired
 * SelvivoApplication and AppSharedPreferences providers each serve the field of one of the two
 * classes.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyQbankHomeFragment_Factory implements Factory<EmptyQbankHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the subclass's application field, while applicationProvider fills the base-class field
   * of the same type.
   */
  private final Provider<SelvivoApplication> injectedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EmptyQbankHomeFragment_Factory(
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

  @Override
  public EmptyQbankHomeFragment get() {
    EmptyQbankHomeFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    EmptyQbankHomeFragment_MembersInjector.injectApplication(instance, injectedApplicationProvider.get());
    EmptyQbankHomeFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static EmptyQbankHomeFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EmptyQbankHomeFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, injectedApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Leaves every injected field null until get() or an injector sets them.
   */
  public static EmptyQbankHomeFragment newInstance() {
    return new EmptyQbankHomeFragment();
  }
}
