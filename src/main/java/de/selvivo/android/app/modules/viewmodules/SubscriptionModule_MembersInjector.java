/*
 * Assigns application and genericModule on a SubscriptionModule that already exists. injectMembers
 * reads both providers and passes the values to the static setters. SubscriptionModule_Factory
 * uses those same setters right after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscriptionModule_MembersInjector implements MembersInjector<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Read only when injectMembers runs, one get per call.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SubscriptionModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SubscriptionModule instance) {
    // application is fetched and set before genericModule, so a failing genericModule provider
    // leaves application already assigned.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SubscriptionModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SubscriptionModule instance, GenericModule genericModule) {
    // No null check; the passed value, even null, replaces the field.
    instance.genericModule = genericModule;
  }
}
