/*
 * Fills BookmarkListFragment's fields from eleven providers. The first three values are written
 * through BaseAppFragment's injector, and the other eight through the static setters here. The
 * fragment declares its own uiMessagesHandler and application fields beside the ones set through
 * BaseAppFragment's injector, so each of these types has two providers and two get() calls.
 * Preferences and appSharedPreferences likewise come from separate providers.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second provider of the same type. It feeds the fragment's own uiMessagesHandler field, not the
   * one set through BaseAppFragment's injector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Second provider of the same type. It feeds the fragment's own application field, which
   * onOptionsItemSelected uses for the connectivity check.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * Feeds the fragment's appSharedPreferences field, which onTabChanged writes the selected tab
   * to. It is separate from preferencesProvider, which goes through BaseAppFragment's injector.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public BookmarkListFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface. The arguments must be in the same order as the constructor's.
   */
  public static MembersInjector<BookmarkListFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new BookmarkListFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        uiMessagesHandlerProvider2,
        moduleMediatorProvider,
        applicationProvider2,
        titlesProvider,
        tabImagesProvider,
        pagerUtilsProvider,
        bundleProvider,
        appSharedPreferencesProvider);
  }

  /**
   * The superclass setters run first, then this class's own setters. Each provider's get() is
   * called once per injection, so two fields of the same type may get different objects.
   */
  @Override
  public void injectMembers(BookmarkListFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    // The list objects are stored as given, and createTabs later appends to these exact objects.
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly, which is why those fields have
   * package access rather than private.
   */
  public static void injectUiMessagesHandler(BookmarkListFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The qualifier matches the one on the fragment's field, so the value comes from the binding
   * named "medicalwl".
   */
  @Named("medicalwl")
  public static void injectModuleMediator(BookmarkListFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(BookmarkListFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTitles(BookmarkListFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(BookmarkListFragment instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(BookmarkListFragment instance, PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectBundle(BookmarkListFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(BookmarkListFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
