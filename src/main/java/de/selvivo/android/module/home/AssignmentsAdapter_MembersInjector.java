/*
 * Fills the two injected fields of an AssignmentsAdapter. injectMembers asks each provider for one
 * value and writes it straight into the adapter's fields, the mediator first and then the
 * preferences. The adapter itself starts injection from its constructor through the application
 * component, so these fields are set before the adapter binds any row.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class AssignmentsAdapter_MembersInjector implements MembersInjector<AssignmentsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public AssignmentsAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<AssignmentsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new AssignmentsAdapter_MembersInjector(moduleMediatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AssignmentsAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The "medicalwl" qualifier selects which ModuleMediator binding fills this field, the same one
   * used for the free-trial fragment.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(AssignmentsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(AssignmentsAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
