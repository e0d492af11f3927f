/*
 * Dagger members injector for the download-complete receiver, which has a single @Inject field.
 * injectMembers takes one ApplicationDownloadManager from the provider and assigns it directly to
 * the package-visible downloadManagerApp field. The receiver calls its component's inject at the
 * start of every onReceive, so the field is set again for each broadcast.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.module.course.download.ApplicationDownloadManager;

import javax.inject.Provider;

public final class DownloadManagerReceiver_MembersInjector implements MembersInjector<DownloadManagerReceiver> {
  private final Provider<ApplicationDownloadManager> downloadManagerAppProvider;

  public DownloadManagerReceiver_MembersInjector(
      Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
    this.downloadManagerAppProvider = downloadManagerAppProvider;
  }

  public static MembersInjector<DownloadManagerReceiver> create(
      Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
    return new DownloadManagerReceiver_MembersInjector(downloadManagerAppProvider);
  }

  @Override
  public void injectMembers(DownloadManagerReceiver instance) {
    // Only one provider call is made per injection, so each broadcast gets whatever instance the
    // provider's scope returns.
    injectDownloadManagerApp(instance, downloadManagerAppProvider.get());
  }

  public static void injectDownloadManagerApp(
      DownloadManagerReceiver instance, ApplicationDownloadManager downloadManagerApp) {
    instance.downloadManagerApp = downloadManagerApp;
  }
}
