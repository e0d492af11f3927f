/*
 * Dagger members injector that fills CoursesCardViewAdapter's @Named("glide") ImageWrapper field.
 * injectMembers gets a wrapper from the provider on each call and hands it to the static
 * injectImageWrapper, which does the actual assignment and can be used without an injector
 * instance.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoursesCardViewAdapter_MembersInjector implements MembersInjector<CoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CoursesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CoursesCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(CoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Assigns a package-visible field, so this class has to live in the adapter's package.
    instance.imageWrapper = imageWrapper;
  }
}
