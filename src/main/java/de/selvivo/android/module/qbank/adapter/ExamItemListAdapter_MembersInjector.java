/*
 * Fills the adapter's two injected fields from providers, taking one value from each provider on
 * every injectMembers call: preferences first, then the "medicalwl" mediator. The static inject
 * methods write the adapter's package-private fields directly, so those fields must stay
 * non-private and keep these names and types.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExamItemListAdapter_MembersInjector implements MembersInjector<ExamItemListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public ExamItemListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<ExamItemListAdapter> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new ExamItemListAdapter_MembersInjector(preferencesProvider, moduleMediatorProvider);
  }

  /**
   * A new get() call is made on each provider per injection; whether it returns a shared instance
   * depends on how that type is bound.
   */
  @Override
  public void injectMembers(ExamItemListAdapter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(ExamItemListAdapter instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(ExamItemListAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
