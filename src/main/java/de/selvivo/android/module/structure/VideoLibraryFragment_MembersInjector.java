/*
 * Fills the injectable fields of a VideoLibraryFragment from eight Providers. create and the
 * constructor only store the providers; injectMembers then calls each provider's get() once and
 * writes the results into the fragment. The three base-class fields are set through
 * BaseAppFragment_MembersInjector before the fragment's own five fields, so the base state is in
 * place first. Whether two injections share one object depends on each provider's binding, not on
 * this class. The static inject methods set a single field and can be called on their own.
 */
package de.selvivo.android.module.structure;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class VideoLibraryFragment_MembersInjector implements MembersInjector<VideoLibraryFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the base-class preferences field; appSharedPreferencesProvider below feeds the
   * fragment's own field of the same type.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the list stored in the fragment's titles field.
   */
  private final Provider<List<String>> titlesProvider;

  /**
   * Supplies the Integer list stored in the fragment's tabImages field.
   */
  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public VideoLibraryFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor; it takes the providers in the same
   * order, which must match the constructor's parameter order.
   */
  public static MembersInjector<VideoLibraryFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new VideoLibraryFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoLibraryFragment instance) {
    // Base-class fields go first, so the subclass fields are written after the base class already
    // holds its handler, application and preferences.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    // This is a second SelvivoApplication binding stored in the fragment's own field, separate
    // from the one set on the base class above.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectTitles(VideoLibraryFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(VideoLibraryFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(VideoLibraryFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  /**
   * Writes the application field declared on VideoLibraryFragment itself; the base-class field is
   * set separately through BaseAppFragment_MembersInjector.injectApplication.
   */
  public static void injectApplication(VideoLibraryFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Writes the fragment's appSharedPreferences field from appSharedPreferencesProvider, not from
   * preferencesProvider, which goes to the base class.
   */
  public static void injectAppSharedPreferences(VideoLibraryFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
