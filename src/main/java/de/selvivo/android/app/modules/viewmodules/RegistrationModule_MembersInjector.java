/*
 * Assigns application and genericModule on a RegistrationModule that already exists. injectMembers
 * reads each provider once and passes the result to the static setter. RegistrationModule_Factory
 * skips injectMembers and calls those static setters directly after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class RegistrationModule_MembersInjector implements MembersInjector<RegistrationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public RegistrationModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  /**
   * Stores the providers only; no values are requested here.
   */
  public static MembersInjector<RegistrationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new RegistrationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(RegistrationModule instance) {
    // Within one call, application is set before genericModule.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      RegistrationModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      RegistrationModule instance, GenericModule genericModule) {
    // No null check: whatever is passed, null included, replaces the current field value.
    instance.genericModule = genericModule;
  }
}
