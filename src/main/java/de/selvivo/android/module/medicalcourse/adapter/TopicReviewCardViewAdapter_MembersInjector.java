/*
 * Sets the imageWrapper field of a TopicReviewCardViewAdapter from a Dagger provider.
 * injectMembers fetches one value per call and passes it to the static setter. The @Named("glide")
 * qualifier marks which ImageWrapper binding the field expects.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class TopicReviewCardViewAdapter_MembersInjector implements MembersInjector<TopicReviewCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public TopicReviewCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<TopicReviewCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new TopicReviewCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(TopicReviewCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(TopicReviewCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
