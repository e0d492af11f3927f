/*
 * Supplies a CardDlmsFragment with its dependencies from five providers. injectMembers first sets
 * the three fields inherited from BaseAppFragment through BaseAppFragment_MembersInjector. It then
 * sets the fragment's own fileDownloadManager and application fields through the static helpers
 * below. Every provider is asked for a value on each call. The inherited application value and the
 * fragment's own application field come from two separate SelvivoApplication providers.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardDlmsFragment_MembersInjector implements MembersInjector<CardDlmsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Source of the fragment's fileDownloadManager field.
   */
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  /**
   * Feeds CardDlmsFragment.application, while applicationProvider feeds the inherited value.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardDlmsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory that does the same as the constructor; the two SelvivoApplication parameters
   * must keep their order, because they set different fields.
   */
  public static MembersInjector<CardDlmsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CardDlmsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fileDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardDlmsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields are set after the inherited ones.
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Sets only the fileDownloadManager field and touches no other state.
   */
  public static void injectFileDownloadManager(CardDlmsFragment instance,
      ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }

  /**
   * Writes the field declared in CardDlmsFragment, which is separate from the value set through
   * BaseAppFragment_MembersInjector.injectApplication.
   */
  public static void injectApplication(CardDlmsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
