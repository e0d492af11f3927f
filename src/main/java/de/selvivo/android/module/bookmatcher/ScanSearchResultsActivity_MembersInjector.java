/*
 * Fills the injectable fields of a ScanSearchResultsActivity from five providers. injectMembers
 * sets the four RequestedOrientationActivity fields through that class's static inject methods,
 * then the activity's own application field through injectApplication. Each provider's get() is
 * called once per injectMembers call, in statement order, so each field gets the value of its own
 * call.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ScanSearchResultsActivity_MembersInjector implements MembersInjector<ScanSearchResultsActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ScanSearchResultsActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Parameters follow the constructor's order. The two SelvivoApplication providers share a type,
   * so swapping them compiles but feeds the other field.
   */
  public static MembersInjector<ScanSearchResultsActivity> create(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new ScanSearchResultsActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(ScanSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // applicationProvider2 fills the subclass's own application field, which onCreate reads for
    // the connection check; the superclass field is filled separately from applicationProvider.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check.
   */
  public static void injectApplication(ScanSearchResultsActivity instance, SelvivoApplication application) {
    instance.application = application;
  }
}
