/*
 * Fills the three injectable fields of a LecturesAdapter from Dagger providers. create builds an
 * injector that holds the providers, and injectMembers asks each provider for a value and hands it
 * to the matching static setter. The static setters can also be called on their own to set one
 * field without going through the providers.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class LecturesAdapter_MembersInjector implements MembersInjector<LecturesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LecturesAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LecturesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LecturesAdapter_MembersInjector(moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LecturesAdapter instance) {
    // Each call to injectMembers calls get on every provider, so whether the adapter receives a
    // shared or a fresh object depends on how each binding is scoped. The fields are set in the
    // order mediator, application, preferences.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The qualifier names which ModuleMediator binding this field expects. The setter itself writes
   * the field without any check, so passing null leaves the field null.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(LecturesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(LecturesAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(LecturesAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
