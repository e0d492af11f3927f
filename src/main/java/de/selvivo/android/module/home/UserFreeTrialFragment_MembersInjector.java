/*
 * Dagger members injector that fills the injected fields of an existing UserFreeTrialFragment.
 * injectMembers first hands the three base-class fields to BaseAppFragment_MembersInjector, then
 * assigns application, prefrences and moduleMediator through this class's static inject methods,
 * which the factory also calls. Providers are only stored at construction and are resolved on each
 * injectMembers call.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserFreeTrialFragment_MembersInjector implements MembersInjector<UserFreeTrialFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the subclass application field, separate from applicationProvider, which serves the base
   * class.
   */
  private final Provider<SelvivoApplication> freeTrialApplicationProvider;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UserFreeTrialFragment_MembersInjector(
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

  public static MembersInjector<UserFreeTrialFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> freeTrialApplicationProvider,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, freeTrialApplicationProvider, prefrencesProvider, moduleMediatorProvider);
  }

  /**
   * Each call pulls values from all six providers again, so injecting the same fragment twice
   * replaces every field.
   */
  @Override
  public void injectMembers(UserFreeTrialFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, freeTrialApplicationProvider.get());
    injectPrefrences(instance, prefrencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the fragment's package.
   */
  public static void injectApplication(UserFreeTrialFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPrefrences(UserFreeTrialFragment instance,
      AppSharedPreferences prefrences) {
    instance.prefrences = prefrences;
  }

  /**
   * The annotation mirrors the medicalwl qualifier on the fragment's moduleMediator field.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(UserFreeTrialFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
