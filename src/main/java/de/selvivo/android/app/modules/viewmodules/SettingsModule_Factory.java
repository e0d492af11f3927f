/*
 * Supplies SettingsModule objects. get creates one with the no-argument constructor, then fills
 * application and genericModule through SettingsModule_MembersInjector, using a new value from
 * each provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SettingsModule_Factory implements Factory<SettingsModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SettingsModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SettingsModule get() {
    // The object is constructed first, so both fields are still null inside the SettingsModule
    // constructor and are filled only afterward.
    SettingsModule instance = newInstance();
    SettingsModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Wraps the two providers without calling either one.
   */
  public static SettingsModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SettingsModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Skips injection, so both fields stay null until something sets them.
   */
  public static SettingsModule newInstance() {
    return new SettingsModule();
  }
}
