/*
 * Sets application and genericModule on a SettingsModule that was created elsewhere. injectMembers
 * draws one value from each provider per call. SettingsModule_Factory calls the same static
 * setters right after it constructs a module.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SettingsModule_MembersInjector implements MembersInjector<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Held for the life of the injector and queried again on each injectMembers call.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SettingsModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SettingsModule instance) {
    // Fetches and assigns application first, then genericModule; if the first get throws, neither
    // field is changed.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SettingsModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SettingsModule instance, GenericModule genericModule) {
    // Overwrites any earlier value, and a null argument is stored without a check.
    instance.genericModule = genericModule;
  }
}
