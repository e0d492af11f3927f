/*
 * Holds one ImageWrapper provider and assigns its value to a TopicReviewViewAdapter each time
 * injectMembers runs.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets the search result adapter's image wrapper to the instance bound under the qualifier "glide".
 */
public final class TopicReviewViewAdapter_MembersInjector implements MembersInjector<TopicReviewViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;
  
  public TopicReviewViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    // Only stores the provider. get() runs on each injectMembers call, so each adapter gets
    // whatever the binding returns at that moment.
    this.imageWrapperProvider = imageWrapperProvider;
  }
  
  public static MembersInjector<TopicReviewViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new TopicReviewViewAdapter_MembersInjector(imageWrapperProvider);
  }
  
  @Override
  public void injectMembers(TopicReviewViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }
  
  @Named("glide")
  public static void injectImageWrapper(TopicReviewViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Direct field write: imageWrapper must stay non-private in TopicReviewViewAdapter, and a null
    // is stored without a check.
    instance.imageWrapper = imageWrapper;
  }
}
