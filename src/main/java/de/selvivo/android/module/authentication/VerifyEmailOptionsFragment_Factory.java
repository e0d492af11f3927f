/*
 * Builds VerifyEmailOptionsFragment instances for Dagger. get creates a bare fragment, then fills
 * in the base fragment's message handler, application and preferences, and after that the
 * fragment's own module mediator and application fields. One provider is held per injected value,
 * and each get call asks every provider again, so whether values are shared across fragments
 * depends on how those providers are scoped. The injection order is the same as in
 * VerifyEmailOptionsFragment_MembersInjector.injectMembers.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class VerifyEmailOptionsFragment_Factory implements Factory<VerifyEmailOptionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * This provider feeds the fragment's own application field. It is separate from
   * applicationProvider, which feeds the base class injection.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public VerifyEmailOptionsFragment_Factory(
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

  @Override
  public VerifyEmailOptionsFragment get() {
    // Base class members are injected first and subclass members second, so the fragment's own
    // application field is set last, from fragmentApplicationProvider.
    VerifyEmailOptionsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The static helpers of the members injector are reused here, so field assignment lives in one
    // place for both construction paths.
    VerifyEmailOptionsFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    VerifyEmailOptionsFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    return instance;
  }

  public static VerifyEmailOptionsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new VerifyEmailOptionsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, fragmentApplicationProvider);
  }

  /**
   * Constructs the fragment without any injection; a caller that uses this directly must inject
   * the members itself.
   */
  public static VerifyEmailOptionsFragment newInstance() {
    return new VerifyEmailOptionsFragment();
  }
}
