/*
 * Creates MedicalCourseLevelModule objects: get() constructs one with newInstance() and fills its
 * application and genericModule fields from the two held providers. It uses the static setters of
 * MedicalCourseLevelModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_Factory
    implements Factory<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalCourseLevelModule get() {
    // Each call makes a new object and consults both providers again, application before generic
    // module.
    MedicalCourseLevelModule instance = newInstance();
    MedicalCourseLevelModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalCourseLevelModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; none is called until get().
   */
  public static MedicalCourseLevelModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Bare construction; both fields stay unset unless injection follows.
   */
  public static MedicalCourseLevelModule newInstance() {
    return new MedicalCourseLevelModule();
  }
}
