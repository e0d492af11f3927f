/*
 * Fills the application and genericModule fields of a HeyFlowModule that was constructed
 * elsewhere. injectMembers() draws one value from each stored provider and passes it to the static
 * setters. HeyFlowModule_Factory calls the same setters after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class HeyFlowModule_MembersInjector implements MembersInjector<HeyFlowModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HeyFlowModule_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<HeyFlowModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HeyFlowModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(HeyFlowModule instance) {
    // The application is assigned before the generic module provider is called, so a failure in
    // that provider leaves the instance partly filled.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(HeyFlowModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectGenericModule(HeyFlowModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
