/*
 * Fills a FirebasePushMessagingService after it is created. injectMembers asks each of its three
 * providers once, in the order application, notifications data source, preferences, and stores the
 * results through the static setters. The setters assign the fields directly, so those fields must
 * be reachable from this package, and they are overwritten on every call.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

/**
 * Field injector for FirebasePushMessagingService that writes its lateinit fields directly.
 */
public final class FirebasePushMessagingService_MembersInjector
    implements MembersInjector<FirebasePushMessagingService> {
  /**
   * Providers stay unresolved until injectMembers runs, so each injection gets whatever the
   * provider yields at that moment.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public FirebasePushMessagingService_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FirebasePushMessagingService> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new FirebasePushMessagingService_MembersInjector(
        applicationProvider, notificationsDataSourceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FirebasePushMessagingService instance) {
    // Each provider is called exactly once per injection. If an earlier get() fails, the later
    // fields are left unset.
    injectApplication(instance, applicationProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Public and static, so other injectors can set this field without building an instance of this
   * class.
   */
  public static void injectApplication(
      FirebasePushMessagingService instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectNotificationsDataSource(
      FirebasePushMessagingService instance, NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }

  public static void injectPreferences(
      FirebasePushMessagingService instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
