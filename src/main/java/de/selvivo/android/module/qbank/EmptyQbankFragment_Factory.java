/*
 * Creates an EmptyQbankFragment with its no-argument constructor and fills its injected fields
 * from five providers. Fields declared in BaseAppFragment are set first through
 * BaseAppFragment_MembersInjector. The fragment's own application and appSharedPreferences fields
 * follow through EmptyQbankFragment_MembersInjector. SelvivoApplication and AppSharedPreferences
 * each have two providers: the first of each pair feeds the base-class field and the second the
 * subclass field of the same type.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyQbankFragment_Factory implements Factory<EmptyQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies EmptyQbankFragment's own application field, kept apart from applicationProvider,
   * which fills the base-class field.
   */
  private final Provider<SelvivoApplication> injectedApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EmptyQbankFragment_Factory(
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
   * Each call builds a new fragment and calls get() on every provider once, base-class injection
   * before subclass injection.
   */
  @Override
  public EmptyQbankFragment get() {
    EmptyQbankFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    EmptyQbankFragment_MembersInjector.injectApplication(instance, injectedApplicationProvider.get());
    EmptyQbankFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static EmptyQbankFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EmptyQbankFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, injectedApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Plain construction with no fields set; they stay null until get() or an injector fills them.
   */
  public static EmptyQbankFragment newInstance() {
    return new EmptyQbankFragment();
  }
}
