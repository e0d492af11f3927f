/*
 * Builds SubscribedUserModule objects. get runs the no-argument constructor, then sets application
 * and genericModule by passing one value from each provider to the static setters of
 * SubscribedUserModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscribedUserModule_Factory implements Factory<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscribedUserModule get() {
    // A new instance is created per call and both providers are consulted each time.
    SubscribedUserModule instance = newInstance();
    SubscribedUserModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscribedUserModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Captures the providers without reading them.
   */
  public static SubscribedUserModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Constructs the module only; its injected fields stay null until set.
   */
  public static SubscribedUserModule newInstance() {
    return new SubscribedUserModule();
  }
}
