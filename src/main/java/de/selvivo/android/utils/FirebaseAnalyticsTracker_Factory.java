/*
 * Builds FirebaseAnalyticsTracker instances for the Dagger graph. get() creates a tracker with the
 * empty constructor and then fills its analytics field from the provider, so every instance it
 * returns can log at once.
 */
package de.selvivo.android.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsTracker_Factory implements Factory<FirebaseAnalyticsTracker> {
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public FirebaseAnalyticsTracker_Factory(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    FirebaseAnalyticsTracker instance = newInstance();
    // The provider is asked once per get() call, so the binding's scope decides whether trackers
    // share one analytics client.
    FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    return instance;
  }

  public static FirebaseAnalyticsTracker_Factory create(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new FirebaseAnalyticsTracker_Factory(mFirebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsTracker newInstance() {
    return new FirebaseAnalyticsTracker();
  }
}
