/*
 * Populates application and genericModule on a SliderModule that already exists. injectMembers
 * supplies values from the two providers. SliderModule_Factory calls the static setters directly
 * after construction.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SliderModule_MembersInjector implements MembersInjector<SliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Queried again on each injection, so repeated injections can receive different objects if the
   * provider returns new ones.
   */
  private final Provider<GenericModule> genericModuleProvider;

  public SliderModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<SliderModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SliderModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(SliderModule instance) {
    // application is written before genericModule; each provider is asked exactly once.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(
      SliderModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(
      SliderModule instance, GenericModule genericModule) {
    // No null check, so a null argument replaces the field value as it is.
    instance.genericModule = genericModule;
  }
}
