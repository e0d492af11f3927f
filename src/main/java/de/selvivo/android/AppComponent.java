/*
 * Declares the app's root Dagger graph: Dagger builds an implementation of this interface from the
 * three listed modules, and every method is a members-injection entry point. Each inject call
 * takes an object that was already constructed elsewhere and fills its @Inject fields and methods
 * from the graph; Dagger never creates the argument itself. Objects share the graph's @Singleton
 * bindings only when they are injected through the same component instance, so the component has
 * to be built once and reused for those bindings to stay single. Any @Inject field in a listed
 * type stays null until its owner is passed to the matching method.
 */
package de.selvivo.android;

import dagger.Component;

import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.lobby.LobbyViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.module.home.DynamicLinksHelper;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.CommentsAdapter;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankHomeFragment;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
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
import de.selvivo.android.module.settings.MenuOptionsActivity;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.structure.CatalogsPickerFragment;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.module.structure.CourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.realm.migration.DatabaseExtractManager;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import javax.inject.Singleton;

/**
 * All classes to inject should be listed here.
 */
@Singleton
@Component(modules = {AppModule.class, BindingsModule.class, RepositoryModule.class})
public interface AppComponent {

    // SelvivoApplication, AppModule, BindingsModule and FirebasePushMessagingService have no
    // import because they sit in this same package. Moving any of them to another package means
    // adding an import here, or this interface stops compiling.
    void inject(SelvivoApplication application);

    // Non-UI helpers such as these migration types follow the same rule as screens. They receive
    // injected members only when handed to their overload, so code that constructs them must call
    // it before it touches any injected field.
    void inject(DatabaseExtractManager manager);

    // Because the component is @Singleton, its modules may only contribute unscoped or @Singleton
    // bindings. A binding with any other scope makes the graph fail to build, and that check
    // covers every type listed below.
    void inject(SelvivoMigration migration);

    // Java picks the overload from the argument's compile-time type, so an activity must be passed
    // as its own class to reach this method. Passing it through a supertype reference selects that
    // supertype's overload, or fails to compile if no overload accepts it.
    void inject(HomeActivity homeActivity);

    void inject(AutoLoginActivity autoLoginActivity);

    // Dagger checks every listed type when it builds the graph. If CourseActivity, or any other
    // type here, declares an @Inject field whose type no module binds and no @Inject constructor
    // provides, the build fails instead of leaving the field null at run time.
    void inject(CourseActivity courseActivity);

    void inject(MedicalVideoLectureActivity medicalVideoLectureActivity);

    void inject(TopicsActivity activity);

    void inject(MedicineTopicsActivity activity);

    void inject(HomeMedActivity activity);

    void inject(SubscriptionActivity activity);

    void inject(UnlockContentActivity activity);

    void inject(SearchActivity activity);

    void inject(DiscoverModalActivity activity);

    void inject(DiscoverVerticalActivity activity);

    // Members injection also fills @Inject fields inherited from superclasses, so a subclass
    // listed here gets its own fields and its parents' fields in one call. Calling a superclass
    // overload on the same object afterwards would assign the parent fields again, giving unscoped
    // bindings a fresh instance.
    void inject(LectureActivity activity);

    void inject(QuizOverviewActivity activity);

    void inject(QuizActivity activity);

    void inject(BookPageSearchResultsActivity activity);

    void inject(BookListActivity activity);

    void inject(EnterBookPageActivity activity);

    void inject(ScanSearchResultsActivity activity);

    void inject(ScanPageActivity activity);

    void inject(ScanLimitReachedTransparentActivity activity);

    void inject(WebViewActivity activity);

    void inject(SettingsContainerActivity activity);

    void inject(MenuOptionsActivity activity);

    // Injected fields belong to the instance. Any listed object that is recreated as a new
    // instance starts with those fields null and needs its own call again, because nothing is
    // carried over from the old object.
    void inject(BoughtCoursesFragment fragment);

    void inject(CurriculumPickerCourseFragment fragment);

    void inject(CurriculumPickerLibraryFragment fragment);

    void inject(FeedbackFragment fragment);

    // For service types Dagger only fills members and does not manage their lifetime. Two
    // instances injected separately share the @Singleton-scoped bindings, but each gets its own
    // new object for every unscoped binding.
    void inject(CoursesContentService service);

    void inject(PaymentVerificationService service);

    void inject(ApiService service);

    void inject(SubscribedUserActivity activity);

    void inject(MedicalConfirmAccountActivity activity);

    void inject(RegisterActivity registerActivity);

    void inject(SelfAssignmentFragment fragment);

    void inject(RegularQuestionFragment fragment);

    void inject(RegularQuizOverviewFragment fragment);

    void inject(FinalExamFragment fragment);

    void inject(CourseDeciderFragment fragment);

    void inject(WhiteLabelSearchResultFragment fragment);

    void inject(MedicalSearchResultFragment fragment);

    // Adapters and views are injected the same way as screens and draw from the same graph. An
    // adapter and the screen hosting it therefore see one shared instance of any @Singleton
    // dependency, as long as both are injected through this component.
    void inject(SubportalGridViewAdapter adapter);

    void inject(SelectableCoursesCardViewAdapter adapter);

    void inject(LearnCourseFragment fragment);

    void inject(LecturesCardViewAdapter adapter);

    void inject(DescriptionModalFragment modal);

    void inject(ResetSpacedRepetitionDeckFragment fragment);

    void inject(PaymentFragment fragment);

    void inject(TopicReviewsFragment fragment);

    void inject(HomeContentFragment fragment);

    void inject(VideoLibraryFragment fragment);

    // This CoursesCardViewAdapter is the discover.adapter class taken from the imports. A class
    // with the same name in search.adapter gets its own overload further down under its full name,
    // because Java cannot import two types with one simple name.
    void inject(CoursesCardViewAdapter adapter);

    void inject(SubscribeNowQbankFragment fragment);

    void inject(QuestionListQuizFragment fragment);

    void inject(QuizQuestionsListSearchFragment fragment);

    void inject(LearningObjectivesFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(QOTDWebviewActivity activity);

    // Injecting a fragment does not inject its host activity or its child objects. Each object
    // with @Inject members needs its own call, even when the fragment and the activity use the
    // same dependencies.
    void inject(QbankFragment fragment);

    void inject(QbankCurriculumPickerFragment fragment);

    void inject(QbankCurriculumListAdapter adapter);

    void inject(QbankWebViewFragment webViewFragment);

    void inject(UnlockContentFragment fragment);

    void inject(NoBookPageSearchResultsFragment fragment);

    void inject(CourseDetailsFragment fragment);

    void inject(FreeTrialOnDemandActivity freeTrialOnDemandActivity);

    void inject(RestorePurchasesFragment fragment);

    void inject(SubscriptionFragment fragment);

    void inject(FirebasePushMessagingService service);

    void inject(StudyPlannerChart chart);

    void inject(VideoSliderActivity activity);

    // View models listed here get their @Inject fields from this call, not from being constructed.
    // Whichever code creates one must call inject before the view model's first use of an injected
    // member.
    void inject(BillingViewModel viewModel);

    void inject(NursingSubscriptionActivity activity);

    void inject(NursingSubscriptionFragment fragment);

    void inject(CourseInformationViewModel viewModel);

    void inject(HeyFlowActivity activity);

    void inject(MoreFragment fragment);

    void inject(NotesFragment fragment);

    // NotesFragment and NotesViewModel each have their own overload because injecting the fragment
    // never reaches objects it merely holds. The view model stays uninjected until it is itself
    // passed to this method.
    void inject(NotesViewModel viewModel);

    void inject(LobbyViewModel viewModel);

    void inject(PatientNoteDataFragment fragment);

    void inject(PatientNotesActivity activity);

    void inject(PatientNotesFragment fragment);

    // The patient-notes types follow the same split. Activity, fragments and view model each need
    // a separate inject call, and their order matters only where one reads another's injected
    // field.
    void inject(PatientNotesViewModel viewModel);

    // Overloads are matched by exact parameter type, never by parameter name. Names such as
    // receiver or syncAdapter therefore have no effect on which method callers reach or what
    // Dagger injects.
    void inject(ConnectionChangeReceiver receiver);

    void inject(DownloadManagerReceiver receiver);

    void inject(SyncAdapter syncAdapter);

    void inject(AuthenticationActivity activity);

    void inject(ConfirmAccountActivity activity);

    void inject(ConfirmAccountFragment fragment);

    void inject(ForgotPasswordActivity activity);

    void inject(LoginActivity activity);

    void inject(LogoutActivity activity);

    void inject(MedicalConfirmAccountFragment fragment);

    void inject(MedicalSocialLoginConfirmAccountFragment fragment);

    void inject(RegistrationModalActivity activity);

    void inject(RegistrationPreviewFragment fragment);

    void inject(SSOLoginActivity activity);

    void inject(SliderActivity activity);

    void inject(VerifyEmailOptionsActivity activity);

    void inject(VerifyEmailOptionsFragment fragment);

    // Both authentication-side services are injected like the services above. They receive
    // singletons shared with every screen injected through this same component instance.
    void inject(AuthenticationService service);

    void inject(ActiveUserService service);

    void inject(BookmarkListActivity activity);

    void inject(BookmarkListFragment fragment);

    void inject(BookmarksFragment fragment);

    void inject(MultipleBookmarkSelectionFragment fragment);

    void inject(MultipleBookmarkSelectionListActivity activity);

    void inject(QuizBookmarksFragment fragment);

    void inject(BookmarksAdapter adapter);

    void inject(SelectBookmarkListAdapter adapter);

    void inject(BookListAdapter adapter);

    void inject(BookmatcherFragment fragment);

    void inject(NoScanResultsFragment fragment);

    void inject(ScanResultsFragment fragment);

    void inject(CourseDeciderActivity activity);

    void inject(LearnCourseActivity activity);

    void inject(CourseExpandableListAdapter adapter);

    void inject(OfflineCoursesCardViewAdapter adapter);

    void inject(DiscoverCourseContentFragment fragment);

    void inject(DiscoverSubportalsFragment fragment);

    void inject(DiscoverVerticalFragment fragment);

    void inject(ReviewsModalFragment fragment);

    void inject(SearchResultFragment fragment);

    void inject(SearchResultContentGridViewAdapter adapter);

    void inject(FreeTrialOnDemandFragment fragment);

    void inject(AssignmentsAdapter adapter);

    void inject(AssignmentsFragment fragment);

    void inject(CurriculumContentCardAdapter adapter);

    void inject(DownloadedLecturesFragment fragment);

    void inject(DynamicLinksHelper helper);

    void inject(EmptyHomeFragment fragment);

    void inject(HomeCardsAdapter adapter);

    void inject(HomeFragment fragment);

    void inject(LibraryContentCardAdapter adapter);

    void inject(RecommendedLecturesAdapter adapter);

    void inject(SchedulesAdapter adapter);

    void inject(UserFreeTrialFragment fragment);

    void inject(PromoVideoView view);

    void inject(DlmsCardViewAdapter adapter);

    void inject(TopicsReviewsCardViewAdapter adapter);

    void inject(CardChapterFragment fragment);

    void inject(CardCommentsFragment fragment);

    void inject(CardDlmsFragment fragment);

    void inject(CardNotesFragment fragment);

    void inject(CardQuizFragment fragment);

    void inject(CommentsAdapter adapter);

    void inject(SRQuizQuestionsFragment fragment);

    // Exoplayer here is the class from this project's lecture.player package, as the import shows.
    // Injection fills only the @Inject members that class and its superclasses declare.
    void inject(Exoplayer player);

    void inject(NextLectureView view);

    void inject(LectureQuizOverviewFragment fragment);

    void inject(QuestionFragment fragment);

    void inject(CourseTrinityFragment fragment);

    void inject(AssignmentsStatusAdapter adapter);

    // If CourseAdapter or LecturesAdapter extends one of these base adapters, Java picks the most
    // specific overload for a reference typed as the subclass. A reference typed as the base class
    // lands here and receives only the base class's injected members.
    void inject(BaseCourseAdapter adapter);

    void inject(BaseLecturesAdapter adapter);

    void inject(CourseAdapter adapter);

    void inject(LecturesAdapter adapter);

    void inject(TopicReviewCardViewAdapter adapter);

    void inject(TransparentFragment fragment);

    void inject(MedicineOnbordingFragment fragment);

    void inject(TopicCoursesFragment fragment);

    void inject(TopicsFragment fragment);

    void inject(PaymentActivity activity);

    void inject(SubscribedUserFragment fragment);

    void inject(EmptyQbankFragment fragment);

    void inject(EmptyQbankHomeFragment fragment);

    void inject(ExamPreparationActivity activity);

    void inject(ExamPreparationCatalogsFragment fragment);

    void inject(ExamPreparationCategoriesFragment fragment);

    void inject(ExamPreparationItemsFragment fragment);

    void inject(QbankAdapter adapter);

    void inject(QbankHomeFragment fragment);

    void inject(ExamCategoryListAdapter adapter);

    void inject(ExamItemListAdapter adapter);

    void inject(ExamSubCategoryListAdapter adapter);

    void inject(ExamSummaryCategoryCardAdapter adapter);

    void inject(LectureQuizFragment fragment);

    void inject(DocumentsSearchResultsFragment fragment);

    void inject(LectureListSearchResultFragment fragment);

    void inject(QuizSearchResultFragment fragment);

    void inject(TopicReviewsSearchResultFragment fragment);

    void inject(VideoResultFragment fragment);

    // The full package name tells this overload apart from the discover.adapter class of the same
    // simple name. Dropping the qualifier would turn it into a second method with the imported
    // type, which does not compile.
    void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter adapter);

    void inject(SearchQuestionsAdapter adapter);

    void inject(TopicReviewViewAdapter adapter);

    // The two spaced-repetition fragments are injected independently. Any state they share must
    // come through a @Singleton binding, since unscoped bindings give each fragment its own
    // object.
    void inject(SpacedRepetitionQuestionFragment fragment);

    void inject(SpacedRepetitionQuizOverviewFragment fragment);

    void inject(CatalogsPickerFragment fragment);

    void inject(CategoryPickerFragment fragment);

    void inject(CourseFragment fragment);

    void inject(LibraryCorporateFragment fragment);

    void inject(QuizPhaseFragment fragment);

    void inject(CategoryListAdapter adapter);

    void inject(SelvivoRetryPolicy retryPolicy);

    // A subclass reference typed as BaseAppFragment reaches this overload. Dagger then injects
    // only members declared in BaseAppFragment and its supertypes, leaving @Inject fields that
    // exist only in the subclass null.
    void inject(BaseAppFragment fragment);

    // BaseFragment has the same rule: subclass-only @Inject fields are filled only through an
    // overload taking that subclass. A new fragment that declares its own injected fields needs
    // its own entry in this interface.
    void inject(BaseFragment fragment);

    void inject(RequestedOrientationActivity activity);

    void inject(TranslationSafeWebView webView);

    // If GlideWrapper extends ImageWrapper, a reference typed as ImageWrapper selects the next
    // overload. It then misses whatever GlideWrapper alone declares for injection.
    void inject(GlideWrapper wrapper);

    void inject(ImageWrapper wrapper);

    void inject(AppSharedPreferences preferences);

    // The argument's compile-time type decides between this overload and the AppSharedPreferences
    // one. A reference typed as the interface lands here even when the object is an
    // AppSharedPreferences, and Dagger injects only what the interface type declares.
    void inject(IAppSharedPreferences preferences);

    // The order of methods has no effect on the graph, so a new type to inject can be added
    // anywhere in this interface. Each parameter type may appear only once, because two overloads
    // with the same signature do not compile.
    void inject(PagerUtils pagerUtils);

}
