/*
 * Creates UnlockContentModule objects. get runs the no-argument constructor, then sets application
 * and genericModule via UnlockContentModule_MembersInjector, calling each provider once.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class UnlockContentModule_Factory implements Factory<UnlockContentModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public UnlockContentModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public UnlockContentModule get() {
    // Nothing is cached: each get yields a distinct module.
    UnlockContentModule instance = newInstance();
    UnlockContentModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    UnlockContentModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Holds the providers only, with no lookups at creation time.
   */
  public static UnlockContentModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new UnlockContentModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Constructor only, so application and genericModule remain null afterward.
   */
  public static UnlockContentModule newInstance() {
    return new UnlockContentModule();
  }
}
