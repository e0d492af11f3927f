/*
 * Each get() builds a new FreeTrialOnDemandFragment with its no-argument constructor and fills it
 * from six providers. AppSharedPreferences and SelvivoApplication each appear twice because the
 * fragment declares its own preferences and application fields beside those of BaseAppFragment.
 * The plain-named providers feed the base-class fields, and the ones ending in 2 feed the
 * fragment's own. The fragment's code reads those own fields for the access_level lookup and the
 * connection check before a trial request.
 */
package de.selvivo.android.module.freetrial;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Creates FreeTrialOnDemandFragment and fills its fields in one step; supertype fields are set
 * before the fragment's own.
 */
public final class FreeTrialOnDemandFragment_Factory implements Factory<FreeTrialOnDemandFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Has the same type as preferencesProvider, so swapping the two constructor arguments still
   * compiles but would feed the fragment's access_level lookups from the other binding.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public FreeTrialOnDemandFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * instance is a local, so if any get() throws, the partly filled fragment is dropped and nothing
   * is returned.
   */
  @Override
  public FreeTrialOnDemandFragment get() {
    FreeTrialOnDemandFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs after the base-class setters; from here on it fills the fields the fragment's own
    // methods read, such as moduleMediator for the confirmation screen and the payment wall.
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static FreeTrialOnDemandFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new FreeTrialOnDemandFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2, applicationProvider2, moduleMediatorProvider);
  }

  /**
   * Sets no fields, so a fragment made only here keeps null injected fields until its onCreateView
   * asks the app component to inject it.
   */
  public static FreeTrialOnDemandFragment newInstance() {
    return new FreeTrialOnDemandFragment();
  }
}
