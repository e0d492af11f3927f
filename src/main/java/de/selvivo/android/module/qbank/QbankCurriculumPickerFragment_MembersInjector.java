/*
 * Assigns the application and appSharedPreferences fields of a QbankCurriculumPickerFragment from
 * two providers, setting application first.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Fills a QbankCurriculumPickerFragment. It is a plain DialogFragment, so no BaseAppFragment
 * setters run, only its own application and preferences.
 */
public final class QbankCurriculumPickerFragment_MembersInjector implements MembersInjector<QbankCurriculumPickerFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Stores the providers only; get() on each runs once per injectMembers call.
   */
  public QbankCurriculumPickerFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor: the application provider, then
   * the preferences provider.
   */
  public static MembersInjector<QbankCurriculumPickerFragment> create(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QbankCurriculumPickerFragment_MembersInjector(applicationProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QbankCurriculumPickerFragment instance) {
    // When this is reached from the fragment's onCreateView, it runs before the arguments are read
    // and before onResume, so init finds application already set.
    injectApplication(instance, applicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Plain field writes: the fragment's fields must stay non-private, and a null value is stored
   * without a check.
   */
  public static void injectApplication(QbankCurriculumPickerFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(QbankCurriculumPickerFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
