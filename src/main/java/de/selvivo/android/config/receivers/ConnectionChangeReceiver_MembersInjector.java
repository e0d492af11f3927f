/*
 * Dagger members injector that fills the receiver's two @Inject fields. injectMembers takes one
 * instance from each provider, the application first and the offline content manager second, and
 * passes each to a static inject method. Those methods assign the receiver's fields directly, so
 * the fields must stay visible within the package. Whether a get call returns a shared instance or
 * a new one depends on how each provider is scoped.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Provider;

public final class ConnectionChangeReceiver_MembersInjector implements MembersInjector<ConnectionChangeReceiver> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  public ConnectionChangeReceiver_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
  }

  public static MembersInjector<ConnectionChangeReceiver> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider) {
    return new ConnectionChangeReceiver_MembersInjector(
        applicationProvider, offlineContentManagerProvider);
  }

  /**
   * This runs when the component's inject(receiver) is called, which the receiver does at the
   * start of every onReceive.
   */
  @Override
  public void injectMembers(ConnectionChangeReceiver instance) {
    injectApplication(instance, applicationProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
  }

  public static void injectApplication(
      ConnectionChangeReceiver instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectOfflineContentManager(
      ConnectionChangeReceiver instance, OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }
}
