/*
 * Builds OfflineContentManager objects for dependency injection. get() creates a plain instance
 * with the empty constructor and then fills its four fields from the providers, through the static
 * setters of OfflineContentManager_MembersInjector. Each call to get() builds a new object and
 * asks each provider for a fresh value.
 */
package de.selvivo.android.module.course.download;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class OfflineContentManager_Factory implements Factory<OfflineContentManager> {
  /**
   * The providers are stored and only queried inside get(), so the values are looked up at
   * creation time and not when the factory is built.
   */
  private final Provider<SelvivoApplication> selvivoApplicationProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> downloadManagerProvider;

  public OfflineContentManager_Factory(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    this.selvivoApplicationProvider = selvivoApplicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public OfflineContentManager get() {
    // The object exists with null fields until the four inject calls below have run.
    OfflineContentManager instance = newInstance();
    OfflineContentManager_MembersInjector.injectSelvivoApplication(instance, selvivoApplicationProvider.get());
    OfflineContentManager_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    OfflineContentManager_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    OfflineContentManager_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor; a static method that returns a factory from the four
   * providers.
   */
  public static OfflineContentManager_Factory create(
      Provider<SelvivoApplication> selvivoApplicationProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> downloadManagerProvider) {
    return new OfflineContentManager_Factory(selvivoApplicationProvider, sharedPreferencesProvider, uiMessagesHandlerProvider, downloadManagerProvider);
  }

  /**
   * Returns an object with no fields injected; get() is the way to obtain a fully wired one.
   */
  public static OfflineContentManager newInstance() {
    return new OfflineContentManager();
  }
}
