/*
 * Builds HomeContentFragment instances for the dependency graph. get() creates the fragment
 * through newInstance, then fills its fields in two steps: first the three fields declared by
 * BaseAppFragment, then the four declared by HomeContentFragment itself. Application and
 * preferences appear twice because the base class and the subclass each keep their own field of
 * those types, and both must be set.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Each provider is read once per get() call, and every get() returns a new fragment; this class
 * caches nothing.
 */
public final class HomeContentFragment_Factory implements Factory<HomeContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  private final Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider;

  public HomeContentFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
    this.userFreeTrialFragmentProvider = userFreeTrialFragmentProvider;
  }

  @Override
  public HomeContentFragment get() {
    HomeContentFragment instance = newInstance();
    // The base-class fields are filled before the subclass's own fields, and neither step reads
    // the other's values.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // These providers are separate from the ones above, so a subclass field may receive a
    // different object than the base-class field of the same type, depending on the bindings.
    HomeContentFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    HomeContentFragment_MembersInjector.injectPreferences(instance, fragmentPreferencesProvider.get());
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, userFreeTrialFragmentProvider.get());
    return instance;
  }

  /**
   * Takes the same argument order as the constructor. The two SelvivoApplication parameters share
   * a type, as do the two AppSharedPreferences parameters, so swapping either pair still compiles
   * but fills the other class's field.
   */
  public static HomeContentFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    return new HomeContentFragment_Factory(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        fragmentApplicationProvider,
        moduleMediatorProvider,
        fragmentPreferencesProvider,
        userFreeTrialFragmentProvider);
  }

  /**
   * A plain constructor call with no fields set, so a direct caller must inject afterwards, as
   * get() does.
   */
  public static HomeContentFragment newInstance() {
    return new HomeContentFragment();
  }
}
