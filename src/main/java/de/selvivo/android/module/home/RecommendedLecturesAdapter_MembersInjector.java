/*
 * Sets the three injected fields of a RecommendedLecturesAdapter from Dagger providers.
 * injectMembers takes one value from each provider, in the order application, mediator, then image
 * wrapper, and passes each value to a static setter. The static setters take a ready value, so
 * callers that already hold one can use them without providers.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecommendedLecturesAdapter_MembersInjector implements MembersInjector<RecommendedLecturesAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public RecommendedLecturesAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Only wraps the three providers. No provider is called until injectMembers runs.
   */
  public static MembersInjector<RecommendedLecturesAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new RecommendedLecturesAdapter_MembersInjector(
        applicationProvider, moduleMediatorProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(RecommendedLecturesAdapter instance) {
    // Each get() runs once per injection, so whether the adapter gets a shared or a new object
    // depends on how that provider is scoped.
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  public static void injectApplication(
      RecommendedLecturesAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier names the binding this parameter needs. moduleMediatorProvider has to supply the
   * mediator bound under that same name, matching the qualifier on the adapter's field.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(
      RecommendedLecturesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(
      RecommendedLecturesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
