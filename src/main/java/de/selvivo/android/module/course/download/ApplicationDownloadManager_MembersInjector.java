/*
 * Performs field injection on an existing ApplicationDownloadManager by assigning its
 * package-visible fields directly, which is why those fields are not private. injectMembers asks
 * each provider for one value per call, in the same order the factory's get() uses. The static
 * setters let the factory inject a freshly constructed instance without creating an injector
 * object.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class ApplicationDownloadManager_MembersInjector implements MembersInjector<ApplicationDownloadManager> {
  private final Provider<DownloadConsumer> downloadConsumerProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public ApplicationDownloadManager_MembersInjector(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.downloadConsumerProvider = downloadConsumerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Wraps the four providers so that every later injectMembers call draws new values from them.
   */
  public static MembersInjector<ApplicationDownloadManager> create(
      Provider<DownloadConsumer> downloadConsumerProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new ApplicationDownloadManager_MembersInjector(downloadConsumerProvider, appSharedPreferencesProvider, applicationProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(ApplicationDownloadManager instance) {
    injectDownloadConsumer(instance, downloadConsumerProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectDownloadConsumer(
      ApplicationDownloadManager instance, DownloadConsumer downloadConsumer) {
    instance.downloadConsumer = downloadConsumer;
  }

  public static void injectAppSharedPreferences(
      ApplicationDownloadManager instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(ApplicationDownloadManager instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicalwl")
  public static void injectMediator(ApplicationDownloadManager instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
