/*
 * Dagger members injector that fills CourseGridViewAdapter's @Named("glide") ImageWrapper field.
 * injectMembers asks the provider for a wrapper on every call and passes it to the static
 * injectImageWrapper, which assigns the field and can also be called on its own.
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
public final class CourseGridViewAdapter_MembersInjector implements MembersInjector<CourseGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CourseGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CourseGridViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(CourseGridViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Writes a package-visible field, so this injector must stay in the adapter's package.
    instance.imageWrapper = imageWrapper;
  }
}
