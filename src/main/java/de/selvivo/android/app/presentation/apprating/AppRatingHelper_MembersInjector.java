/*
 * Sets the preferences and tracker fields of an AppRatingHelper that already exists, in that
 * order, from providers stored at construction. The static setters are public and take the value
 * directly. This lets AppRatingHelper_Factory use them on instances it creates itself without
 * building this injector.
 */
package de.selvivo.android.app.presentation.apprating;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class AppRatingHelper_MembersInjector implements MembersInjector<AppRatingHelper> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public AppRatingHelper_MembersInjector(Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AppRatingHelper> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new AppRatingHelper_MembersInjector(preferencesProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AppRatingHelper instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the field null and replaces any
   * value set earlier.
   */
  public static void injectPreferences(AppRatingHelper instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(AppRatingHelper instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
