/*
 * Holds seven providers and, on each injectMembers call, draws one value from every one of them in
 * a fixed order. Three values go to the BaseAppFragment fields through
 * BaseAppFragment_MembersInjector. The other four go through this class's static setters, which
 * assign package-visible fields of HomeContentFragment directly. The setters are public, so code
 * holding a single value can set one field without building the injector.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Fills the base-class fields of a HomeContentFragment first, then its own.
 */
public final class HomeContentFragment_MembersInjector implements MembersInjector<HomeContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the base-class preferences field; fragmentPreferencesProvider has the same type, so
   * mixing the two up still compiles.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feed the fragment's own fields of the same types as the base-class ones.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  /**
   * Drawn on every injection, so each HomeContentFragment gets whatever this provider hands out at
   * that moment.
   */
  private final Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider;

  /**
   * The arguments interleave types (application, mediator, preferences), so the two
   * SelvivoApplication and the two AppSharedPreferences providers must be passed by position, as
   * create does.
   */
  public HomeContentFragment_MembersInjector(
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

  public static MembersInjector<HomeContentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    return new HomeContentFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        fragmentApplicationProvider,
        moduleMediatorProvider,
        fragmentPreferencesProvider,
        userFreeTrialFragmentProvider);
  }

  /**
   * The base-class setters run first; if a provider throws partway, the fields set earlier keep
   * their values.
   */
  @Override
  public void injectMembers(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs after the base-class setters, so if these names reach the same field as the base ones,
    // the values written here are the ones that remain.
    injectApplication(instance, fragmentApplicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
    injectUserFreeTrialFragment(instance, userFreeTrialFragmentProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectApplication(HomeContentFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectModuleMediator(HomeContentFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(HomeContentFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the child fragment instance handed in; the injector keeps no reference to it.
   */
  public static void injectUserFreeTrialFragment(HomeContentFragment instance,
      UserFreeTrialFragment userFreeTrialFragment) {
    instance.userFreeTrialFragment = userFreeTrialFragment;
  }
}
