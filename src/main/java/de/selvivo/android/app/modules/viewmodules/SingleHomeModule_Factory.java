/*
 * Produces SingleHomeModule instances. get constructs one through newInstance, then sets
 * application and genericModule with the static setters of SingleHomeModule_MembersInjector,
 * calling each provider once.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SingleHomeModule_Factory implements Factory<SingleHomeModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SingleHomeModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SingleHomeModule get() {
    // A new module is made on every call; this factory keeps no reference to it afterward.
    SingleHomeModule instance = newInstance();
    SingleHomeModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SingleHomeModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Keeps the providers only, so building the factory triggers no provider lookups.
   */
  public static SingleHomeModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SingleHomeModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Runs just the no-argument constructor and leaves both injected fields null.
   */
  public static SingleHomeModule newInstance() {
    return new SingleHomeModule();
  }
}
