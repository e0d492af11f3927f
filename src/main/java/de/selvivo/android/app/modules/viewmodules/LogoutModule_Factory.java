/*
 * Creates LogoutModule objects: get() constructs one through newInstance() and injects the
 * application and GenericModule taken from the stored providers. It uses the static setters in
 * LogoutModule_MembersInjector.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class LogoutModule_Factory implements Factory<LogoutModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public LogoutModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public LogoutModule get() {
    // Each call makes a fresh instance and asks each provider once, application before generic
    // module.
    LogoutModule instance = newInstance();
    LogoutModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    LogoutModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static LogoutModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new LogoutModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Returns the object with both injected fields still unset.
   */
  public static LogoutModule newInstance() {
    return new LogoutModule();
  }
}
