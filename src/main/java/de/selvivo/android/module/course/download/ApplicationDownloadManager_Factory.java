/*
 * Dagger factory for ApplicationDownloadManager. get() calls the no-arg constructor and then fills
 * the four injected fields from their providers through the members injector's static setters.
 * Each get() call builds and injects a new instance. newInstance alone returns an instance whose
 * injected fields are still null.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ApplicationDownloadManager_Factory implements Factory<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_Factory(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ApplicationDownloadManager get() {
    // Construction happens before injection, so the constructor cannot use any of the fields set
    // on the following lines.
    ApplicationDownloadManager instance = newInstance();
    ApplicationDownloadManager_MembersInjector.injectDownloadConsumer(instance, downloadConsumerProvider.get());
    ApplicationDownloadManager_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    ApplicationDownloadManager_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplicationDownloadManager_MembersInjector.injectMediator(instance, mediatorProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no ApplicationDownloadManager is built until get() is called.
   */
  public static ApplicationDownloadManager_Factory create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_Factory(downloadConsumerProvider, appSharedPreferencesProvider, applicationProvider, mediatorProvider);
  }

  public static ApplicationDownloadManager newInstance() {
    return new ApplicationDownloadManager();
  }
}
