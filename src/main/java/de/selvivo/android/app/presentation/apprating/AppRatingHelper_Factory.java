/*
 * Builds a ready AppRatingHelper on each get call. It constructs the helper with its no-argument
 * constructor, then sets the preferences and tracker fields through the static setters of
 * AppRatingHelper_MembersInjector instead of through an injector object. Both providers are asked
 * on every get, so nothing is cached here.
 */
package de.selvivo.android.app.presentation.apprating;

import dagger.internal.Factory;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class AppRatingHelper_Factory implements Factory<AppRatingHelper> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public AppRatingHelper_Factory(Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppRatingHelper get() {
    // The fields are written only after construction, so the AppRatingHelper constructor runs
    // while preferences and tracker are still unset.
    AppRatingHelper instance = newInstance();
    AppRatingHelper_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AppRatingHelper_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AppRatingHelper_Factory create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new AppRatingHelper_Factory(preferencesProvider, trackerProvider);
  }

  public static AppRatingHelper newInstance() {
    return new AppRatingHelper();
  }
}
