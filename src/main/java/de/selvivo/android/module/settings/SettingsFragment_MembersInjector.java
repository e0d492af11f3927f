/*
 * Fills the dependency fields of a SettingsFragment under Dagger's MembersInjector contract. The
 * constructor, or the static create factory that wraps it, keeps one Provider for each of the
 * eight dependencies. injectMembers later calls get() once on every provider, in declaration
 * order, and passes each result to a static inject method that assigns a single field on the
 * fragment. Because those methods write the fields directly, the fragment's fields cannot be
 * private. Each static method can also be called alone to set just one field.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can serve any number of fragment instances, and
 * each injectMembers call asks the providers again.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are stored unresolved, so building the injector creates no dependency; nothing is
   * fetched until injectMembers runs.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SettingsFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.offlineContentManagerProvider = offlineContentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    // Passes the providers through in the constructor's parameter order. Every parameter has a
    // distinct Provider type, so a swapped pair fails to compile rather than injecting the wrong
    // object.
    return new SettingsFragment_MembersInjector(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, trackerProvider, ratingHelperProvider, billingDataSourceProvider, notificationsDataSourceProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are assigned one after another with no null checks. A provider that returns null
    // leaves that field null, and an exception from any get() stops injection with the later
    // fields still unset.
    injectApplication(instance, applicationProvider.get());
    injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectBillingDataSource(instance, billingDataSourceProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(SettingsFragment instance,
      SelvivoApplication application) {
    // Plain field write, so calling it after injectMembers replaces the value the provider
    // supplied.
    instance.application = application;
  }

  public static void injectOfflineContentManager(SettingsFragment instance,
      OfflineContentManager offlineContentManager) {
    instance.offlineContentManager = offlineContentManager;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      AppSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTracker(SettingsFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRatingHelper(SettingsFragment instance, AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectBillingDataSource(SettingsFragment instance,
      BillingDataSource billingDataSource) {
    instance.billingDataSource = billingDataSource;
  }

  public static void injectNotificationsDataSource(SettingsFragment instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }

  @Named("medicalwl")
  public static void injectModuleMediator(SettingsFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
