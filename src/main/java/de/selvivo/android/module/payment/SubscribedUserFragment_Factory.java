/*
 * Builds a fully injected SubscribedUserFragment. get() creates a new fragment through
 * newInstance, then sets the three BaseAppFragment fields and the fragment's own two fields from
 * the stored providers, in that order. It reuses the static setters of
 * BaseAppFragment_MembersInjector and SubscribedUserFragment_MembersInjector, so those setters
 * decide how each field is written here too. Every get() call returns a distinct fragment.
 */
package de.selvivo.android.module.payment;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribedUserFragment_Factory implements Factory<SubscribedUserFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * There are two providers per type because the fragment declares its own appSharedPreferences
   * and application fields next to the base-class preferences and application ones. Each pair must
   * be passed in the constructor's order.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> subscribedUserApplicationProvider;

  public SubscribedUserFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> subscribedUserApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.subscribedUserApplicationProvider = subscribedUserApplicationProvider;
  }

  @Override
  public SubscribedUserFragment get() {
    SubscribedUserFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscribedUserFragment_MembersInjector.injectApplication(instance, subscribedUserApplicationProvider.get());
    return instance;
  }

  public static SubscribedUserFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> subscribedUserApplicationProvider) {
    return new SubscribedUserFragment_Factory(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        appSharedPreferencesProvider,
        subscribedUserApplicationProvider);
  }

  /**
   * Plain construction with no fields set. A fragment obtained only this way has null injected
   * fields until something injects it.
   */
  public static SubscribedUserFragment newInstance() {
    return new SubscribedUserFragment();
  }
}
