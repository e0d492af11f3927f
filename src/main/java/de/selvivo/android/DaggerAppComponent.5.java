package de.selvivo.android;

import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter_MembersInjector;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity_MembersInjector;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment_MembersInjector;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicCoursesFragment_MembersInjector;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.onbording.TopicsFragment_MembersInjector;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity_MembersInjector;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscribedUserFragment_MembersInjector;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity_MembersInjector;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.CourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment_MembersInjector;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.module.structure.QuizPhaseFragment_MembersInjector;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.module.structure.VideoLibraryFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Supplies dependencies by writing them into already-constructed activities, fragments, adapters
 * and a service, through their members injectors. Each inject method fills every member it knows
 * and hands back the same instance it received, so callers can keep using their own reference or
 * the returned one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The three provider fields are not final and are not assigned here. They must be set before any
   * inject method runs, or the first get() call throws a NullPointerException. Each get() asks the
   * provider again, and the provider alone decides whether callers share one instance.
   */
  private Provider<AppRatingHelper> appRatingHelperProvider;
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
  private Provider<OfflineContentManager> offlineContentManagerProvider;
  /**
   * Every factory-provided value (application, bundle, intent, lists, pager utils) is taken from
   * this module at call time, so it cannot be null when any inject method is called.
   */
  private final AppModule appModule;

  /**
   * The BaseAppFragment setters run first and the fragment's own setters run after them. Keep that
   * order when adding members: if both ever store into the same field, the subclass value written
   * last is the one that stays.
   */
  private TopicsFragment injectTopicsFragment(TopicsFragment instance) {
    // A fresh handler is built per injection, so no two fragments share message-handler state.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the RequestedOrientationActivity members are filled, because this activity gets no
   * members of its own here. The download manager is fetched from its provider on every injection.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Preferences are requested twice, once for the base field and once for the fragment's own
   * field. Each request is a separate getAppSharedPreferences() call.
   */
  private SubscribedUserFragment injectSubscribedUserFragment(SubscribedUserFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    SubscribedUserFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The activity receives a SubscribedUserFragment during its own injection, so the fragment is in
   * place as soon as this method returns and before the activity's code can reach it.
   */
  private SubscribedUserActivity injectSubscribedUserActivity(SubscribedUserActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // The fragment is requested fresh for each activity injected here and is never cached on this
    // component.
    SubscribedUserActivity_MembersInjector.injectSubscribedUserFragment(instance, getSubscribedUserFragment());
    return instance;
  }

  /**
   * Base members are filled before the subscription-specific preferences, matching the
   * superclass-first order used throughout.
   */
  private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SubscriptionActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The service gets only preferences. It receives no application, mediator or download manager
   * from here.
   */
  private PaymentVerificationService injectPaymentVerificationService(
      PaymentVerificationService instance) {
    PaymentVerificationService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This fragment and TransparentFragment need nothing beyond the three BaseAppFragment members.
   */
  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Titles and tab images come from separate module calls. Any pairing between the two lists by
   * index is the module's to keep, not this method's.
   */
  private VideoLibraryFragment injectVideoLibraryFragment(VideoLibraryFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoLibraryFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    VideoLibraryFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    VideoLibraryFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    VideoLibraryFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoLibraryFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The bundle comes from the module rather than from fragment arguments, so the fragment sees
   * whatever the module provides at injection time.
   */
  private QuizPhaseFragment injectQuizPhaseFragment(QuizPhaseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizPhaseFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    QuizPhaseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizPhaseFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizPhaseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The application and preferences are injected through both the base setters and the fragment's
   * own setters, each with its own provider call.
   */
  private EmptyQbankFragment injectEmptyQbankFragment(EmptyQbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyQbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EmptyQbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The mediator, application and preferences each reach this activity twice, once through the
   * RequestedOrientationActivity setters and again through its own. Each value comes from a
   * separate call.
   */
  private QOTDWebviewActivity injectQOTDWebviewActivity(QOTDWebviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    QOTDWebviewActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QOTDWebviewActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QOTDWebviewActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Adapters get no UI messages handler or download manager, only what they use directly.
   */
  private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
    QbankAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * None of the BaseAppFragment setters run for this fragment, so only its own application and
   * preferences are set here.
   */
  private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(
      QbankCurriculumPickerFragment instance) {
    QbankCurriculumPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This is the only place the offline content manager is handed out. It is fetched from its
   * provider each time a CourseTrinityFragment is injected.
   */
  private CourseTrinityFragment injectCourseTrinityFragment(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // As in VideoLibraryFragment, titles, tab images and pager utils come from three independent
    // module calls.
    CourseTrinityFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    CourseTrinityFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The course fragment is obtained while the activity is being injected, so the activity holds it
   * before its own code runs.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // getCourseTrinityFragment() is called per injection, and nothing here keeps a reference to
    // the fragment it returns.
    CourseActivity_MembersInjector.injectMedicalCourseFragment(instance, getCourseTrinityFragment());
    return instance;
  }

  private TopicReviewsFragment injectTopicReviewsFragment(TopicReviewsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicReviewsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private CourseAdapter injectCourseAdapter(CourseAdapter instance) {
    CourseAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    CourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private LecturesAdapter injectLecturesAdapter(LecturesAdapter instance) {
    LecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Image loading is the only dependency. It comes from getGlideWrapper() on each injection.
   */
  private TopicReviewCardViewAdapter injectTopicReviewCardViewAdapter(
      TopicReviewCardViewAdapter instance) {
    TopicReviewCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * This activity takes the widest set of members. After the base setters it gets its own handler,
   * tracker and rating helper. The mediator and preferences are set again through its own setters.
   */
  private MedicalVideoLectureActivity injectMedicalVideoLectureActivity(
      MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // A new handler per activity, independent of any fragment's handler.
    MedicalVideoLectureActivity_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    MedicalVideoLectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    MedicalVideoLectureActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MedicalVideoLectureActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    // The rating helper comes from its provider, so that field must already be assigned when a
    // video lecture activity is injected.
    MedicalVideoLectureActivity_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private TransparentFragment injectTransparentFragment(TransparentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * This fragment gets no BaseAppFragment setters. The bundle and intent both come from the
   * module, not from the hosting activity.
   */
  private CurriculumPickerCourseFragment injectCurriculumPickerCourseFragment(
      CurriculumPickerCourseFragment instance) {
    CurriculumPickerCourseFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerCourseFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The mediator is injected under the name injectMediator, separate from the moduleMediator
   * setters used by other classes.
   */
  private MedicineOnbordingFragment injectMedicineOnbordingFragment(
      MedicineOnbordingFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicineOnbordingFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicineOnbordingFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicineOnbordingFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Like PaymentActivity and TopicsActivity, this activity has only RequestedOrientationActivity
   * members filled.
   */
  private MedicineTopicsActivity injectMedicineTopicsActivity(MedicineTopicsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The application is set by both the base setter and the fragment's own setter, through separate
   * factory calls.
   */
  private TopicCoursesFragment injectTopicCoursesFragment(TopicCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicCoursesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  private TopicsActivity injectTopicsActivity(TopicsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }
}
