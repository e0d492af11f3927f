/*
 * Sets the application and tracker fields of a SelectBookmarkListAdapter from two providers. The
 * constructor and create just keep the providers. Each injectMembers call draws one value from
 * each provider and passes it to a static setter. The setters assign the adapter's package-visible
 * fields and can also be used on their own.
 */
package de.selvivo.android.module.bookmarks.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

public final class SelectBookmarkListAdapter_MembersInjector implements MembersInjector<SelectBookmarkListAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public SelectBookmarkListAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SelectBookmarkListAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new SelectBookmarkListAdapter_MembersInjector(applicationProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SelectBookmarkListAdapter instance) {
    // The click handler reads both fields, so they must be set before any row is tapped; the
    // adapter's constructor requests injection before storing its other state.
    injectApplication(instance, applicationProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectApplication(SelectBookmarkListAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(SelectBookmarkListAdapter instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
