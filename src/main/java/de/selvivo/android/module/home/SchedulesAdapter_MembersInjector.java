/*
 * Sets the two qualified fields of a SchedulesAdapter, the module mediator and the image wrapper,
 * from providers. injectMembers takes one value from each provider and passes it to a static
 * setter. The setters write the adapter's package-private fields directly.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SchedulesAdapter_MembersInjector implements MembersInjector<SchedulesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public SchedulesAdapter_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SchedulesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SchedulesAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(SchedulesAdapter instance) {
    // Each provider is called once per injection, mediator first and then image wrapper.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Each setter's qualifier matches the one on the adapter's field, so the component supplies the
   * same named binding the field asks for.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(SchedulesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(SchedulesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
