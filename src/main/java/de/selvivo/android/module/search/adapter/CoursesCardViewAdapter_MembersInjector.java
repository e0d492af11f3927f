/*
 * Sets the "glide"-qualified ImageWrapper on a CoursesCardViewAdapter from a provider given at
 * construction; injectMembers calls get() once per adapter and hands the value to the static
 * setter.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoursesCardViewAdapter_MembersInjector implements MembersInjector<CoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CoursesCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CoursesCardViewAdapter instance) {
    // Each injected adapter gets whatever the provider returns at this call.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The qualifier marks which ImageWrapper binding this setter expects.
   */
  @Named("glide")
  public static void injectImageWrapper(CoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
