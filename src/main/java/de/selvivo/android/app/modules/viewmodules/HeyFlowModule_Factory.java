/*
 * Produces HeyFlowModule instances: get() builds one with the no-argument constructor and fills
 * its application and genericModule fields from the two providers. It uses the static setters of
 * HeyFlowModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class HeyFlowModule_Factory implements Factory<HeyFlowModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public HeyFlowModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public HeyFlowModule get() {
    // Nothing is reused between calls; every get() constructs anew and queries both providers,
    // application first.
    HeyFlowModule instance = newInstance();
    HeyFlowModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    HeyFlowModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; they are first called when get() runs.
   */
  public static HeyFlowModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new HeyFlowModule_Factory(applicationProvider, genericModuleProvider);
  }

  public static HeyFlowModule newInstance() {
    return new HeyFlowModule();
  }
}
