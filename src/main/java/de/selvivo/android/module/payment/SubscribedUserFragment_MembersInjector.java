/*
 * Injects the fields of a SubscribedUserFragment that already exists, unlike
 * SubscribedUserFragment_Factory, which also constructs one. injectMembers pulls one value from
 * each of the five providers and assigns it: first the inherited fields through
 * BaseAppFragment_MembersInjector, then the fragment's own two through the static setters here.
 * The factory calls those same setters, so they are the one place where the fragment's own fields
 * are written.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribedUserFragment_MembersInjector implements MembersInjector<SubscribedUserFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own appSharedPreferences field, separate from preferencesProvider, which
   * feeds the base-class field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> subscribedUserApplicationProvider;

  public SubscribedUserFragment_MembersInjector(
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

  /**
   * Stores the providers only; nothing is requested from them until injectMembers runs.
   */
  public static MembersInjector<SubscribedUserFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> subscribedUserApplicationProvider) {
    return new SubscribedUserFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        appSharedPreferencesProvider,
        subscribedUserApplicationProvider);
  }

  @Override
  public void injectMembers(SubscribedUserFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, subscribedUserApplicationProvider.get());
  }

  public static void injectAppSharedPreferences(SubscribedUserFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes the application field declared on SubscribedUserFragment itself, the one init uses for
   * its connectivity check. The base-class application field is set separately.
   */
  public static void injectApplication(SubscribedUserFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
