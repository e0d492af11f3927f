/*
 * Creates SliderModule objects on demand. get calls the no-argument constructor, then fills
 * application and genericModule using SliderModule_MembersInjector and one get on each provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class SliderModule_Factory implements Factory<SliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public SliderModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SliderModule get() {
    // Every call builds a separate module; no instance is shared between calls.
    SliderModule instance = newInstance();
    SliderModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SliderModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores both providers; nothing is resolved until get.
   */
  public static SliderModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SliderModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Leaves application and genericModule null.
   */
  public static SliderModule newInstance() {
    return new SliderModule();
  }
}
