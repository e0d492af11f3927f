/*
 * Sets the adapter's imageWrapper field from a provider each time injectMembers runs. The static
 * injectImageWrapper assigns a given instance directly, and its glide qualifier marks which
 * ImageWrapper binding is passed in.
 */
package de.selvivo.android.module.lecture.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class TopicsReviewsCardViewAdapter_MembersInjector implements MembersInjector<TopicsReviewsCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;
  
  public TopicsReviewsCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }
  
  public static MembersInjector<TopicsReviewsCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new TopicsReviewsCardViewAdapter_MembersInjector(imageWrapperProvider);
  }
  
  @Override
  public void injectMembers(TopicsReviewsCardViewAdapter instance) {
    // Calls get once per injection, so the field receives whatever the provider returns at that
    // moment.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }
  
  @Named("glide")
  public static void injectImageWrapper(TopicsReviewsCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
