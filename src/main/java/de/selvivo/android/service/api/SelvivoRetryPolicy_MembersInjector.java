/*
 * Copies a mediator and the app preferences into a SelvivoRetryPolicy. Its retry method uses them
 * on a 401 response: it checks the stored user uid and may log the user out. injectMembers sets
 * the mediator before the preferences and calls get() on each provider once.
 */
package de.selvivo.android.service.api;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Injects the mediator and preferences into SelvivoRetryPolicy, called from its constructor.
 */
public final class SelvivoRetryPolicy_MembersInjector implements MembersInjector<SelvivoRetryPolicy> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelvivoRetryPolicy_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelvivoRetryPolicy> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelvivoRetryPolicy_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelvivoRetryPolicy instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @Named("medicalwl")
  public static void injectModuleMediator(SelvivoRetryPolicy instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(SelvivoRetryPolicy instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
