/*
 * Fills the injected fields of a MedicalSearchResultFragment from eleven providers. The
 * constructor and create take the providers in one fixed order and only store them. injectMembers
 * then calls get once on each provider and hands each value to a static setter. The first three
 * values go through BaseAppFragment_MembersInjector into the base-class fields, and the fragment's
 * own fields follow in constructor order. The static setters write the fragment's fields directly,
 * so those fields must be reachable from this package.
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

public final class MedicalSearchResultFragment_MembersInjector
    implements MembersInjector<MedicalSearchResultFragment> {
  /**
   * Handed only to the base-class setter. uiMessagesHandlerProvider2 feeds this class's own
   * injectUiMessagesHandler, which runs later.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds this class's injectApplication. applicationProvider feeds only the base-class setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * A second AppSharedPreferences provider. It fills the fragment's appSharedPreferences field,
   * while preferencesProvider goes to the base-class injectPreferences.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   * Three pairs of parameters share a type (UIMessagesHandler, SelvivoApplication,
   * AppSharedPreferences), so swapping two of them in a call still compiles and puts values into
   * the wrong fields.
   */
  public MedicalSearchResultFragment_MembersInjector(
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
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<MedicalSearchResultFragment> create(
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
    return new MedicalSearchResultFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MedicalSearchResultFragment instance) {
    // Each provider's get is called once per injectMembers call. Whether two injections receive
    // the same instance depends on how each provider is bound.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This runs after the base-class setters. If both handler setters reach the same field, the
    // value from uiMessagesHandlerProvider2 is the one that remains.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  public static void injectUiMessagesHandler(MedicalSearchResultFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The qualifier records which named ModuleMediator binding feeds this setter.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(MedicalSearchResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(MedicalSearchResultFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Stores the list reference as given. titles and tabImages come from separate providers, and
   * nothing here checks that their sizes agree.
   */
  public static void injectTitles(MedicalSearchResultFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(MedicalSearchResultFragment instance,
      List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(MedicalSearchResultFragment instance,
      PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  /**
   * This Bundle comes from the object graph, not from the fragment's arguments set through
   * setArguments.
   */
  public static void injectBundle(MedicalSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(MedicalSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
