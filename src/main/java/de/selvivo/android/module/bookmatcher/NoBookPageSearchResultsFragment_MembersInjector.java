/*
 * Fills a NoBookPageSearchResultsFragment's injected members from six providers. Three go to
 * BaseAppFragment's injection points through that class's injector, and three go to the fragment's
 * own application, preferences and moduleMediator fields. Every provider is asked again on each
 * injectMembers call. The static inject methods let other code set a single field directly.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NoBookPageSearchResultsFragment_MembersInjector implements MembersInjector<NoBookPageSearchResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Kept apart from preferencesProvider because it feeds the fragment's own preferences field
   * rather than the base class; the two may supply the same or different instances.
   */
  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public NoBookPageSearchResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Same as calling the constructor; the argument order must match it exactly, because two pairs
   * of providers share a type and a swap would still compile.
   */
  public static MembersInjector<NoBookPageSearchResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new NoBookPageSearchResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentPreferencesProvider, fragmentApplicationProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(NoBookPageSearchResultsFragment instance) {
    // Base-class members are filled through BaseAppFragment's injector before the fragment's own
    // fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(NoBookPageSearchResultsFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(NoBookPageSearchResultsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(NoBookPageSearchResultsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
