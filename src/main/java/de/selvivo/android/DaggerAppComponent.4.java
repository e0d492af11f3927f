package de.selvivo.android;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.LearnCourseFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter_MembersInjector;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.CoursesContentService_MembersInjector;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.CourseDetailsFragment_MembersInjector;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.DiscoverVerticalFragment_MembersInjector;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.SearchResultFragment_MembersInjector;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_MembersInjector;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Component that fills the injectable members of already-constructed fragments, activities,
 * adapters and services. Each inject method mutates the instance it is given and returns that same
 * object, so callers can inject and use it in one expression.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fixed at construction. Every application value handed out below is requested from this module
   * again on each injection.
   */
  private final AppModule appModule;

  /**
   * These providers are not final and are assigned outside the methods shown. They must be set
   * before any inject method runs, or the get() calls throw NullPointerException.
   */
  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  /**
   * Base-class members are assigned first, then the subclass's own. The subclass injector runs
   * last, so its values are the ones left in place if both write the same member.
   */
  private LearnCourseFragment injectLearnCourseFragment(LearnCourseFragment instance) {
    // A fresh handler is created per injection, so no two injected objects share one through this
    // path.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The application is requested twice, once for the base fragment's member and once for this
    // class's own.
    LearnCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LearnCourseFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    // Whether get() returns a shared or a new manager depends on how the provider was built. This
    // method only asks for one per injection.
    LearnCourseFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private CourseExpandableListAdapter injectCourseExpandableListAdapter(
      CourseExpandableListAdapter instance) {
    CourseExpandableListAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private OfflineCoursesCardViewAdapter injectOfflineCoursesCardViewAdapter(
      OfflineCoursesCardViewAdapter instance) {
    OfflineCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private CoursesContentService injectCoursesContentService(CoursesContentService instance) {
    CoursesContentService_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDetailsFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private DescriptionModalFragment injectDescriptionModalFragment(
      DescriptionModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private DiscoverCourseContentFragment injectDiscoverCourseContentFragment(
      DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverCourseContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Activities go through the orientation-activity base injector rather than the fragment one.
   * They receive the download manager, and no UI message handler is set by this method.
   */
  private DiscoverModalActivity injectDiscoverModalActivity(DiscoverModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DiscoverSubportalsFragment injectDiscoverSubportalsFragment(
      DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverSubportalsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private DiscoverVerticalActivity injectDiscoverVerticalActivity(
      DiscoverVerticalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private DiscoverVerticalFragment injectDiscoverVerticalFragment(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverVerticalFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private ReviewsModalFragment injectReviewsModalFragment(ReviewsModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // A second handler instance is created here, separate from the one passed to the base fragment
    // injector two lines above.
    SearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private CoursesCardViewAdapter injectCoursesCardViewAdapter(CoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * This adapter shares its simple name with the discover adapter above, so the fully qualified
   * name is needed to tell the two apart. The numbered method name keeps the two overloads
   * distinct.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
      SearchResultContentGridViewAdapter instance) {
    SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
      SelectableCoursesCardViewAdapter instance) {
    // Runs the parent adapter's injector before the subclass's own. Two image wrappers are
    // requested, one per injector call.
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
    SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  private FreeTrialOnDemandFragment injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The nested fragment is obtained only after every base activity member has been assigned.
    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(instance, getFreeTrialOnDemandFragment());
    return instance;
  }

  /**
   * Adapters receive no base-class members here, only their own.
   */
  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter instance) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AssignmentsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    HomeCardsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    // The chart manager comes straight from the module on each injection rather than through a
    // stored provider.
    HomeCardsAdapter_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // This adapter holds a fragment reference obtained from getAssignmentsFragment() at injection
    // time.
    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());
    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    HomeCardsAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  private UserFreeTrialFragment injectUserFreeTrialFragment(UserFreeTrialFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The fragment's own members are set after the base ones, and the nested free-trial fragment is
   * requested last.
   */
  private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    HomeContentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // A free-trial fragment is obtained every time a home content fragment is injected.
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, getUserFreeTrialFragment());
    return instance;
  }

  /**
   * Only this class's own injector runs. No base fragment members, such as the UI message handler,
   * are assigned by this method.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, getAppSharedPreferences());
    SettingsFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    // Four stored providers are read here. All of them must have been initialised, or this method
    // fails on the first unset one.
    SettingsFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    SettingsFragment_MembersInjector.injectBillingDataSource(instance, provideBillingRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectNotificationsDataSource(instance, provideNotificationsRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }
}
