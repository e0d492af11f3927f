/*
 * Builds a MedicalSocialLoginConfirmAccountFragment and sets its injected fields from six
 * providers. get calls the no-argument constructor. It then assigns the three fields handled by
 * BaseAppFragment's injector, followed by the fragment's own mediator, application and shared
 * preferences through MedicalSocialLoginConfirmAccountFragment_MembersInjector. create wraps the
 * providers in a new factory, and newInstance returns a bare fragment.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class MedicalSocialLoginConfirmAccountFragment_Factory implements Factory<MedicalSocialLoginConfirmAccountFragment> {
  /**
   * The constructor and create take the providers in this order. Swapping the two application
   * providers or the two preference providers would send values to the wrong fields without any
   * compile error.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MedicalSocialLoginConfirmAccountFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public MedicalSocialLoginConfirmAccountFragment get() {
    // Returns a new instance on every call, with every provider queried again.
    MedicalSocialLoginConfirmAccountFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass fields are set after the base-class fields.
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static MedicalSocialLoginConfirmAccountFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalSocialLoginConfirmAccountFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  /**
   * The fragment returned here has no injected fields; its arguments and its EventBus registration
   * are handled later, in onCreate.
   */
  public static MedicalSocialLoginConfirmAccountFragment newInstance() {
    return new MedicalSocialLoginConfirmAccountFragment();
  }
}
