/*
 * Dagger members injector that fills SearchResultContentGridViewAdapter's @Named("glide")
 * ImageWrapper field. injectMembers asks the provider for a wrapper on each call and forwards it
 * to the static injectImageWrapper, which assigns the field and can also be called directly.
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
public final class SearchResultContentGridViewAdapter_MembersInjector implements MembersInjector<SearchResultContentGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SearchResultContentGridViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SearchResultContentGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SearchResultContentGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SearchResultContentGridViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(SearchResultContentGridViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Assigns a package-visible field, so this injector must remain in the adapter's package.
    instance.imageWrapper = imageWrapper;
  }
}
