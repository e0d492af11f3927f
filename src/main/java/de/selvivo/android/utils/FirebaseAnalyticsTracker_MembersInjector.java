/*
 * Assigns the tracker's package-private analytics field from a provider. injectMembers does this
 * for an existing instance, and the static injectMFirebaseAnalytics does it directly, which is the
 * route the factory uses.
 */
package de.selvivo.android.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseAnalyticsTracker_MembersInjector implements MembersInjector<FirebaseAnalyticsTracker> {
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public FirebaseAnalyticsTracker_MembersInjector(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<FirebaseAnalyticsTracker> create(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new FirebaseAnalyticsTracker_MembersInjector(mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(FirebaseAnalyticsTracker instance) {
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMFirebaseAnalytics(FirebaseAnalyticsTracker instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // This direct field write compiles only because the injector is in the same package as the
    // tracker. Making the field private would break it.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
