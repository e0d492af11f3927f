package de.selvivo.android;
import com.google.firebase.analytics.FirebaseAnalytics;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule;
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.GenericModule;
import de.selvivo.android.app.modules.viewmodules.GenericModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.LogoutModule;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SettingsModule;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SliderModule;
import de.selvivo.android.app.modules.viewmodules.SliderModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule;
import de.selvivo.android.app.modules.viewmodules.UnlockContentModule_MembersInjector;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter;
import de.selvivo.android.module.qbank.QbankHomeFragment;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.structure.CatalogsPickerFragment;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_MembersInjector;

import javax.inject.Provider;

/**
 * Implements AppComponent. Each public inject overload passes its argument to a private helper of
 * the same name, which writes dependencies into an object built elsewhere. The object must already
 * exist; nothing here constructs the targets.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read only in injectFirebaseAnalyticsTracker, through get() at the moment of injection rather
     * than when the component is set up. It must be assigned before the first tracker is injected,
     * or that call throws a NullPointerException.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
    /**
     * The one module instance behind every AppModule_*Factory call below. Application, intent and
     * connectivity manager therefore all come from this object, however many targets are injected.
     */
    private final AppModule appModule;

    /**
     * Java picks the overload from the argument's compile-time type. A subclass passed through a
     * variable of a base type lands on the base-type overload instead of its own.
     */
    @Override
    public void inject(RegularQuestionFragment context) {
        injectRegularQuestionFragment(context);
    }

    @Override
    public void inject(RegularQuizOverviewFragment context) {
        injectRegularQuizOverviewFragment(context);
    }

    @Override
    public void inject(DocumentsSearchResultsFragment context) {
        injectDocumentsSearchResultsFragment(context);
    }

    @Override
    public void inject(LectureListSearchResultFragment context) {
        injectLectureListSearchResultFragment(context);
    }

    @Override
    public void inject(MedicalSearchResultFragment context) {
        injectMedicalSearchResultFragment(context);
    }

    @Override
    public void inject(QuizQuestionsListSearchFragment context) {
        injectQuizQuestionsListSearchFragment(context);
    }

    @Override
    public void inject(QuizSearchResultFragment context) {
        injectQuizSearchResultFragment(context);
    }

    @Override
    public void inject(TopicReviewsSearchResultFragment context) {
        injectTopicReviewsSearchResultFragment(context);
    }

    @Override
    public void inject(UnlockContentActivity context) {
        injectUnlockContentActivity(context);
    }

    @Override
    public void inject(UnlockContentFragment context) {
        injectUnlockContentFragment(context);
    }

    @Override
    public void inject(VideoResultFragment context) {
        injectVideoResultFragment(context);
    }

    @Override
    public void inject(WhiteLabelSearchResultFragment context) {
        injectWhiteLabelSearchResultFragment(context);
    }

    @Override
    public void inject(SearchQuestionsAdapter context) {
        injectSearchQuestionsAdapter(context);
    }

    @Override
    public void inject(TopicReviewViewAdapter context) {
        injectTopicReviewViewAdapter(context);
    }

    @Override
    public void inject(FeedbackFragment context) {
        injectFeedbackFragment(context);
    }

    @Override
    public void inject(SettingsContainerActivity context) {
        injectSettingsContainerActivity(context);
    }

    @Override
    public void inject(SettingsFragment context) {
        injectSettingsFragment(context);
    }

    @Override
    public void inject(WebViewActivity context) {
        injectWebViewActivity(context);
    }

    @Override
    public void inject(SpacedRepetitionQuestionFragment context) {
        injectSpacedRepetitionQuestionFragment(context);
    }

    @Override
    public void inject(SpacedRepetitionQuizOverviewFragment context) {
        injectSpacedRepetitionQuizOverviewFragment(context);
    }

    @Override
    public void inject(ResetSpacedRepetitionDeckFragment context) {
        injectResetSpacedRepetitionDeckFragment(context);
    }

    @Override
    public void inject(BoughtCoursesFragment context) {
        injectBoughtCoursesFragment(context);
    }

    @Override
    public void inject(HomeActivity context) {
        injectHomeActivity(context);
    }

    @Override
    public void inject(ApiService context) {
        injectApiService(context);
    }

    @Override
    public void inject(PatientNotesActivity context) {
        injectPatientNotesActivity(context);
    }

    @Override
    public void inject(SelvivoRetryPolicy context) {
        injectSelvivoRetryPolicy(context);
    }

    /**
     * Shares the dispatch rule above. A fragment typed as BaseAppFragment at the call site is
     * handled here even if a more specific overload exists.
     */
    @Override
    public void inject(BaseAppFragment context) {
        injectBaseAppFragment(context);
    }

    @Override
    public void inject(TranslationSafeWebView context) {
        injectTranslationSafeWebView(context);
    }

    @Override
    public void inject(GlideWrapper context) {
        injectGlideWrapper(context);
    }

    @Override
    public void inject(AppSharedPreferences context) {
        injectAppSharedPreferences(context);
    }

    @Override
    public void inject(CategoryListAdapter context) {
        injectCategoryListAdapter(context);
    }

    @Override
    public void inject(CategoryPickerFragment context) {
        injectCategoryPickerFragment(context);
    }

    @Override
    public void inject(LibraryCorporateFragment context) {
        injectLibraryCorporateFragment(context);
    }

    @Override
    public void inject(CatalogsPickerFragment context) {
        injectCatalogsPickerFragment(context);
    }

    @Override
    public void inject(LibraryContentCardAdapter context) {
        injectLibraryContentCardAdapter(context);
    }

    @Override
    public void inject(DownloadedLecturesFragment context) {
        injectDownloadedLecturesFragment(context);
    }

    @Override
    public void inject(BaseCourseAdapter context) {
        injectBaseCourseAdapter(context);
    }

    @Override
    public void inject(BaseLecturesAdapter context) {
        injectBaseLecturesAdapter(context);
    }

    @Override
    public void inject(TopicsReviewsCardViewAdapter context) {
        injectTopicsReviewsCardViewAdapter(context);
    }

    /**
     * The parameter name differs from the other overloads, but the dispatch is the same: straight
     * to the matching helper.
     */
    @Override
    public void inject(FirebasePushMessagingService firebaseMessagingService) {
        injectFirebasePushMessagingService(firebaseMessagingService);
    }

    @Override
    public void inject(QbankHomeFragment context) {
        injectQbankHomeFragment(context);
    }

    @Override
    public void inject(EmptyQbankHomeFragment context) {
        injectEmptyQbankHomeFragment(context);
    }

    @Override
    public void inject(ExamPreparationActivity context) {
        injectExamPreparationActivity(context);
    }

    @Override
    public void inject(ExamPreparationCatalogsFragment context) {
        injectExamPreparationCatalogsFragment(context);
    }

    @Override
    public void inject(ExamPreparationCategoriesFragment context) {
        injectExamPreparationCategoriesFragment(context);
    }

    @Override
    public void inject(ExamPreparationItemsFragment context) {
        injectExamPreparationItemsFragment(context);
    }

    @Override
    public void inject(ExamSubCategoryListAdapter context) {
        injectExamSubCategoryListAdapter(context);
    }

    @Override
    public void inject(ExamItemListAdapter context) {
        injectExamItemListAdapter(context);
    }

    @Override
    public void inject(SRQuizQuestionsFragment context) {
        injectSRQuizQuestionsFragment(context);
    }

    @Override
    public void inject(AssignmentsStatusAdapter context) {
        injectAssignmentsStatusAdapter(context);
    }

    @Override
    public void inject(SelfAssignmentFragment context) {
        injectSelfAssignmentFragment(context);
    }

    @Override
    public void inject(LearningObjectivesFragment context) {
        injectLearningObjectivesFragment(context);
    }

    /**
     * View models are injected after construction like any other target. Their injected fields are
     * unset until this call has run.
     */
    @Override
    public void inject(LobbyViewModel context) {
        injectLobbyViewModel(context);
    }

    @Override
    public void inject(QbankCurriculumListAdapter context) {
        injectQbankCurriculumListAdapter(context);
    }

    /**
     * Same after-construction injection as the other view models. The billing view model's
     * injected members stay empty until its owner calls this.
     */
    @Override
    public void inject(BillingViewModel context) {
        injectBillingViewModel(context);
    }

    @Override
    public void inject(SubscriptionFragment context) {
        injectSubscriptionFragment(context);
    }

    @Override
    public void inject(PaymentFragment context) {
        injectPaymentFragment(context);
    }

    @Override
    public void inject(RestorePurchasesFragment context) {
        injectRestorePurchasesFragment(context);
    }

    @Override
    public void inject(PatientNotesFragment context) {
        injectPatientNotesFragment(context);
    }

    @Override
    public void inject(PatientNoteDataFragment context) {
        injectPatientNoteDataFragment(context);
    }

    @Override
    public void inject(MoreFragment context) {
        injectMoreFragment(context);
    }

    @Override
    public void inject(PatientNotesViewModel context) {
        injectPatientNotesViewModel(context);
    }

    @Override
    public void inject(NotesViewModel context) {
        injectNotesViewModel(context);
    }

    @Override
    public void inject(SyncAdapter context) {
        injectSyncAdapter(context);
    }

    @Override
    public void inject(NotesFragment context) {
        injectNotesFragment(context);
    }

    @Override
    public void inject(NursingSubscriptionActivity context) {
        injectNursingSubscriptionActivity(context);
    }

    @Override
    public void inject(NursingSubscriptionFragment context) {
        injectNursingSubscriptionFragment(context);
    }

    @Override
    public void inject(VideoSliderActivity context) {
        injectVideoSliderActivity(context);
    }

    @Override
    public void inject(HeyFlowActivity context) {
        injectHeyFlowActivity(context);
    }

    /**
     * Fills only the application field. The call returns the same instance so callers can inject
     * and use it in one expression.
     */
    private AppSharedPreferences injectAppSharedPreferences(
            AppSharedPreferences instance) {
        // The application is requested from the factory on every call, not cached in this class.
        // Two injections each ask appModule again.
        AppSharedPreferences_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Preferences are set before the connectivity manager. Both are plain field writes, and
     * neither reads the other in the code shown.
     */
    private SelvivoApplication injectSelvivoApplication(SelvivoApplication selvivoApplication) {
        // getAppSharedPreferences is also used by injectBookmatcherBookPageModule. Changing what
        // it returns affects both consumers.
        SelvivoApplication_MembersInjector.injectAppSharedPreferences(selvivoApplication, getAppSharedPreferences());
        SelvivoApplication_MembersInjector.injectConnectivityManager(selvivoApplication,
                AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));
        return selvivoApplication;
    }

    /**
     * GenericModule receives just an intent from appModule. The view-module helpers below take it
     * through getGenericModule rather than building their own.
     */
    private GenericModule injectGenericModule(GenericModule instance) {
        GenericModule_MembersInjector.injectIntent(instance,
                AppModule_ProvideIntentFactory.provideIntent(appModule));
        return instance;
    }

    /**
     * Same two-step pattern as every view module below: application first, then the GenericModule
     * from getGenericModule. Only BookmatcherBookPageModule adds a third step.
     */
    private SingleHomeModule injectSingleHomeModule(SingleHomeModule instance) {
        SingleHomeModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        // The GenericModule is fetched per call. Whether modules share one instance depends on
        // getGenericModule, not on this helper.
        SingleHomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * The name is used as it stands; it must match the class and its members injector exactly.
     */
    private MedicineOnbordingModule injectMedicineOnbordingModule(MedicineOnbordingModule instance) {
        MedicineOnbordingModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        MedicineOnbordingModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private MedicalCourseLevelModule injectMedicalCourseLevelModule(
            MedicalCourseLevelModule instance) {
        MedicalCourseLevelModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        MedicalCourseLevelModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private MedicalLectureModule injectMedicalLectureModule(MedicalLectureModule instance) {
        MedicalLectureModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        MedicalLectureModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SettingsModule injectSettingsModule(SettingsModule instance) {
        SettingsModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SettingsModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SubscriptionModule injectSubscriptionModule(SubscriptionModule instance) {
        SubscriptionModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SubscriptionModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SubscribedUserModule injectSubscribedUserModule(SubscribedUserModule instance) {
        SubscribedUserModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SubscribedUserModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * Identical in shape to the other view-module helpers. A new dependency on one of them must be
     * added to its own MembersInjector call list here.
     */
    private MedicalConfirmationModule injectMedicalConfirmationModule(
            MedicalConfirmationModule instance) {
        MedicalConfirmationModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        MedicalConfirmationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private UnlockContentModule injectUnlockContentModule(UnlockContentModule instance) {
        UnlockContentModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        UnlockContentModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * The only view module that also takes AppSharedPreferences. The order is application,
     * preferences, then GenericModule, one field write each.
     */
    private BookmatcherBookPageModule injectBookmatcherBookPageModule(
            BookmatcherBookPageModule instance) {
        BookmatcherBookPageModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        // Uses the same preferences accessor as SelvivoApplication, so both see whatever
        // getAppSharedPreferences returns.
        BookmatcherBookPageModule_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
        BookmatcherBookPageModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private LogoutModule injectLogoutModule(LogoutModule instance) {
        LogoutModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        LogoutModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private BookmarkListModule injectBookmarkListModule(BookmarkListModule instance) {
        BookmarkListModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BookmarkListModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private FreeTrialOnDemandModule injectFreeTrialOnDemandModule(
            FreeTrialOnDemandModule instance) {
        FreeTrialOnDemandModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        FreeTrialOnDemandModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private SliderModule injectSliderModule(SliderModule instance) {
        SliderModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SliderModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private RegistrationModule injectRegistrationModule(RegistrationModule instance) {
        RegistrationModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RegistrationModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * The analytics instance comes from the provider, not from appModule. The tracker's field is
     * null if the provider yields null.
     */
    private FirebaseAnalyticsTracker injectFirebaseAnalyticsTracker(
            FirebaseAnalyticsTracker instance) {
        // get() runs once per injected tracker. Whether several trackers share one
        // FirebaseAnalytics object depends on how the provider was built.
        FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(instance,
                provideFirebaseAnalyticsProvider.get());
        // Returned for chaining only; the public inject overloads ignore these return values.
        return instance;
    }
}
