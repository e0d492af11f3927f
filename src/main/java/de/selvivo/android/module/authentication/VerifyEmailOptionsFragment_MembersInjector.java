/*
 * Injects dependencies into a VerifyEmailOptionsFragment that already exists, for instance one the
 * platform recreated instead of building it through the factory. injectMembers first applies the
 * three base fragment members through BaseAppFragment_MembersInjector. It then sets the fragment's
 * module mediator and application fields through the static helpers below, which the factory also
 * calls. Each provider is queried exactly once per injectMembers call.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyEmailOptionsFragment_MembersInjector implements MembersInjector<VerifyEmailOptionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Supplies the subclass application field. It is kept apart from applicationProvider so the base
   * and subclass fields are supplied independently.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public VerifyEmailOptionsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The parameters take the same five
   * providers, in the same order, as the constructor.
   */
  public static MembersInjector<VerifyEmailOptionsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new VerifyEmailOptionsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, fragmentApplicationProvider);
  }

  @Override
  public void injectMembers(VerifyEmailOptionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass fields are set after the base ones, so the fragment's own application field
    // always receives fragmentApplicationProvider's value.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. The method is
   * static so the factory can reuse it without an injector instance.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(VerifyEmailOptionsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Sets only the fragment's own application field; the base class application is set separately
   * by BaseAppFragment_MembersInjector.
   */
  public static void injectApplication(VerifyEmailOptionsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
