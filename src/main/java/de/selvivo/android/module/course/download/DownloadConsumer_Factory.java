/*
 * Builds DownloadConsumer instances for Dagger from four providers. get() first calls the
 * no-argument constructor, then sets the application, DownloadManager, preferences and user
 * repository fields through the static methods of DownloadConsumer_MembersInjector. Each get()
 * call creates a new instance and reads each provider once.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class DownloadConsumer_Factory implements Factory<DownloadConsumer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<DownloadManager> managerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DownloadConsumer_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DownloadConsumer get() {
    // The fields are set after construction because DownloadConsumer uses field injection and its
    // constructor takes no arguments.
    DownloadConsumer instance = newInstance();
    DownloadConsumer_MembersInjector.injectApplication(instance, applicationProvider.get());
    DownloadConsumer_MembersInjector.injectManager(instance, managerProvider.get());
    DownloadConsumer_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    DownloadConsumer_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the given providers; no value is read from them until get() is called.
   */
  public static DownloadConsumer_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<DownloadManager> managerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DownloadConsumer_Factory(
        applicationProvider,
        managerProvider,
        appSharedPreferencesProvider,
        userRepositoryProvider);
  }

  /**
   * Creates the bare object with every injected field still null, for callers that fill the fields
   * themselves.
   */
  public static DownloadConsumer newInstance() {
    return new DownloadConsumer();
  }
}
