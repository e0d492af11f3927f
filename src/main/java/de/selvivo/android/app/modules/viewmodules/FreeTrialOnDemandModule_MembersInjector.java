/*
 * Injects the application and GenericModule into an existing FreeTrialOnDemandModule.
 * injectMembers() takes one value from each provider given at construction and applies them via
 * the static setters. FreeTrialOnDemandModule_Factory calls the same setters after building an
 * instance.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_MembersInjector
    implements MembersInjector<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<FreeTrialOnDemandModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new FreeTrialOnDemandModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(FreeTrialOnDemandModule instance) {
    // The application is fetched and assigned before the generic module is requested.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      FreeTrialOnDemandModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Overwrites the field unconditionally; calling injectMembers twice replaces both fields with
   * fresh provider values.
   */
  public static void injectGenericModule(
      FreeTrialOnDemandModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
