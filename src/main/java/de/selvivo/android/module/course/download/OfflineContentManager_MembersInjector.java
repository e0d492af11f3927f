/*
 * Fills the four package-private injected fields of an OfflineContentManager that already exists.
 * injectMembers takes one value from each provider and assigns it through the matching static
 * setter. The factory uses the same static setters, so both creation paths set the fields in one
 * way. The setters can write the fields directly because they are in the same package as those
 * fields, and they do not check the values for null.
 */
package de.selvivo.android.module.course.download;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_MembersInjector implements MembersInjector<OfflineContentManager> {
  /**
   * Each provider is queried once per injectMembers call, so each injection receives whatever
   * value that provider returns at that moment.
   */
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  public OfflineContentManager_MembersInjector(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * A static method that builds an injector from the four providers and returns it typed as
   * MembersInjector.
   */
  public static MembersInjector<OfflineContentManager> create(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    return new OfflineContentManager_MembersInjector(selvivoApplicationProvider, sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(OfflineContentManager instance) {
    // The order of assignment does not matter, because the OfflineContentManager constructor reads
    // none of these fields.
    injectSelvivoApplication(instance, selvivoApplicationProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Static, so the factory can call it without creating an injector instance.
   */
  public static void injectSelvivoApplication(OfflineContentManager instance,
      SelvivoApplication selvivoApplication) {
    instance.selvivoApplication = selvivoApplication;
  }

  public static void injectSharedPreferences(OfflineContentManager instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUiMessagesHandler(OfflineContentManager instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectDownloadManager(OfflineContentManager instance,
      ApplicationDownloadManager downloadManager) {
    // This is the only assignment of downloadManager shown, and every download operation in
    // OfflineContentManager goes through it.
    instance.downloadManager = downloadManager;
  }
}
