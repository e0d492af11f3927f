/*
 * Fills the dependency fields of a WhiteLabelSearchResultFragment from eleven Providers given at
 * construction. injectMembers fills the fields inherited from the base fragment through
 * BaseAppFragment_MembersInjector, then the fragment's own fields through the static setters
 * below. It calls get() on each provider at that moment. The setters write the fragment's fields
 * directly, which only compiles because this class sits in the same package as the fragment.
 * create and the constructor take the providers in one fixed positional order, and injectMembers
 * reads each provider into a matching setter.
 */
package de.selvivo.android.module.search;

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

/**
 * Implements Dagger's MembersInjector contract: each injectMembers call asks every stored provider
 * for a value and assigns it to the given fragment, so a fragment injected twice gets the
 * providers' current results again.
 */
public final class WhiteLabelSearchResultFragment_MembersInjector implements MembersInjector<WhiteLabelSearchResultFragment> {
  /**
   * The first three providers feed the inherited fields that BaseAppFragment_MembersInjector sets;
   * the rest feed fields declared on the fragment itself.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own uiMessagesHandler field, while uiMessagesHandlerProvider feeds the
   * inherited one, so both fields end up set.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  /**
   * Supplies the mediator bound under the "medicalwl" qualifier, as marked on
   * injectModuleMediator.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the fragment's own application field; applicationProvider feeds the inherited one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  /**
   * The Bundle comes from the dependency graph and is stored in the fragment's bundle field.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public WhiteLabelSearchResultFragment_MembersInjector(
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
   * Static factory that only forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<WhiteLabelSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new WhiteLabelSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WhiteLabelSearchResultFragment instance) {
    // Inherited fields are set first, then the fragment's own fields from the next line on, each
    // from a get() made at this point.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // These calls go to the static setters of this class, not of BaseAppFragment_MembersInjector.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectUiMessagesHandler(WhiteLabelSearchResultFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The qualifier tells Dagger which ModuleMediator binding this setter expects.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(WhiteLabelSearchResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(WhiteLabelSearchResultFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTitles(WhiteLabelSearchResultFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(WhiteLabelSearchResultFragment instance,
      List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(WhiteLabelSearchResultFragment instance,
      PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  /**
   * Overwrites the fragment's bundle field with the injected Bundle.
   */
  public static void injectBundle(WhiteLabelSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(WhiteLabelSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
