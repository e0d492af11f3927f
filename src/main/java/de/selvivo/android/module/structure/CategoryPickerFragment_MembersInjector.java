/*
 * Fills the @Inject fields of a CategoryPickerFragment for Dagger, holding one Provider per field.
 * injectMembers first sets the three fields of BaseAppFragment through
 * BaseAppFragment_MembersInjector. It then sets the fragment's own bundle, appSharedPreferences,
 * intent and application fields through the static methods here. Each call takes a new get() from
 * every provider, so whether two fields share one object depends on the providers the component
 * passes in.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CategoryPickerFragment_MembersInjector implements MembersInjector<CategoryPickerFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The Bundle and Intent providers fill the fragment's bundle and intent fields.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public CategoryPickerFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.intentProvider = intentProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  /**
   * Static factory; the arguments must come in the same order as the constructor's, since two
   * pairs of providers share a type and a swap would still compile.
   */
  public static MembersInjector<CategoryPickerFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider, Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new CategoryPickerFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, bundleProvider, appSharedPreferencesProvider, intentProvider, fragmentApplicationProvider);
  }

  /**
   * Base class fields are set before subclass fields, and the fragment's application field takes
   * its value from fragmentApplicationProvider, separate from the base class application field.
   */
  @Override
  public void injectMembers(CategoryPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  public static void injectBundle(CategoryPickerFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CategoryPickerFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CategoryPickerFragment instance, Intent intent) {
    instance.intent = intent;
  }

  public static void injectApplication(CategoryPickerFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
