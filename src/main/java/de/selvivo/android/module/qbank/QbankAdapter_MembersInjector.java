/*
 * Assigns the application and preferences fields of a QbankAdapter from two providers, asking each
 * one once per injectMembers call.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Assigns the two injected fields of QbankAdapter. Adapters get no UI messages handler, only
 * what they use directly.
 */
public final class QbankAdapter_MembersInjector implements MembersInjector<QbankAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs.
   */
  public QbankAdapter_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QbankAdapter> create(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new QbankAdapter_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(QbankAdapter instance) {
    // Application is set before preferences. When this is reached from the QbankAdapter
    // constructor, context, tests and isHomeCard are still unset, because injection runs before
    // they are stored; neither setter reads them.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in QbankAdapter. A null value is stored
   * unchecked.
   */
  public static void injectApplication(QbankAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(QbankAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
