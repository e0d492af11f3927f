/*
 * Dagger factory that builds UserFreeTrialFragment through its no-arg constructor and fills its
 * injected fields from six providers. get creates the instance, then sets the base-class fields
 * through BaseAppFragment_MembersInjector and the subclass fields through
 * UserFreeTrialFragment_MembersInjector's static methods, so each call yields a new, fully
 * injected fragment. The constructor and create only store the providers; nothing is resolved
 * until get runs.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class UserFreeTrialFragment_Factory implements Factory<UserFreeTrialFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second SelvivoApplication provider, for the field declared in UserFreeTrialFragment, separate
   * from the base-class one.
   */
  private final Provider<SelvivoApplication> freeTrialApplicationProvider;

  /**
   * Feeds the subclass prefrences field, separate from preferencesProvider, which feeds the base
   * class.
   */
  private final Provider<AppSharedPreferences> prefrencesProvider;

  /**
   * Supplies the mediator that the fragment's field declares with the medicalwl qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UserFreeTrialFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> freeTrialApplicationProvider,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.freeTrialApplicationProvider = freeTrialApplicationProvider;
    this.prefrencesProvider = prefrencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public UserFreeTrialFragment get() {
    // Base-class fields are set before subclass fields, the same order as injectMembers in
    // UserFreeTrialFragment_MembersInjector; each provider's get is called once per fragment.
    UserFreeTrialFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, freeTrialApplicationProvider.get());
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, prefrencesProvider.get());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static UserFreeTrialFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> freeTrialApplicationProvider,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, freeTrialApplicationProvider, prefrencesProvider, moduleMediatorProvider);
  }

  /**
   * Skips injection, so a fragment from here has null injected fields until its members are
   * injected, for example by the component call in onCreateView.
   */
  public static UserFreeTrialFragment newInstance() {
    return new UserFreeTrialFragment();
  }
}
