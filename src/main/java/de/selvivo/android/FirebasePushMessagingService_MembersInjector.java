package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Sets the three fields FirebasePushMessagingService declares, in the order DaggerAppComponent
 * sets them: preferences, application, notifications data source.
 */
public final class FirebasePushMessagingService_MembersInjector implements MembersInjector<FirebasePushMessagingService> {
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  public FirebasePushMessagingService_MembersInjector(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
  }

  public static MembersInjector<FirebasePushMessagingService> create(
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider) {
    return new FirebasePushMessagingService_MembersInjector(preferencesProvider, applicationProvider, notificationsDataSourceProvider);
  }

  @Override
  public void injectMembers(FirebasePushMessagingService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
  }

  public static void injectPreferences(FirebasePushMessagingService instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(FirebasePushMessagingService instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectNotificationsDataSource(FirebasePushMessagingService instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }
}
