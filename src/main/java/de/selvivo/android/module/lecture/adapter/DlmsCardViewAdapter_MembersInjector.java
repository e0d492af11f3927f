/*
 * Fills the five injected fields of DlmsCardViewAdapter from providers, calling get on each
 * provider once per injectMembers call. Each static inject method assigns one field directly and
 * can be called on its own with an instance already at hand. These assignments reach
 * package-private fields, so this class has to live in the adapter's package.
 */
package de.selvivo.android.module.lecture.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class DlmsCardViewAdapter_MembersInjector implements MembersInjector<DlmsCardViewAdapter> {
  /**
   * Each provider supplies one field; whether get returns a shared or a new object depends on how
   * that binding is provided.
   */
  private final Provider<ApplicationDownloadManager> fileDownloadManagerProvider;
  
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
  
  private final Provider<ModuleMediator> moduleMediatorProvider;
  
  private final Provider<SelvivoApplication> applicationProvider;
  
  private final Provider<FirebaseAnalyticsTracker> trackerProvider;
  
  public DlmsCardViewAdapter_MembersInjector(Provider<ApplicationDownloadManager> fileDownloadManagerProvider, Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider, Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }
  
  /**
   * Static factory matching the constructor, with the providers in the same order.
   */
  public static MembersInjector<DlmsCardViewAdapter> create(Provider<ApplicationDownloadManager> fileDownloadManagerProvider, Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider, Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new DlmsCardViewAdapter_MembersInjector(fileDownloadManagerProvider, uiMessagesHandlerProvider, moduleMediatorProvider, applicationProvider, trackerProvider);
  }
  
  @Override
  public void injectMembers(DlmsCardViewAdapter instance) {
    // Fields are set in this fixed order; the adapter reads application only after injectMembers
    // has returned, so the order does not matter to it.
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectTracker(instance, trackerProvider.get());
  }
  
  public static void injectFileDownloadManager(DlmsCardViewAdapter instance,
      ApplicationDownloadManager fileDownloadManager) {
    instance.fileDownloadManager = fileDownloadManager;
  }
  
  public static void injectUiMessagesHandler(DlmsCardViewAdapter instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }
  
  /**
   * The qualifier matches the field's own, marking that the medicalwl ModuleMediator binding is
   * the one passed in.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(DlmsCardViewAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
  
  public static void injectApplication(DlmsCardViewAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }
  
  public static void injectTracker(DlmsCardViewAdapter instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
