/*
 * Builds a fully injected CurriculumPickerLibraryFragment on each get(). It calls the no-argument
 * constructor, then sets the three fields declared on BaseAppFragment and the four declared on the
 * fragment itself. The application and preferences types each have two providers, because the base
 * class and the subclass each hold their own field of that type. Each of those fields is filled
 * from its own provider. The constructor only stores the providers and they are read inside get(),
 * so every call asks them again.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CurriculumPickerLibraryFragment_Factory implements Factory<CurriculumPickerLibraryFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field; applicationProvider separately feeds the
   * BaseAppFragment one.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<Intent> intentProvider;

  public CurriculumPickerLibraryFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<Intent> intentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.bundleProvider = bundleProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public CurriculumPickerLibraryFragment get() {
    CurriculumPickerLibraryFragment instance = newInstance();
    // Base-class fields are set first, then the subclass's own. No setter reads another field.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectBundle(instance, bundleProvider.get());
    CurriculumPickerLibraryFragment_MembersInjector.injectIntent(instance, intentProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, and the argument order must match it. Four of the seven providers
   * share their type with another, so a swap would still compile.
   */
  public static CurriculumPickerLibraryFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Bundle> bundleProvider,
      Provider<Intent> intentProvider) {
    return new CurriculumPickerLibraryFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, appSharedPreferencesProvider, bundleProvider, intentProvider);
  }

  /**
   * Returns a bare instance with nothing injected; get() is the path that fills the fields.
   */
  public static CurriculumPickerLibraryFragment newInstance() {
    return new CurriculumPickerLibraryFragment();
  }
}
