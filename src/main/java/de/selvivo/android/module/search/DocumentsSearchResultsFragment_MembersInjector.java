/*
 * Fills a DocumentsSearchResultsFragment's injected fields from six providers. injectMembers first
 * sets the three fields declared by BaseAppFragment through that class's injector. It then sets
 * the fragment's own application, message handler and download manager, each from its own provider
 * even where a type repeats. The static inject methods write the fields directly, which is why
 * those fields in the fragment are not private. Each provider's get is called once per
 * injectMembers call.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DocumentsSearchResultsFragment_MembersInjector
    implements MembersInjector<DocumentsSearchResultsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider and the next two feed fields the fragment declares itself; the three above feed
   * BaseAppFragment's fields.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider;

  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;

  public DocumentsSearchResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.fragmentUiMessagesHandlerProvider = fragmentUiMessagesHandlerProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor; that order must
   * stay in step with how injectMembers uses them.
   */
  public static MembersInjector<DocumentsSearchResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<UIMessagesHandler> fragmentUiMessagesHandlerProvider,
      Provider<ApplicationDownloadManager> fileDownloadManagerProvider) {
    return new DocumentsSearchResultsFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        fragmentApplicationProvider,
        fragmentUiMessagesHandlerProvider,
        fileDownloadManagerProvider);
  }

  @Override
  public void injectMembers(DocumentsSearchResultsFragment instance) {
    // Base-class fields are set before the subclass's own fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectUiMessagesHandler(instance, fragmentUiMessagesHandlerProvider.get());
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
  }

  /**
   * Sets only the fragment's own field, separately from the base-class field set through
   * BaseAppFragment_MembersInjector.
   */
  public static void injectApplication(
      DocumentsSearchResultsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectUiMessagesHandler(
      DocumentsSearchResultsFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectFileDownloadManager(
      DocumentsSearchResultsFragment instance, ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }
}
