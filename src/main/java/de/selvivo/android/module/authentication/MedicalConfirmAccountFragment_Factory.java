/*
 * Builds a MedicalConfirmAccountFragment and fills all of its injected fields from six providers.
 * get creates the fragment through its no-argument constructor. It then sets the three fields
 * handled by BaseAppFragment's injector, followed by the fragment's own three fields. create and
 * newInstance are static entry points that make the factory and a bare, uninjected fragment.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class MedicalConfirmAccountFragment_Factory implements Factory<MedicalConfirmAccountFragment> {
  /**
   * The first three providers serve the base-class injector and the last three serve the
   * fragment's own fields. The two SelvivoApplication providers and the two AppSharedPreferences
   * providers feed different fields, so their order in the constructor matters.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public MedicalConfirmAccountFragment_Factory(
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
  public MedicalConfirmAccountFragment get() {
    // Each call builds a new fragment and queries every provider again, so this factory shares no
    // instance between calls.
    MedicalConfirmAccountFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This provider has to supply the mediator bound under the medicalwl name, because the
    // fragment's field carries that qualifier.
    MedicalConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    MedicalConfirmAccountFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static MedicalConfirmAccountFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalConfirmAccountFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  /**
   * Returns an uninjected fragment. Its fields stay null until an injector sets them or until
   * onCreate asks the application component to inject it.
   */
  public static MedicalConfirmAccountFragment newInstance() {
    return new MedicalConfirmAccountFragment();
  }
}
