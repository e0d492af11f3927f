/*
 * Fills the image loader fields of a SelectableCoursesCardViewAdapter from two providers: one for
 * the field the parent card adapter declares and one for the field this subclass declares. create
 * builds the injector from both providers. injectMembers sets both fields, and injectImageWrapper
 * sets only the subclass field from a value passed in directly.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SelectableCoursesCardViewAdapter_MembersInjector implements MembersInjector<SelectableCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> coursesImageWrapperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public SelectableCoursesCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> coursesImageWrapperProvider, Provider<ImageWrapper> imageWrapperProvider
  ) {
    this.coursesImageWrapperProvider = coursesImageWrapperProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SelectableCoursesCardViewAdapter> create(
      Provider<ImageWrapper> coursesImageWrapperProvider, Provider<ImageWrapper> imageWrapperProvider
  ) {
      return new SelectableCoursesCardViewAdapter_MembersInjector(coursesImageWrapperProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(SelectableCoursesCardViewAdapter instance) {
    // The parent field is set through the parent injector's static setter, then the subclass field
    // is assigned directly.
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, coursesImageWrapperProvider.get());
    instance.imageWrapper = imageWrapperProvider.get();
  }

  @Named("glide") public static void injectImageWrapper(
      SelectableCoursesCardViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
