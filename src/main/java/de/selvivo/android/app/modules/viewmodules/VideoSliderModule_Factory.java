/*
 * Builds VideoSliderModule objects. get constructs one with the no-argument constructor, then sets
 * application and genericModule with the static setters of VideoSliderModule_MembersInjector,
 * taking one value from each provider.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class VideoSliderModule_Factory implements Factory<VideoSliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public VideoSliderModule_Factory(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public VideoSliderModule get() {
    // A new module is made on every call, and both providers are consulted again each time.
    VideoSliderModule instance = newInstance();
    VideoSliderModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    VideoSliderModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  /**
   * Stores both providers without reading them.
   */
  public static VideoSliderModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new VideoSliderModule_Factory(applicationProvider, genericModuleProvider);
  }

  /**
   * Skips injection, leaving both fields null until they are set.
   */
  public static VideoSliderModule newInstance() {
    return new VideoSliderModule();
  }
}
