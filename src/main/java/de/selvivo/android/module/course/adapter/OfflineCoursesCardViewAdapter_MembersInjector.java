/*
 * Sets the imageWrapper field of an OfflineCoursesCardViewAdapter from a provider, qualified by
 * the name glide. create only wraps the provider. injectMembers takes a value from the provider on
 * each call and passes it to the static injectImageWrapper, which assigns the package-visible
 * field directly.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class OfflineCoursesCardViewAdapter_MembersInjector
    implements MembersInjector<OfflineCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public OfflineCoursesCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<OfflineCoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new OfflineCoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(OfflineCoursesCardViewAdapter instance) {
    // Whether repeated calls share one instance is up to the provider.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(OfflineCoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
