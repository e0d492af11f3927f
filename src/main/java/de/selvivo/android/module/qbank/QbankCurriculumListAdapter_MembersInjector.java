/*
 * Assigns the preferences and application fields of a QbankCurriculumListAdapter from two
 * providers that are stored at construction and asked once each per injectMembers call.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Assigns the two injected fields of QbankCurriculumListAdapter; preferences are set before the
 * application, and neither setter reads the other field.
 */
public final class QbankCurriculumListAdapter_MembersInjector implements MembersInjector<QbankCurriculumListAdapter> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Takes the preferences provider first. The two parameter types differ, so a call with swapped
   * arguments fails to compile instead of assigning the wrong field.
   */
  public QbankCurriculumListAdapter_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<QbankCurriculumListAdapter> create(Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new QbankCurriculumListAdapter_MembersInjector(preferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(QbankCurriculumListAdapter instance) {
    // Each call fetches fresh from both providers, so every adapter gets whatever each binding
    // returns at that moment.
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field writes: the adapter's fields must stay non-private for this to compile, and a null
   * is stored without a check.
   */
  public static void injectPreferences(QbankCurriculumListAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(QbankCurriculumListAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }
}
