/*
 * Fills the application and genericModule fields of a MedicalLectureModule that already exists,
 * using two Dagger providers. injectMembers takes one value from each provider and passes it to
 * the matching static setter, application first. The static setters can also be called directly
 * with values that are already in hand, with no injector instance needed.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalLectureModule_MembersInjector implements MembersInjector<MedicalLectureModule> {
  /**
   * Read once per injectMembers call, so each injection receives whatever the provider yields at
   * that moment.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalLectureModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalLectureModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalLectureModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalLectureModule instance) {
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      MedicalLectureModule instance, SelvivoApplication application) {
    // This is a direct field write with no null check, so a null argument is stored as it is.
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicalLectureModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
