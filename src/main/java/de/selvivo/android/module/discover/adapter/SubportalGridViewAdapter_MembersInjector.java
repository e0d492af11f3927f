/*
 * Sets the image loader field of a SubportalGridViewAdapter. injectMembers takes the value from
 * the stored provider, create wraps a provider in a new injector, and injectImageWrapper sets the
 * field from a value passed in directly.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubportalGridViewAdapter_MembersInjector implements MembersInjector<SubportalGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SubportalGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SubportalGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SubportalGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SubportalGridViewAdapter instance) {
    instance.imageWrapper = imageWrapperProvider.get();
  }

  @Named("glide") public static void injectImageWrapper(
      SubportalGridViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
