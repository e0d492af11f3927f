/*
 * Fills the two injectable fields of an existing VideoSliderModule, the application and a
 * GenericModule, from providers kept since construction. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. That method calls each provider's
 * get once and passes the result to a static setter, which writes the field directly.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

public final class VideoSliderModule_MembersInjector implements MembersInjector<VideoSliderModule> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<GenericModule> genericModuleProvider;

  public VideoSliderModule_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  public static MembersInjector<VideoSliderModule> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new VideoSliderModule_MembersInjector(applicationProvider, genericModuleProvider);
  }

  @Override
  public void injectMembers(VideoSliderModule instance) {
    // The application is set before the GenericModule. Every injectMembers call asks both
    // providers again, so injecting the same instance a second time may replace both fields.
    injectApplication(instance, applicationProvider.get());
    injectGenericModule(instance, genericModuleProvider.get());
  }

  public static void injectApplication(VideoSliderModule instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectGenericModule(VideoSliderModule instance, GenericModule genericModule) {
    instance.genericModule = genericModule;
  }
}
