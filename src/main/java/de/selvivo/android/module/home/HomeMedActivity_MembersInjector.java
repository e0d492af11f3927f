/*
 * Fills a HomeMedActivity's injected fields from twenty providers supplied by the dependency
 * graph. The constructor and create only store the providers. Nothing is resolved until
 * injectMembers runs, which calls get() on each provider once and hands each result to a static
 * setter. The first four results go to the superclass injector for RequestedOrientationActivity,
 * and the other sixteen then go to this class's own setters, so superclass fields are always set
 * first. The public static setters assign package-visible fields directly and can also be called
 * on their own to set a single field.
 */
package de.selvivo.android.module.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds nothing but its final providers, so one instance can inject any number of activities,
 * asking the providers again each time.
 */
public final class HomeMedActivity_MembersInjector implements MembersInjector<HomeMedActivity> {
  /**
   * Two providers share the SelvivoApplication type: applicationProvider feeds the superclass
   * injector and applicationProvider2 this class's own application setter.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<BookmatcherFragment> bookmatcherFragmentProvider;

  private final Provider<QbankFragment> qBankFragmentProvider;

  /**
   * moduleMediatorProvider goes to the superclass injector, while moduleMediatorProvider2 feeds
   * the medicalwl-qualified setter below.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * The three tab lists come from separate providers and are injected as three independent lists;
   * nothing in this class relates one to another.
   */
  private final Provider<List<String>> tabTitlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> tabFragmentsProvider;

  /**
   * applicationDownloadManagerProvider serves the superclass field and
   * applicationDownloadManagerProvider2 the activity's own setter.
   */
  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<DynamicLinksHelper> dynamicLinksHelperProvider;

  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * preferencesProvider feeds the superclass preferences setter, while
   * appSharedPreferencesProvider feeds this class's appSharedPreferences field.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2;

  /**
   * Parameters come in injection order, superclass providers first, which differs from the field
   * declaration order. Swapping two arguments of the same type, such as the two application
   * providers, would still compile but would put each object into the other's field.
   */
  public HomeMedActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<DynamicLinksHelper> dynamicLinksHelperProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.bookmatcherFragmentProvider = bookmatcherFragmentProvider;
    this.qBankFragmentProvider = qBankFragmentProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.medicalSearchResultFragmentProvider = medicalSearchResultFragmentProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.tabTitlesProvider = tabTitlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.tabFragmentsProvider = tabFragmentsProvider;
    this.applicationDownloadManagerProvider2 = applicationDownloadManagerProvider2;
    this.trackerProvider = trackerProvider;
    this.dynamicLinksHelperProvider = dynamicLinksHelperProvider;
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<HomeMedActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<BookmatcherFragment> bookmatcherFragmentProvider,
      Provider<QbankFragment> qBankFragmentProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<MedicalSearchResultFragment> medicalSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<DynamicLinksHelper> dynamicLinksHelperProvider,
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomeMedActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, appSharedPreferencesProvider, homeFragmentProvider, bookmatcherFragmentProvider, qBankFragmentProvider, moduleMediatorProvider2, medicalSearchResultFragmentProvider, settingsFragmentProvider, tabTitlesProvider, tabImagesProvider, tabFragmentsProvider, applicationDownloadManagerProvider2, trackerProvider, dynamicLinksHelperProvider, notificationsDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Calls get() once per provider on every run; whether that yields a new or a shared object
   * depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(HomeMedActivity instance) {
    // The superclass injector's static setters run first, so the inherited fields are in place
    // before any subclass setter runs.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // This write follows the superclass one; if both reach the same field, the value from
    // applicationProvider2 is the one kept. The same ordering applies to the module mediator and
    // the download manager below.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectBookmatcherFragment(instance, bookmatcherFragmentProvider.get());
    injectQBankFragment(instance, qBankFragmentProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider2.get());
    injectMedicalSearchResultFragment(instance, medicalSearchResultFragmentProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectTabTitles(instance, tabTitlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectTabFragments(instance, tabFragmentsProvider.get());
    injectApplicationDownloadManager(instance, applicationDownloadManagerProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectDynamicLinksHelper(instance, dynamicLinksHelperProvider.get());
    injectNotificationsDataSource(instance, notificationsDataSourceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Each static setter assigns its field without any check, so passing null leaves that field
   * null.
   */
  public static void injectApplication(HomeMedActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(HomeMedActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectHomeFragment(HomeMedActivity instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectBookmatcherFragment(HomeMedActivity instance,
      BookmatcherFragment bookmatcherFragment) {
    instance.bookmatcherFragment = bookmatcherFragment;
  }

  public static void injectQBankFragment(HomeMedActivity instance, QbankFragment qBankFragment) {
    instance.qBankFragment = qBankFragment;
  }

  /**
   * The medicalwl qualifier matches the one on the injected field and marks which ModuleMediator
   * binding this setter expects.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(HomeMedActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectMedicalSearchResultFragment(HomeMedActivity instance,
      MedicalSearchResultFragment medicalSearchResultFragment) {
    instance.medicalSearchResultFragment = medicalSearchResultFragment;
  }

  public static void injectSettingsFragment(HomeMedActivity instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  public static void injectTabTitles(HomeMedActivity instance, List<String> tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectTabImages(HomeMedActivity instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTabFragments(HomeMedActivity instance, List<Fragment> tabFragments) {
    instance.tabFragments = tabFragments;
  }

  public static void injectApplicationDownloadManager(HomeMedActivity instance,
      ApplicationDownloadManager applicationDownloadManager) {
    instance.applicationDownloadManager = applicationDownloadManager;
  }

  public static void injectTracker(HomeMedActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDynamicLinksHelper(HomeMedActivity instance,
      DynamicLinksHelper dynamicLinksHelper) {
    instance.dynamicLinksHelper = dynamicLinksHelper;
  }

  public static void injectNotificationsDataSource(HomeMedActivity instance,
      NotificationsDataSource notificationsDataSource) {
    instance.notificationsDataSource = notificationsDataSource;
  }

  public static void injectUserRepository(HomeMedActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
