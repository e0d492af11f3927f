/*
 * Supplies SubscriptionModule instances. get constructs one with the no-argument constructor, then
 * assigns application and genericModule through SubscriptionModule_MembersInjector with one value
 * from each provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SubscriptionModule_Factory implements Factory<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscriptionModule get() {
    // Each call returns a new module with its own provider lookups; nothing is cached here.
    SubscriptionModule instance = newInstance();
    SubscriptionModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscriptionModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores the two providers; neither is called yet.
   */
  public static SubscriptionModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Gives a module with both injected fields still null.
   */
  public static SubscriptionModule newInstance() {
    return new SubscriptionModule();
  }
}
