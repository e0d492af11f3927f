/*
 * Sets DownloadConsumer's four injected fields on an object that already exists. injectMembers
 * reads each provider once and calls the static inject methods in a fixed order: application,
 * manager, preferences, user repository. DownloadConsumer_Factory uses the same static methods
 * after construction. Each works by direct field assignment, which the package-private fields of
 * DownloadConsumer allow from this class in the same package.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_MembersInjector implements MembersInjector<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DownloadConsumer_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Only stores the providers; values are read from them on each injectMembers call, so repeated
   * calls may set new values.
   */
  public static MembersInjector<DownloadConsumer> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DownloadConsumer_MembersInjector(
        applicationProvider, managerProvider, appSharedPreferencesProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadConsumer instance) {
    injectApplication(instance, applicationProvider.get());
    injectManager(instance, managerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain assignment: whatever value is passed, null included, replaces the current field.
   */
  public static void injectApplication(DownloadConsumer instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectManager(DownloadConsumer instance, DownloadManager manager) {
    instance.manager = manager;
  }

  public static void injectAppSharedPreferences(DownloadConsumer instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectUserRepository(DownloadConsumer instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
