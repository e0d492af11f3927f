/*
 * Assigns the application and GenericModule to a MedicalConfirmationModule created elsewhere.
 * injectMembers() reads each stored provider once and routes the values through the static
 * setters. MedicalConfirmationModule_Factory calls the same setters right after construction, so
 * both paths set the two fields identically.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class MedicalConfirmationModule_MembersInjector
    implements MembersInjector<MedicalConfirmationModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public MedicalConfirmationModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<MedicalConfirmationModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new MedicalConfirmationModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmationModule instance) {
    // Fixed order: the application is set before the generic module provider runs; if that
    // provider throws, only the application field has changed.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      MedicalConfirmationModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Overwrites the field with the value as passed, null included.
   */
  public static void injectGenericModule(
      MedicalConfirmationModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
