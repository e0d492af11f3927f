/*
 * Sets the four @Inject fields of a CurriculumPickerCourseFragment by plain field assignment.
 * injectMembers calls each provider's get() at injection time and passes the result to the
 * matching static inject method. Those static methods can also be called on their own, one field
 * at a time. The fields are package-private on the fragment, which lets these assignments reach
 * them from the same package.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CurriculumPickerCourseFragment_MembersInjector implements MembersInjector<CurriculumPickerCourseFragment> {
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public CurriculumPickerCourseFragment_MembersInjector(
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.intentProvider = intentProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CurriculumPickerCourseFragment> create(
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Intent> intentProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumPickerCourseFragment_MembersInjector(
        bundleProvider, appSharedPreferencesProvider, intentProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CurriculumPickerCourseFragment instance) {
    // Order is bundle, preferences, intent, application. No assignment reads another field.
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectIntent(instance, intentProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Overwrites whatever bundle the fragment held and stores the given value as it is.
   */
  public static void injectBundle(CurriculumPickerCourseFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(CurriculumPickerCourseFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectIntent(CurriculumPickerCourseFragment instance, Intent intent) {
    instance.intent = intent;
  }

  public static void injectApplication(CurriculumPickerCourseFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
