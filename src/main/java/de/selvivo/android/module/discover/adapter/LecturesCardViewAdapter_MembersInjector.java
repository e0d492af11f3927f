/*
 * Dagger members injector that fills LecturesCardViewAdapter's @Named("glide") ImageWrapper field.
 * Each injectMembers call pulls a wrapper from the provider and passes it to the static
 * injectImageWrapper, which sets the field and is also usable on its own.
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
public final class LecturesCardViewAdapter_MembersInjector implements MembersInjector<LecturesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public LecturesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<LecturesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new LecturesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(LecturesCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(LecturesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Sets a package-visible field, so the injector depends on staying in the adapter's package.
    instance.imageWrapper = imageWrapper;
  }
}
