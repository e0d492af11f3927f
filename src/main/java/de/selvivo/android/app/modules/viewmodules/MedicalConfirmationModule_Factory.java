/*
 * Supplies MedicalConfirmationModule instances: get() calls the no-argument constructor, then sets
 * the application and genericModule fields via MedicalConfirmationModule_MembersInjector. Each
 * value comes from a provider captured at construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_Factory
    implements Factory<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalConfirmationModule get() {
    // Every call builds a separate object and queries both providers once, application first; no
    // result is cached here.
    MedicalConfirmationModule instance = newInstance();
    MedicalConfirmationModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalConfirmationModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them.
   */
  public static MedicalConfirmationModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * get() relies on this constructor call; the returned object lacks both dependencies until it is
   * injected.
   */
  public static MedicalConfirmationModule newInstance() {
    return new MedicalConfirmationModule();
  }
}
