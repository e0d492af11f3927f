/*
 * Dagger member injector for DownloadedLecturesFragment, taking one value from each of its four
 * providers. injectMembers first fills the three fields inherited from BaseAppFragment through
 * BaseAppFragment_MembersInjector's static methods, then the fragment's own offlineHelper. create
 * is the factory a component uses, and injectOfflineHelper can set that one field on its own.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DownloadedLecturesFragment_MembersInjector implements MembersInjector<DownloadedLecturesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  public DownloadedLecturesFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.offlineHelperProvider = offlineHelperProvider;
  }

  public static MembersInjector<DownloadedLecturesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<OfflineContentManager> offlineHelperProvider) {
    return new DownloadedLecturesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, offlineHelperProvider);
  }

  @Override
  public void injectMembers(DownloadedLecturesFragment instance) {
    // Base-class fields come first, so the inherited message handler, application and preferences
    // are in place before offlineHelper is set.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, so the fragment's field must stay visible within
   * this package.
   */
  public static void injectOfflineHelper(DownloadedLecturesFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }
}
