/*
 * Dagger factory that makes MedicalSearchResultFragment through its no-argument constructor and
 * then fills its injected fields from providers. The three BaseAppFragment fields are injected
 * first, followed by the fragment's own eight. Nothing is fetched from a provider until get is
 * called, and each call to get builds a new fragment.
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

/**
 * Holds one provider per injected field, so the base class and the subclass each get their own
 * UIMessagesHandler, application and preferences providers.
 */
public final class MedicalSearchResultFragment_Factory implements Factory<MedicalSearchResultFragment> {
  /**
   * The first three providers feed BaseAppFragment's fields, and the remaining ones feed the
   * fields declared in MedicalSearchResultFragment.
   */
  private final Provider<UIMessagesHandler> baseUiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> baseApplicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Only stores the providers, so creating the factory neither resolves nor validates any
   * dependency.
   */
  public MedicalSearchResultFragment_Factory(
      Provider<UIMessagesHandler> baseUiMessagesHandlerProvider,
      Provider<SelvivoApplication> baseApplicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.baseUiMessagesHandlerProvider = baseUiMessagesHandlerProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Injects the base class fields before the subclass fields, calling get on each provider once
   * per fragment built.
   */
  @Override
  public MedicalSearchResultFragment get() {
    MedicalSearchResultFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, baseUiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, baseApplicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same eleven providers in the same order as the constructor.
   */
  public static MedicalSearchResultFragment_Factory create(
      Provider<UIMessagesHandler> baseUiMessagesHandlerProvider,
      Provider<SelvivoApplication> baseApplicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider, Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider, Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalSearchResultFragment_Factory(baseUiMessagesHandlerProvider, baseApplicationProvider, preferencesProvider, uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  /**
   * Returns a fragment with no fields injected; onCreateView still fills them through the
   * application component's inject call.
   */
  public static MedicalSearchResultFragment newInstance() {
    return new MedicalSearchResultFragment();
  }
}
