/*
 * Fills application and genericModule on an existing SubscribedUserModule. injectMembers pulls one
 * value from each provider and hands it to the matching static setter.
 * SubscribedUserModule_Factory calls those static setters itself right after creating a module.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscribedUserModule_MembersInjector implements MembersInjector<SubscribedUserModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Retained for the life of the injector and read once per injectMembers call.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public SubscribedUserModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscribedUserModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscribedUserModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscribedUserModule instance) {
    // The order is fixed: application is assigned, then genericModule. An exception from the
    // second provider leaves application already set.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SubscribedUserModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscribedUserModule instance, GenericModule genericModule) {
    // Plain field write that accepts null and overwrites any earlier value.
    instance.genericModule = genericModule;
  }
}
