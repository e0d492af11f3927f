package de.selvivo.android;

import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.home.DownloadedLecturesFragment_MembersInjector;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.LibraryContentCardAdapter_MembersInjector;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankHomeFragment;
import de.selvivo.android.module.qbank.QbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter_MembersInjector;
import de.selvivo.android.module.structure.CatalogsPickerFragment;
import de.selvivo.android.module.structure.CatalogsPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.module.structure.CategoryPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment_MembersInjector;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter_MembersInjector;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.module.usercontents.HomeActivity_MembersInjector;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.ApiService_MembersInjector;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.service.api.SelvivoRetryPolicy_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.TranslationSafeWebView_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The Provider fields must be assigned before any inject method runs. Methods such as
   * injectHomeActivity call get() on them directly, so an unset provider fails with a
   * NullPointerException.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  /**
   * Supplies the Application, Bundle, Intent, tab lists and chart manager. Each factory call below
   * delegates to this one module instance.
   */
  private final AppModule appModule;

  /**
   * Setters for the RequestedOrientationActivity members run before HomeActivity's own, so the
   * parent-class fields are already set when the subclass fields are written. The Application and
   * preferences are requested once per setter, so each field gets its own call's result.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The download manager is taken from its provider now, at injection time, not later when the
    // activity first needs it.
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    // The search-result and settings fragments come from the getX() helpers on every injection, so
    // each HomeActivity receives whatever those helpers return at that moment.
    HomeActivity_MembersInjector.injectWlSearchResultFragment(instance, getWhiteLabelSearchResultFragment());
    HomeActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    // Tab titles, images and fragments come from three separate module methods. This method does
    // not relate their contents to each other.
    HomeActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    HomeActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    return instance;
  }

  private ApiService injectApiService(ApiService instance) {
    ApiService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ApiService_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * This follows the same parent-first order as injectHomeActivity. The last step writes
   * PatientNotesActivity's own preferences field, separate from the one set by the
   * RequestedOrientationActivity setter.
   */
  private PatientNotesActivity injectPatientNotesActivity(PatientNotesActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    PatientNotesActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private SelvivoRetryPolicy injectSelvivoRetryPolicy(SelvivoRetryPolicy instance) {
    SelvivoRetryPolicy_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SelvivoRetryPolicy_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Every BaseAppFragment injection creates a new UIMessagesHandler, so no two fragments share a
   * handler instance. The same holds for every subclass below that repeats these three setters.
   */
  private BaseAppFragment injectBaseAppFragment(BaseAppFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private TranslationSafeWebView injectTranslationSafeWebView(TranslationSafeWebView instance) {
    TranslationSafeWebView_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private CategoryListAdapter injectCategoryListAdapter(CategoryListAdapter instance) {
    CategoryListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The three BaseAppFragment setters run first, then CategoryPickerFragment's own. The
   * Application and preferences are set on both the base-class and subclass fields, each from a
   * separate call. The Bundle and Intent come from appModule at the time of injection.
   */
  private CategoryPickerFragment injectCategoryPickerFragment(CategoryPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CategoryPickerFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CategoryPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CategoryPickerFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CategoryPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base-class setters run before the subclass's own Application and preferences fields are set.
   */
  private LibraryCorporateFragment injectLibraryCorporateFragment(LibraryCorporateFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LibraryCorporateFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryCorporateFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base-class setters run before the subclass's own preferences and Application fields are set.
   */
  private CatalogsPickerFragment injectCatalogsPickerFragment(CatalogsPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CatalogsPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CatalogsPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The image wrapper comes from getGlideWrapper(), which is also used for
   * TopicsReviewsCardViewAdapter.
   */
  private LibraryContentCardAdapter injectLibraryContentCardAdapter(LibraryContentCardAdapter instance) {
    LibraryContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LibraryContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    LibraryContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryContentCardAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The offline helper is taken from offlineContentManagerProvider at injection time, after the
   * base-class setters have run.
   */
  private DownloadedLecturesFragment injectDownloadedLecturesFragment(DownloadedLecturesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DownloadedLecturesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  private BaseCourseAdapter injectBaseCourseAdapter(BaseCourseAdapter instance) {
    BaseCourseAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BaseCourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseCourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private BaseLecturesAdapter injectBaseLecturesAdapter(BaseLecturesAdapter instance) {
    BaseLecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BaseLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseLecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private TopicsReviewsCardViewAdapter injectTopicsReviewsCardViewAdapter(TopicsReviewsCardViewAdapter instance) {
    TopicsReviewsCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The notifications data source is resolved from its provider when the service is injected. A
   * failure in that provider surfaces here, before the service has any of its members.
   */
  private FirebasePushMessagingService injectFirebasePushMessagingService(FirebasePushMessagingService instance) {
    FirebasePushMessagingService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FirebasePushMessagingService_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    FirebasePushMessagingService_MembersInjector.injectNotificationsDataSource(instance, provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * The rating helper is the last member set, after the base-class and QbankHomeFragment
   * preference and Application fields.
   */
  private QbankHomeFragment injectQbankHomeFragment(QbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankHomeFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  /**
   * Base-class setters run first, then the subclass's own Application and preferences fields.
   */
  private EmptyQbankHomeFragment injectEmptyQbankHomeFragment(EmptyQbankHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankHomeFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The parent RequestedOrientationActivity setters run first. ExamPreparationActivity then gets
   * its own Application and module-mediator fields, each from a fresh call.
   */
  private ExamPreparationActivity injectExamPreparationActivity(ExamPreparationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ExamPreparationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ExamPreparationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Same order as the other exam-preparation fragments: base-class setters, then the subclass's
   * Application and preferences.
   */
  private ExamPreparationCatalogsFragment injectExamPreparationCatalogsFragment(ExamPreparationCatalogsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ExamPreparationCatalogsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ExamPreparationCatalogsFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same order as the other exam-preparation fragments: base-class setters, then the subclass's
   * Application and preferences.
   */
  private ExamPreparationCategoriesFragment injectExamPreparationCategoriesFragment(
      ExamPreparationCategoriesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ExamPreparationCategoriesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ExamPreparationCategoriesFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same order as the other exam-preparation fragments: base-class setters, then the subclass's
   * Application and preferences.
   */
  private ExamPreparationItemsFragment injectExamPreparationItemsFragment(ExamPreparationItemsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ExamPreparationItemsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ExamPreparationItemsFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The chart manager is requested from appModule on every injection of this adapter.
   */
  private ExamSubCategoryListAdapter injectExamSubCategoryListAdapter(ExamSubCategoryListAdapter instance) {
    ExamSubCategoryListAdapter_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    return instance;
  }

  private ExamItemListAdapter injectExamItemListAdapter(ExamItemListAdapter instance) {
    ExamItemListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ExamItemListAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Only the Application is set at the subclass level. Preferences reach this fragment only
   * through the BaseAppFragment setter.
   */
  private SRQuizQuestionsFragment injectSRQuizQuestionsFragment(SRQuizQuestionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SRQuizQuestionsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private AssignmentsStatusAdapter injectAssignmentsStatusAdapter(AssignmentsStatusAdapter instance) {
    AssignmentsStatusAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * No BaseAppFragment setters run here. The UI messages handler, Application and preferences are
   * all set through SelfAssignmentFragment's own injector, and the handler is again a new instance
   * per injection.
   */
  private SelfAssignmentFragment injectSelfAssignmentFragment(SelfAssignmentFragment instance) {
    SelfAssignmentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SelfAssignmentFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SelfAssignmentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Preferences are written twice, once to the BaseAppFragment field and once to the subclass
   * field, each from a separate getAppSharedPreferences() call.
   */
  private LearningObjectivesFragment injectLearningObjectivesFragment(LearningObjectivesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LearningObjectivesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The repository is the only injected member. It is resolved from
   * provideAssignmentRepositoryProvider when the view model is injected.
   */
  private LobbyViewModel injectLobbyViewModel(LobbyViewModel instance) {
    LobbyViewModel_MembersInjector.injectRepository(instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * Preferences are set before the Application. Neither setter reads the other field.
   */
  private QbankCurriculumListAdapter injectQbankCurriculumListAdapter(QbankCurriculumListAdapter instance) {
    QbankCurriculumListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankCurriculumListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }
}
