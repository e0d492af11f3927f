/*
 * Creates RegistrationModule objects. get builds one with the no-argument constructor, then sets
 * its application and genericModule fields through RegistrationModule_MembersInjector, taking one
 * value from each provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class RegistrationModule_Factory implements Factory<RegistrationModule> {
  /**
   * Set once in the constructor together with genericModuleProvider, and read again on every get.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public RegistrationModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public RegistrationModule get() {
    // Each call makes a new object, so two get calls yield two distinct modules, each with its own
    // provider lookups.
    RegistrationModule instance = newInstance();
    RegistrationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    RegistrationModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static RegistrationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new RegistrationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns a module whose injected fields are still null.
   */
  public static RegistrationModule newInstance() {
    return new RegistrationModule();
  }
}
