package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.core.repository.user.UserRepository_Factory;
import de.selvivo.android.app.modules.module_mediators.MedicalWLMediator;
import de.selvivo.android.app.modules.module_mediators.MedicalWLMediator_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_Factory;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_Factory;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_Factory;
import de.selvivo.android.app.modules.viewmodules.GenericModule;
import de.selvivo.android.app.modules.viewmodules.GenericModule_Factory;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_Factory;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_Factory;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_Factory;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_Factory;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_Factory;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule_Factory;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule_Factory;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper_Factory;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_Factory;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_Factory;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_Factory;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ApplicationDownloadManager_Factory;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.course.download.DownloadConsumer_Factory;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.download.OfflineContentManager_Factory;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_Factory;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_Factory;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_Factory;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_Factory;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_Factory;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment_Factory;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_Factory;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_Factory;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscribedUserFragment_Factory;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankFragment_Factory;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_Factory;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.UnlockContentFragment_Factory;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_Factory;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_Factory;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_Factory;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.GlideWrapper_Factory;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_Factory;
import de.selvivo.android.utils.UIMessagesHandler_Factory;

import javax.inject.Provider;

/**
 * Generated Dagger component that wires the application's modules, repositories and
 * download helpers: it creates their providers, then builds the fragments and modules
 * through small private getters.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for getters that call module methods directly rather than through a provider. initialize
   * reads its own parameter, so assigning this field first is not needed there.
   */
  private final AppModule appModule;

  /**
   * Every provider field below is assigned exactly once, in initialize, during construction. None
   * is reassigned afterwards.
   */
  private Provider<SingleHomeModule> singleHomeModuleProvider;

  private Provider<MedicineOnbordingModule> medicineOnbordingModuleProvider;

  private Provider<MedicalCourseLevelModule> medicalCourseLevelModuleProvider;

  private Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private Provider<SettingsModule> settingsModuleProvider;

  private Provider<SubscriptionModule> subscriptionModuleProvider;

  private Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private Provider<MedicalConfirmationModule> medicalConfirmationModuleProvider;

  private Provider<UnlockContentModule> unlockContentModuleProvider;

  private Provider<BookmatcherBookPageModule> bookmatcherBookPageModuleProvider;

  private Provider<LogoutModule> logoutModuleProvider;

  private Provider<BookmarkListModule> bookmarkListModuleProvider;

  private Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private Provider<SliderModule> sliderModuleProvider;

  private Provider<RegistrationModule> registrationModuleProvider;

  private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private Provider<VideoSliderModule> videoSliderModuleProvider;

  private Provider<HeyFlowModule> heyFlowModuleProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MedicalWLMediator> medicalWLMediatorProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<SelvivoApplication> provideApplicationProvider;

  private Provider<DownloadManager> provideDownloadServiceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private Provider<DownloadConsumer> downloadConsumerProvider;

  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  private Provider<Intent> provideIntentProvider;

  private Provider<GenericModule> genericModuleProvider;

  private Provider<RequestQueue> provideApiServiceProvider;

  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;

  private Provider<NotesDataSource> provideNotesRepositoryProvider;

  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<OfflineContentManager> offlineContentManagerProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * Private so the only way in is builder(). The module passed here supplies every platform object
   * and repository this component hands out.
   */
  private DaggerAppComponent(AppModule builder) {
    this.appModule = builder;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder. Each component it builds has its own set of scoped
   * singletons, so two components never share instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * getAppSharedPreferences and the getters below build a new object on every call. Nothing they
   * return is cached.
   */
  @SuppressWarnings("unchecked")
  private AppSharedPreferences getAppSharedPreferences() {
    // Calls the module method directly instead of going through the provider fields. Each call
    // builds a new AppSharedPreferences, separate from any instance appSharedPreferencesProvider
    // creates. Its SharedPreferences argument comes from a fresh module call.
    return injectAppSharedPreferences(AppSharedPreferences_Factory.newInstance(
        AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule)));
  }

  @SuppressWarnings("unchecked")
  private GenericModule getGenericModule() {
    // newInstance() only runs the constructor, so it takes no provider arguments. The values that
    // create() receives as providers (here the Intent) are set afterwards by the inject call
    // wrapped around it. Returning the bare newInstance() result would leave those fields unset.
    return injectGenericModule(GenericModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SingleHomeModule getSingleHomeModule() {
    return injectSingleHomeModule(SingleHomeModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicineOnbordingModule getMedicineOnbordingModule() {
    return injectMedicineOnbordingModule(MedicineOnbordingModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalCourseLevelModule getMedicalCourseLevelModule() {
    return injectMedicalCourseLevelModule(MedicalCourseLevelModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalLectureModule getMedicalLectureModule() {
    return injectMedicalLectureModule(MedicalLectureModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SettingsModule getSettingsModule() {
    return injectSettingsModule(SettingsModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SubscriptionModule getSubscriptionModule() {
    return injectSubscriptionModule(SubscriptionModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SubscribedUserModule getSubscribedUserModule() {
    return injectSubscribedUserModule(SubscribedUserModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalConfirmationModule getMedicalConfirmationModule() {
    return injectMedicalConfirmationModule(MedicalConfirmationModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private UnlockContentModule getUnlockContentModule() {
    return injectUnlockContentModule(UnlockContentModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private BookmatcherBookPageModule getBookmatcherBookPageModule() {
    return injectBookmatcherBookPageModule(BookmatcherBookPageModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private LogoutModule getLogoutModule() {
    return injectLogoutModule(LogoutModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private BookmarkListModule getBookmarkListModule() {
    return injectBookmarkListModule(BookmarkListModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private FreeTrialOnDemandModule getFreeTrialOnDemandModule() {
    return injectFreeTrialOnDemandModule(FreeTrialOnDemandModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SliderModule getSliderModule() {
    return injectSliderModule(SliderModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private RegistrationModule getRegistrationModule() {
    return injectRegistrationModule(RegistrationModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private FirebaseAnalyticsTracker getFirebaseAnalyticsTracker() {
    return injectFirebaseAnalyticsTracker(FirebaseAnalyticsTracker_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private VideoSliderModule getVideoSliderModule() {
    return injectVideoSliderModule(VideoSliderModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private HeyFlowModule getHeyFlowModule() {
    return injectHeyFlowModule(HeyFlowModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalWLMediator getMedicalWLMediator() {
    return injectMedicalWLMediator(MedicalWLMediator_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalSocialLoginConfirmAccountFragment getMedicalSocialLoginConfirmAccountFragment() {
    return injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private VerifyEmailOptionsFragment getVerifyEmailOptionsFragment() {
    return injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private GlideWrapper getGlideWrapper() {
    return injectGlideWrapper(GlideWrapper_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private FreeTrialOnDemandFragment getFreeTrialOnDemandFragment() {
    return injectFreeTrialOnDemandFragment(FreeTrialOnDemandFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private AssignmentsFragment getAssignmentsFragment() {
    return injectAssignmentsFragment(AssignmentsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private UserFreeTrialFragment getUserFreeTrialFragment() {
    return injectUserFreeTrialFragment(UserFreeTrialFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SettingsFragment getSettingsFragment() {
    return injectSettingsFragment(SettingsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private EmptyHomeFragment getEmptyHomeFragment() {
    return injectEmptyHomeFragment(EmptyHomeFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private ResetSpacedRepetitionDeckFragment getResetSpacedRepetitionDeckFragment() {
    return injectResetSpacedRepetitionDeckFragment(ResetSpacedRepetitionDeckFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SpacedRepetitionQuizOverviewFragment getSpacedRepetitionQuizOverviewFragment() {
    return injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private HomeContentFragment getHomeContentFragment() {
    return injectHomeContentFragment(HomeContentFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private HomeFragment getHomeFragment() {
    return injectHomeFragment(HomeFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private BookmatcherFragment getBookmatcherFragment() {
    return injectBookmatcherFragment(BookmatcherFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private QbankFragment getQbankFragment() {
    return injectQbankFragment(QbankFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalSearchResultFragment getMedicalSearchResultFragment() {
    return injectMedicalSearchResultFragment(MedicalSearchResultFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private CourseTrinityFragment getCourseTrinityFragment() {
    return injectCourseTrinityFragment(CourseTrinityFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SubscribedUserFragment getSubscribedUserFragment() {
    return injectSubscribedUserFragment(SubscribedUserFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private UnlockContentFragment getUnlockContentFragment() {
    return injectUnlockContentFragment(UnlockContentFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private WhiteLabelSearchResultFragment getWhiteLabelSearchResultFragment() {
    return injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment_Factory.newInstance());
  }

  /**
   * Order is load-bearing. Each create() call captures the provider fields as they are at that
   * moment. Moving a line above the line that assigns one of its inputs would hand the factory a
   * null provider, and it would fail only when first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule builder) {
    // DoubleCheck.provider makes a binding scoped. The first get() builds the instance under a
    // lock, and every later get() on this component returns that same object. Providers created
    // without it build a new instance on every get().
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder));
    // Unscoped, so every get() asks the module again. Whether that yields one shared application
    // object depends on the module.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder);
    // Scoped: every download class built here receives the same DownloadManager.
    this.provideDownloadServiceProvider = DoubleCheck.provider(AppModule_ProvideDownloadServiceFactory.create(builder));
    // Unscoped: each AppSharedPreferences built by the provider below triggers its own module
    // call.
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(builder);
    // The arguments must stay in the factory's parameter order: SharedPreferences first,
    // application second. Both providers above must already be assigned.
    this.appSharedPreferencesProvider = AppSharedPreferences_Factory.create(provideSharedPreferencesProvider, provideApplicationProvider);
    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(builder);
    // Unscoped, and the Intent provider is unscoped too. Each module below therefore gets its own
    // GenericModule holding its own Intent, so state in one is not seen by another.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);
    this.singleHomeModuleProvider = SingleHomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicineOnbordingModuleProvider = MedicineOnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalCourseLevelModuleProvider = MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalLectureModuleProvider = MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.settingsModuleProvider = SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.subscriptionModuleProvider = SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.subscribedUserModuleProvider = SubscribedUserModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalConfirmationModuleProvider = MedicalConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.unlockContentModuleProvider = UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // Unlike its neighbours, this module also needs appSharedPreferencesProvider, which is why
    // that provider is assigned near the top.
    this.bookmatcherBookPageModuleProvider = BookmatcherBookPageModule_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, genericModuleProvider);
    this.logoutModuleProvider = LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.bookmarkListModuleProvider = BookmarkListModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.freeTrialOnDemandModuleProvider = FreeTrialOnDemandModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.sliderModuleProvider = SliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.registrationModuleProvider = RegistrationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // The tracker itself is unscoped, but all trackers share the single scoped FirebaseAnalytics
    // from line 406.
    this.firebaseAnalyticsTrackerProvider = FirebaseAnalyticsTracker_Factory.create(provideFirebaseAnalyticsProvider);
    this.videoSliderModuleProvider = VideoSliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.heyFlowModuleProvider = HeyFlowModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // The mediator is unscoped and takes twenty providers in the factory's fixed order. Every
    // get() builds a new mediator. Building one creates the unscoped modules it receives from
    // these providers, with their own GenericModule and Intent. All twenty providers must be
    // assigned above this line.
    this.medicalWLMediatorProvider = MedicalWLMediator_Factory.create(singleHomeModuleProvider, medicineOnbordingModuleProvider, medicalCourseLevelModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, provideApplicationProvider, medicalConfirmationModuleProvider, unlockContentModuleProvider, bookmatcherBookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, sliderModuleProvider, registrationModuleProvider, firebaseAnalyticsTrackerProvider, videoSliderModuleProvider, heyFlowModuleProvider);
    // Scoped, so the one UserRepository holds whatever mediator it obtains from the unscoped
    // provider. That mediator is not necessarily the same one other consumers get.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(medicalWLMediatorProvider));
    // Scoped. It depends on the scoped DownloadManager and UserRepository, so every holder of this
    // consumer shares those two as well.
    this.downloadConsumerProvider = DoubleCheck.provider(DownloadConsumer_Factory.create(provideApplicationProvider, provideDownloadServiceProvider, appSharedPreferencesProvider, userRepositoryProvider));
    // Receives the mediator provider rather than a mediator. Each get() it makes builds a new
    // mediator rather than reusing the one inside UserRepository.
    this.applicationDownloadManagerProvider = DoubleCheck.provider(ApplicationDownloadManager_Factory.create(downloadConsumerProvider, appSharedPreferencesProvider, provideApplicationProvider, medicalWLMediatorProvider));
    // The UIMessagesHandler provider is created inline and stored nowhere. OfflineContentManager
    // is scoped, so this provider is consulted only while that single instance is built.
    this.offlineContentManagerProvider = DoubleCheck.provider(OfflineContentManager_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, UIMessagesHandler_Factory.create(), applicationDownloadManagerProvider));
    // Scoped, but the tracker provider it wraps is unscoped. Each tracker it obtains is a new
    // object backed by the shared FirebaseAnalytics.
    this.appRatingHelperProvider = DoubleCheck.provider(AppRatingHelper_Factory.create(appSharedPreferencesProvider, firebaseAnalyticsTrackerProvider));
    // Built from the module alone, with no other bindings. Being scoped, the module method runs at
    // most once per component.
    this.provideBillingRepositoryProvider = DoubleCheck.provider(AppModule_ProvideBillingRepositoryFactory.create(builder));
    // Scoped, so the four repositories below share one RequestQueue. This line must precede them,
    // because each captures provideApiServiceProvider when created.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder));
    // The only repository here that also needs appSharedPreferencesProvider besides the request
    // queue.
    this.provideNotificationsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNotificationsRepositoryFactory.create(builder, provideApiServiceProvider, appSharedPreferencesProvider));
    // The assignment, patient-notes and notes repositories are all scoped and all depend only on
    // the module and the shared RequestQueue, so their relative order does not matter.
    this.provideAssignmentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAssignmentRepositoryFactory.create(builder, provideApiServiceProvider));
    this.providePatientNotesRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePatientNotesRepositoryFactory.create(builder, provideApiServiceProvider));
    this.provideNotesRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNotesRepositoryFactory.create(builder, provideApiServiceProvider));
  }
}
