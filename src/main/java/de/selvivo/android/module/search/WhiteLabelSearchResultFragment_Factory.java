/*
 * Dagger Factory that builds WhiteLabelSearchResultFragment and fills its injected fields from
 * eleven providers. get() creates the instance with newInstance, then sets the three
 * BaseAppFragment fields first and the fragment's own eight after, taking a value from each
 * provider on every call. create is a static entry point that only wraps the providers, and
 * newInstance constructs without setting any field.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class WhiteLabelSearchResultFragment_Factory implements Factory<WhiteLabelSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Fields of the same type in the base class and the fragment each have their own provider, so
   * both levels receive a value from separate provider calls.
   */
  private final Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only stores the providers; no value is resolved until get() is called.
   */
  public WhiteLabelSearchResultFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentUiMessagesHandlerProvider = fragmentUiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public WhiteLabelSearchResultFragment get() {
    // Base class members are set before the fragment's own, and each get() call returns a new
    // fragment with values freshly taken from every provider.
    WhiteLabelSearchResultFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, fragmentUiMessagesHandlerProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    // The titles and tabImages lists set here are the ones createTabs later appends tab entries
    // to.
    WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static factory with the same eleven providers in the same order as the constructor, which it
   * simply calls.
   */
  public static WhiteLabelSearchResultFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new WhiteLabelSearchResultFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentUiMessagesHandlerProvider, moduleMediatorProvider, fragmentApplicationProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Plain construction with no injection; such a fragment gets its fields only when onCreateView
   * injects it through the application component.
   */
  public static WhiteLabelSearchResultFragment newInstance() {
    return new WhiteLabelSearchResultFragment();
  }
}
