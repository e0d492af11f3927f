/*
 * Sets the imageWrapper field of a CourseExpandableListAdapter from a provider, qualified by the
 * name glide. create only wraps the provider. Each injectMembers call pulls a value from the
 * provider and passes it to the static injectImageWrapper, which writes the package-visible field
 * directly.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseExpandableListAdapter_MembersInjector
    implements MembersInjector<CourseExpandableListAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CourseExpandableListAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseExpandableListAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseExpandableListAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CourseExpandableListAdapter instance) {
    // Whether repeated calls share one instance is up to the provider.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(CourseExpandableListAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
