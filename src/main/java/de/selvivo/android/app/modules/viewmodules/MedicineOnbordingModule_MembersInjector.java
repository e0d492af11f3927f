/*
 * Injects application and genericModule into an existing MedicineOnbordingModule.
 * MedicineOnbordingModule_Factory calls the static setters straight after construction.
 * injectMembers serves instances built elsewhere and reads both providers itself.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_MembersInjector implements MembersInjector<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Read lazily inside injectMembers, with one get call per injection.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicineOnbordingModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicineOnbordingModule instance) {
    // The application value is fetched and set before genericModule, which matters only if the
    // providers have side effects.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      MedicineOnbordingModule instance, SelvivoApplication application) {
    // Plain assignment with no null check, so a null value is stored. The field must be reachable
    // from this class, so it cannot be private.
    instance.application = application;
  }

  public static void injectGenericModule(
      MedicineOnbordingModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
