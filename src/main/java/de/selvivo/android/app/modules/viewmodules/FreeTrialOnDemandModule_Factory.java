/*
 * Supplies FreeTrialOnDemandModule instances: get() constructs one via newInstance() and injects
 * the application and GenericModule obtained from the stored providers. It does this with the
 * static setters of FreeTrialOnDemandModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class FreeTrialOnDemandModule_Factory
    implements Factory<FreeTrialOnDemandModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public FreeTrialOnDemandModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public FreeTrialOnDemandModule get() {
    // No caching: two get() calls yield two distinct objects, and each call asks both providers
    // again.
    FreeTrialOnDemandModule instance = newInstance();
    FreeTrialOnDemandModule_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    FreeTrialOnDemandModule_MembersInjector.injectGenericModule(
        instance, genericModuleProvider.get());
    return instance;
  }

  public static FreeTrialOnDemandModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new FreeTrialOnDemandModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Used by get() before injection, so an object taken from here alone has both fields unset.
   */
  public static FreeTrialOnDemandModule newInstance() {
    return new FreeTrialOnDemandModule();
  }
}
