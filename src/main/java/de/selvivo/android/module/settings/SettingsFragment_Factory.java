/*
 * Creates fully injected SettingsFragment instances. get builds a bare fragment through
 * newInstance, then passes one value from each of the eight providers to
 * SettingsFragment_MembersInjector's setters. The providers are stored when the factory is built
 * and queried only inside get, so each get call yields a new fragment and asks every provider
 * again.
 */
package de.selvivo.android.module.settings;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component can call get wherever a SettingsFragment is
 * needed.
 */
public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<OfflineContentManager> offlineContentManagerProvider;

  private final Provider<AppSharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<BillingDataSource> billingDataSourceProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  /**
   * The parameters take moduleMediatorProvider last, although its field is declared fifth. Callers
   * must follow this parameter order, not the field order.
   */
  public SettingsFragment_Factory(Provider<SelvivoApplication> applicationProvider,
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

  /**
   * Each call creates a separate fragment. Values are injected after construction, so the
   * constructor sees none of them, and the mediator is set last, matching the parameter order.
   */
  @Override
  public SettingsFragment get() {
    SettingsFragment instance = newInstance();
    SettingsFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SettingsFragment_MembersInjector.injectRatingHelper(instance, ratingHelperProvider.get());
    SettingsFragment_MembersInjector.injectBillingDataSource(instance, billingDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * Same parameter order as the constructor, with the module mediator last. It only wraps the
   * providers and creates no fragment.
   */
  public static SettingsFragment_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<OfflineContentManager> offlineContentManagerProvider,
      Provider<AppSharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<BillingDataSource> billingDataSourceProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SettingsFragment_Factory(applicationProvider, offlineContentManagerProvider, sharedPreferencesProvider, trackerProvider, ratingHelperProvider, billingDataSourceProvider, notificationsDataSourceProvider, moduleMediatorProvider);
  }

  /**
   * Returns an uninjected fragment. Its fields stay null until something injects them, such as get
   * above or the component call in the fragment's onCreate.
   */
  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }
}
