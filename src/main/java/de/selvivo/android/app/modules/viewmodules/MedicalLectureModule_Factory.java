/*
 * Produces MedicalLectureModule instances: get() builds one via the no-argument constructor and
 * injects the application and GenericModule from the stored providers. It uses the static setters
 * of MedicalLectureModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_Factory
    implements Factory<MedicalLectureModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicalLectureModule get() {
    // Each call returns a distinct object and asks both providers once, application first.
    MedicalLectureModule instance = newInstance();
    MedicalLectureModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalLectureModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; they are not called here.
   */
  public static MedicalLectureModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns an object with both injected fields still unset.
   */
  public static MedicalLectureModule newInstance() {
    return new MedicalLectureModule();
  }
}
