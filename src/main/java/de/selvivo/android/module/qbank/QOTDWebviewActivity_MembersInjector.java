/*
 * Sets the seven injected fields of a QOTDWebviewActivity from seven providers that are stored at
 * construction. injectMembers first hands four values to the RequestedOrientationActivity setters,
 * then assigns the activity's own preferences, application and module mediator through the three
 * static setters below. Each provider is asked once per injectMembers call, in the order the calls
 * appear. Nothing is fetched before that call.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills a QOTDWebviewActivity, first with the RequestedOrientationActivity fields and then with
 * the activity's own preferences, application and module mediator.
 */
public final class QOTDWebviewActivity_MembersInjector implements MembersInjector<QOTDWebviewActivity> {
  /**
   * The first four providers serve the RequestedOrientationActivity fields and the last three
   * serve the activity's own fields. So application, preferences and module mediator each have two
   * providers, and the two may hand out different objects.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<AppSharedPreferences> ownPreferencesProvider;

  private final Provider<SelvivoApplication> ownApplicationProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  public QOTDWebviewActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> ownPreferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    // Only stores the providers. No get() happens here, so building the injector creates no
    // dependencies.
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.ownPreferencesProvider = ownPreferencesProvider;
    this.ownApplicationProvider = ownApplicationProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
  }

  public static MembersInjector<QOTDWebviewActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> ownPreferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider) {
    // Arguments must keep the constructor's order: the four superclass providers, then the three
    // own ones. Swapping the two SelvivoApplication or the two AppSharedPreferences providers
    // would still compile, because their types match.
    return new QOTDWebviewActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        ownPreferencesProvider,
        ownApplicationProvider,
        namedModuleMediatorProvider);
  }

  /**
   * The four superclass fields go first, then the three the activity declares itself.
   */
  @Override
  public void injectMembers(QOTDWebviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These values come from separate providers from those just passed to the superclass setters,
    // so they may be different objects.
    injectPreferences(instance, ownPreferencesProvider.get());
    injectApplication(instance, ownApplicationProvider.get());
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
  }

  /**
   * Writes the field directly, so preferences must stay non-private and visible from this package.
   * A null from the provider is stored without a check.
   */
  public static void injectPreferences(QOTDWebviewActivity instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(QOTDWebviewActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier marks this setter as taking the ModuleMediator bound under that name, which
   * namedModuleMediatorProvider supplies.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(QOTDWebviewActivity instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
