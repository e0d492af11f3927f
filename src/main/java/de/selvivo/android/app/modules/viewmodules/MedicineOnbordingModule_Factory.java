/*
 * Builds a MedicineOnbordingModule on every get call. newInstance runs the no-argument
 * constructor. The static setters of MedicineOnbordingModule_MembersInjector then fill application
 * and genericModule from the two providers.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicineOnbordingModule_Factory implements Factory<MedicineOnbordingModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicineOnbordingModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public MedicineOnbordingModule get() {
    MedicineOnbordingModule instance = newInstance();
    MedicineOnbordingModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no value is fetched until get runs.
   */
  public static MedicineOnbordingModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicineOnbordingModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Both injected fields are left null, so a caller that uses this alone must fill them itself.
   */
  public static MedicineOnbordingModule newInstance() {
    return new MedicineOnbordingModule();
  }
}
