/*
 * Sets the application and GenericModule on an existing MedicalCourseLevelModule. injectMembers()
 * takes one value from each provider supplied at construction and applies it via static setters.
 * MedicalCourseLevelModule_Factory calls the same setters after building its own instances, so the
 * field writes are defined once.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalCourseLevelModule_MembersInjector
    implements MembersInjector<MedicalCourseLevelModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalCourseLevelModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalCourseLevelModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalCourseLevelModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalCourseLevelModule instance) {
    // The application is set first, then the generic module; calling again replaces both with
    // fresh provider values.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  /**
   * The field must stay reachable from this package for this assignment to compile.
   */
  public static void injectApplication(
      MedicalCourseLevelModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Direct write with no null check.
   */
  public static void injectGenericModule(
      MedicalCourseLevelModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
