/*
 * Builds and applies the application's dependency graph. Builder takes one AppModule, the private
 * constructor stores it and runs initialize, and each public inject overload passes its argument
 * to a private helper that writes that object's members through the generated members injectors.
 * The download classes, the user repository, the rating helper, the billing source, the
 * RequestQueue and the notes, notification and assignment repositories come from DoubleCheck
 * providers, so each exists once per component. Most other values are made per use:
 * getAppSharedPreferences, getMedicalWLMediator, getGlideWrapper, getFirebaseAnalyticsTracker and
 * the fragment getters build and inject a new object on every call, and every UIMessagesHandler is
 * created with new. The helpers read provider fields, so initialize has to complete before any
 * inject call, and the constructor ensures this.
 */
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
import de.selvivo.android.app.modules.viewmodules.BookmarkListModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.BookmatcherBookPageModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.FreeTrialOnDemandModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.GenericModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.LogoutModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalConfirmationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalCourseLevelModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicalLectureModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.MedicineOnbordingModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.RegistrationModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SettingsModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SliderModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscribedUserModule_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.SubscriptionModule_MembersInjector;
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
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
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
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.FirebaseAnalyticsTracker_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity_MembersInjector;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.autologin.service.ActiveUserService_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarkListFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.CourseDeciderFragment_MembersInjector;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.image.GlideWrapper_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.LearnCourseFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter_MembersInjector;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter_MembersInjector;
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
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.UserFreeTrialFragment_MembersInjector;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity;
import de.selvivo.android.app.presentation.billing.SubscriptionActivity_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity_MembersInjector;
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
import de.selvivo.android.app.presentation.lobby.LobbyViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity_MembersInjector;
import de.selvivo.android.module.home.DownloadedLecturesFragment_MembersInjector;
import de.selvivo.android.module.home.LibraryContentCardAdapter_MembersInjector;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationActivity_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment_MembersInjector;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankHomeFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter_MembersInjector;
import de.selvivo.android.module.structure.CatalogsPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.CategoryPickerFragment_MembersInjector;
import de.selvivo.android.module.structure.LibraryCorporateFragment_MembersInjector;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter_MembersInjector;
import de.selvivo.android.module.usercontents.HomeActivity_MembersInjector;
import de.selvivo.android.service.api.ApiService_MembersInjector;
import de.selvivo.android.service.api.SelvivoRetryPolicy_MembersInjector;
import de.selvivo.android.ui.TranslationSafeWebView_MembersInjector;
import dagger.internal.Preconditions;
import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.BillingViewModel_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity_MembersInjector;
import de.selvivo.android.app.presentation.home.MoreFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel_MembersInjector;
import de.selvivo.android.config.sync.SyncAdapter_MembersInjector;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.home.DynamicLinksHelper;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.payment.PaymentFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.CommentsAdapter;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.realm.migration.DatabaseExtractManager;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.autologin.AutoLoginActivity_MembersInjector;
import de.selvivo.android.ui.BaseFragment_MembersInjector;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardNotesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardQuizFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CommentsAdapter_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountFragment_MembersInjector;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver_MembersInjector;
import de.selvivo.android.realm.migration.DatabaseExtractManager_MembersInjector;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment_MembersInjector;
import de.selvivo.android.config.receivers.DownloadManagerReceiver_MembersInjector;
import de.selvivo.android.module.home.DynamicLinksHelper_Factory;
import de.selvivo.android.module.lecture.player.Exoplayer_MembersInjector;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment_MembersInjector;
import de.selvivo.android.module.home.HomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeMedActivity_MembersInjector;
import de.selvivo.android.module.lecture.LectureActivity_MembersInjector;
import de.selvivo.android.module.search.LectureListSearchResultFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.authentication.LogoutActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.search.MedicalSearchResultFragment_MembersInjector;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.lecture.PromoVideoView_MembersInjector;
import de.selvivo.android.module.qbank.QbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankWebViewFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuestionFragment_MembersInjector;
import de.selvivo.android.module.quiz.QuestionListQuizFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizActivity_MembersInjector;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment_MembersInjector;
import de.selvivo.android.module.search.QuizSearchResultFragment_MembersInjector;
import de.selvivo.android.module.home.RecommendedLecturesAdapter_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuestionFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment_MembersInjector;
import de.selvivo.android.module.authentication.SSOLoginActivity_MembersInjector;
import de.selvivo.android.module.home.SchedulesAdapter_MembersInjector;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter_MembersInjector;
import de.selvivo.android.realm.migration.SelvivoMigration_MembersInjector;
import de.selvivo.android.module.authentication.SliderActivity_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment_MembersInjector;
import de.selvivo.android.module.search.UnlockContentActivity_MembersInjector;
import de.selvivo.android.module.search.UnlockContentFragment_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_MembersInjector;
import de.selvivo.android.module.search.VideoResultFragment_MembersInjector;
import de.selvivo.android.module.settings.WebViewActivity_MembersInjector;
import de.selvivo.android.module.settings.MenuOptionsActivity;
import de.selvivo.android.module.settings.MenuOptionsActivity_MembersInjector;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.HeyFlowModule_MembersInjector;
import de.selvivo.android.app.modules.module_mediators.MedAppMediator_MembersInjector;
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule_MembersInjector;

/**
 * Generated Dagger component that wires the application's modules, repositories and
 * download helpers: it creates their providers, then builds the fragments and modules
 * through small private getters.
 *
 * Implements AppComponent. Each public inject overload passes its argument to a private helper of
 * the same name, which writes dependencies into an object built elsewhere. The object must already
 * exist; nothing here constructs the targets.
 *
 * Component that fills the injected members of each supported target. Every inject method writes
 * fields on the instance it is handed and returns that same instance, so a caller can inject and
 * keep using the object in one expression.
 *
 * Component that fills the injectable members of already-constructed fragments, activities,
 * adapters and services. Each inject method mutates the instance it is given and returns that same
 * object, so callers can inject and use it in one expression.
 *
 * Supplies dependencies by writing them into already-constructed activities, fragments, adapters
 * and a service, through their members injectors. Each inject method fills every member it knows
 * and hands back the same instance it received, so callers can keep using their own reference or
 * the returned one.
 *
 * Dagger-generated component that wires up the application. It injects dependencies into the
 * activities, fragments, view models and adapters, and provides the builder used to create the
 * component.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {
    /**
     * The one module instance behind every AppModule_*Factory call below. Application, intent and
     * connectivity manager therefore all come from this object, however many targets are injected.
     * Module-backed values are fetched by passing this module to a static factory method at each
     * injection step. No value from the module is held in a field of this class.
     * Fixed at construction. Every application value handed out below is requested from this module
     * again on each injection.
     * Every factory-provided value (application, bundle, intent, lists, pager utils) is taken from
     * this module at call time, so it cannot be null when any inject method is called.
     * Supplies the Application, Bundle, Intent, tab lists and chart manager. Each factory call below
     * delegates to this one module instance.
     * Set once when the component is built and never null, because build() refuses to run without
     * it. Every injected Application is taken from this module.
     * Kept for getters that call module methods directly rather than through a provider. initialize
     * reads its own parameter, so assigning this field first is not needed there.
     */
    private final AppModule appModule;

  /**
   * Every provider field below is assigned exactly once, in initialize, during construction. None
   * is reassigned afterwards.
   * The Provider fields must be assigned before any inject method runs. Methods such as
   * injectHomeActivity call get() on them directly, so an unset provider fails with a
   * NullPointerException.
   */
  private Provider<SingleHomeModule> singleHomeModuleProvider;

  /**
   * Used only in initialize, where it is passed to the MedicalWLMediator factory; no injector
   * calls get() on it. It is not wrapped in DoubleCheck, so nothing in this class memoizes what it
   * returns. getMedicalWLMediator builds its onboarding module through getMedicalOnbordingModule,
   * not through this provider.
   */
  private Provider<MedicineOnbordingModule> medicineOnbordingModuleProvider;

  private Provider<MedicalCourseLevelModule> medicalCourseLevelModuleProvider;

  private Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private Provider<SettingsModule> settingsModuleProvider;

  private Provider<SubscriptionModule> subscriptionModuleProvider;

  private Provider<SubscribedUserModule> subscribedUserModuleProvider;

  private Provider<MedicalConfirmationModule> medicalConfirmationModuleProvider;

  private Provider<UnlockContentModule> unlockContentModuleProvider;

  /**
   * Unlike the other module providers, it also takes appSharedPreferencesProvider. This matches
   * the extra preferences write in injectBookmatcherBookPageModule. Like the others, it is read
   * only inside initialize, as one of the twenty arguments to the mediator factory.
   */
  private Provider<BookmatcherBookPageModule> bookmatcherBookPageModuleProvider;

  private Provider<LogoutModule> logoutModuleProvider;

  private Provider<BookmarkListModule> bookmarkListModuleProvider;

  private Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

  private Provider<SliderModule> sliderModuleProvider;

  private Provider<RegistrationModule> registrationModuleProvider;

  /**
   * Tracker provider over the memoized FirebaseAnalytics. It goes to the mediator and rating
   * helper factories. Injectors that need a tracker call getFirebaseAnalyticsTracker rather than
   * get() on this field, so the trackers they receive are separate objects over one analytics
   * instance.
   */
  private Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private Provider<VideoSliderModule> videoSliderModuleProvider;

  private Provider<HeyFlowModule> heyFlowModuleProvider;

  /**
   * DoubleCheck-wrapped, so its first get() builds the repository and every later get() in this
   * component returns that object. AutoLoginActivity, HomeMedActivity and QbankFragment read it
   * directly. The same provider object is handed to DownloadConsumer's factory.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Unscoped provider assembled from twenty module, preference, application and tracker providers.
   * Only the UserRepository and ApplicationDownloadManager factories consume it, both through a
   * raw Provider cast. Injectors never read it; they build their own mediators with
   * getMedicalWLMediator.
   */
  private Provider<MedicalWLMediator> medicalWLMediatorProvider;
    /**
     * Memoized, so every tracker shares one FirebaseAnalytics once it has been obtained from
     * AppModule. This holds whether the tracker comes from getFirebaseAnalyticsTracker or from
     * firebaseAnalyticsTrackerProvider.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * Not memoized: each get() asks AppModule for the application again. Most factories in
   * initialize take it. The injectors instead call the static provideApplication on appModule at
   * each write.
   */
  private Provider<SelvivoApplication> provideApplicationProvider;

  /**
   * Memoized DownloadManager from AppModule. DownloadConsumer's factory is its only consumer, so
   * after the first successful get() the same service object is reused for this component.
   */
  private Provider<DownloadManager> provideDownloadServiceProvider;

  /**
   * Unscoped SharedPreferences source, used only to build appSharedPreferencesProvider.
   * getAppSharedPreferences does not use it; it calls the module's static factory method itself.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Unscoped provider of the preferences wrapper that initialize passes to seven factories: book
   * page module, mediator, download consumer, application download manager, offline content
   * manager, rating helper and notifications repository. No injector calls get() on it.
   */
  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Memoized download consumer built from the application, DownloadManager, preferences and user
   * repository providers. It is only passed to the ApplicationDownloadManager factory and is not
   * read by any injector.
   */
  private Provider<DownloadConsumer> downloadConsumerProvider;

  /**
   * Memoized billing source from AppModule. injectSettingsFragment and injectBillingViewModel both
   * call get(), so a settings screen and a billing view model in one component hold the same
   * instance.
   */
  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  /**
   * Unscoped Intent source whose only use is the GenericModule factory. Injectors that need an
   * Intent call the static provideIntent on appModule instead.
   */
  private Provider<Intent> provideIntentProvider;

  /**
   * Unscoped GenericModule provider passed to the seventeen feature module factories. No injector
   * reads it: each feature module injector fills its GenericModule through getGenericModule.
   */
  private Provider<GenericModule> genericModuleProvider;

  /**
   * Memoized Volley RequestQueue from AppModule. The notifications, assignment, patient notes and
   * notes repositories are all created over this one queue, so their requests share it.
   */
  private Provider<RequestQueue> provideApiServiceProvider;

  /**
   * Memoized notifications repository built from the shared queue and the preferences provider.
   * SettingsFragment, FirebasePushMessagingService and HomeMedActivity receive this same instance.
   */
  private Provider<NotificationsDataSource> provideNotificationsRepositoryProvider;

  /**
   * Memoized assignment repository. injectLobbyViewModel is its only reader.
   */
  private Provider<AssignmentDataSource> provideAssignmentRepositoryProvider;

  /**
   * Memoized patient notes repository. PatientNotesViewModel and SyncAdapter both call get(), so
   * the sync adapter and the view model work on one repository object.
   */
  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;

  /**
   * Memoized notes repository, read only by injectNotesViewModel.
   */
  private Provider<NotesDataSource> provideNotesRepositoryProvider;

  /**
   * Memoized download manager. Every activity injected through the RequestedOrientationActivity
   * steps, plus several fragments, adapters and a receiver, call get() on it. Whatever state it
   * keeps is therefore common to all of those screens within one component.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Memoized offline content manager over the shared download manager and a UIMessagesHandler
   * provider created inline in initialize. The settings, course, downloaded lectures and bought
   * courses screens and ConnectionChangeReceiver share it.
   */
  private Provider<OfflineContentManager> offlineContentManagerProvider;
  /**
   * Memoized rating helper over the preferences and tracker providers. The settings, video
   * lecture, qbank home, subscription, payment and spaced repetition question screens all receive
   * the same instance.
   */
  private Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * Private so that only Builder.build can call it, and build has already refused a missing
   * module. initialize runs before the constructor returns, so no caller can reach an inject
   * method while a provider field is still null.
   */
  private DaggerAppComponent(AppModule builder) {
    this.appModule = builder;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder. Two components built from the same AppModule therefore hold
   * separate DoubleCheck caches: two download managers, two user repositories, two RequestQueues
   * and so on.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new AppSharedPreferences on every call from the module's SharedPreferences, then sets
   * its application member through injectAppSharedPreferences. Nothing caches the result. For
   * example, injectBookmarkListFragment calls this twice and so writes two distinct wrappers into
   * one fragment.
   */
  @SuppressWarnings("unchecked")
  private AppSharedPreferences getAppSharedPreferences() {
    return injectAppSharedPreferences(AppSharedPreferences_Factory.newInstance(
        AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule)));
  }

  /**
   * Makes a new GenericModule and writes the module's Intent into it. Each feature module injector
   * calls this once, so the seventeen modules inside a mediator each own a separate GenericModule
   * rather than sharing one.
   */
  @SuppressWarnings("unchecked")
  private GenericModule getGenericModule() {
    return injectGenericModule(GenericModule_Factory.newInstance());
  }

  /**
   * Calls the factory's no-argument newInstance instead of singleHomeModuleProvider. It then fills
   * the application and a fresh GenericModule by member injection. injectMedicalWLMediator is its
   * only caller.
   */
  @SuppressWarnings("unchecked")
  private SingleHomeModule getSingleHomeModule() {
    return injectSingleHomeModule(SingleHomeModule_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicineOnbordingModule getMedicineOnbordingModule() {
    // Two factory instances per call: the module and its GenericModule. Called only while building
    // a mediator.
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
    // The only module getter that also pulls in preferences. Its injector adds a new
    // AppSharedPreferences between the application and the GenericModule, so one call makes three
    // factory instances instead of two.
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

  /**
   * Creates a new tracker on each call. Every tracker receives the one FirebaseAnalytics held by
   * the DoubleCheck provider, so separate trackers still log through a shared analytics instance.
   */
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

  /**
   * Each call builds a whole new mediator graph through 38 newInstance calls: the mediator,
   * seventeen feature modules, seventeen GenericModules, two AppSharedPreferences (one direct, one
   * inside the book page module) and one tracker. medicalWLMediatorProvider is not consulted, so
   * the result is a separate object from any mediator reached through that provider.
   */
  @SuppressWarnings("unchecked")
  private MedicalWLMediator getMedicalWLMediator() {
    return injectMedicalWLMediator(MedicalWLMediator_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalSocialLoginConfirmAccountFragment getMedicalSocialLoginConfirmAccountFragment() {
    // Makes the fragment through its factory and fills it with
    // injectMedicalSocialLoginConfirmAccountFragment. The fragment receives the three base
    // fragment members plus its own mediator, application and preferences wrapper.
    return injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private VerifyEmailOptionsFragment getVerifyEmailOptionsFragment() {
    // Used by injectVerifyEmailOptionsActivity. Each call yields a fragment with its own mediator,
    // so the activity and its embedded fragment never share a mediator object.
    return injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private GlideWrapper getGlideWrapper() {
    // Returns a new GlideWrapper whose application member comes from provideContext, not
    // provideApplication. Many adapters call this, and each receives its own wrapper.
    return injectGlideWrapper(GlideWrapper_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private FreeTrialOnDemandFragment getFreeTrialOnDemandFragment() {
    // Called once per FreeTrialOnDemandActivity injection. The activity therefore gets a newly
    // built fragment with its own mediator and preferences wrappers, independent of any fragment
    // the caller may already hold.
    return injectFreeTrialOnDemandFragment(FreeTrialOnDemandFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private AssignmentsFragment getAssignmentsFragment() {
    // Called by both injectHomeCardsAdapter and injectHomeFragment. Each call yields a distinct
    // AssignmentsFragment, so a cards adapter and a home fragment never hold the same one.
    return injectAssignmentsFragment(AssignmentsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private UserFreeTrialFragment getUserFreeTrialFragment() {
    // Only injectHomeContentFragment calls this, so each HomeContentFragment built here carries
    // its own free trial fragment and that fragment's mediator.
    return injectUserFreeTrialFragment(UserFreeTrialFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SettingsFragment getSettingsFragment() {
    // Called by injectHomeActivity, injectHomeMedActivity and injectHomeFragment. A
    // HomeMedActivity injection calls it twice, once directly and once inside its HomeFragment,
    // and ends up holding two different SettingsFragment objects.
    return injectSettingsFragment(SettingsFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private EmptyHomeFragment getEmptyHomeFragment() {
    // Used only inside injectHomeFragment. The result carries the base fragment members and the
    // application, but no mediator.
    return injectEmptyHomeFragment(EmptyHomeFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private ResetSpacedRepetitionDeckFragment getResetSpacedRepetitionDeckFragment() {
    // Reached from injectSpacedRepetitionQuizOverviewFragment, so each spaced repetition overview
    // fragment gets its own reset fragment, and with it a second mediator graph.
    return injectResetSpacedRepetitionDeckFragment(ResetSpacedRepetitionDeckFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SpacedRepetitionQuizOverviewFragment getSpacedRepetitionQuizOverviewFragment() {
    // Used by injectHomeFragment. Building it also builds a reset deck fragment, so this one call
    // creates two mediators.
    return injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private HomeContentFragment getHomeContentFragment() {
    // Used by injectHomeFragment. Building it also builds a UserFreeTrialFragment, so the call
    // creates two fragments and two mediators.
    return injectHomeContentFragment(HomeContentFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private HomeFragment getHomeFragment() {
    // Used only by injectHomeMedActivity. Its injector builds five nested mediators through the
    // settings, spaced repetition, reset deck, home content and free trial fragments it creates.
    return injectHomeFragment(HomeFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private BookmatcherFragment getBookmatcherFragment() {
    // Used only by injectHomeMedActivity. The fragment gets two preferences wrappers (base and
    // own) and one mediator.
    return injectBookmatcherFragment(BookmatcherFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private QbankFragment getQbankFragment() {
    // Used only by injectHomeMedActivity. Besides its own mediator, the fragment receives the
    // memoized UserRepository, the same one AutoLoginActivity gets.
    return injectQbankFragment(QbankFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private MedicalSearchResultFragment getMedicalSearchResultFragment() {
    // Used only by injectHomeMedActivity. Its tab lists, pager utils and bundle are fetched from
    // AppModule during that call.
    return injectMedicalSearchResultFragment(MedicalSearchResultFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private CourseTrinityFragment getCourseTrinityFragment() {
    // Used only by injectCourseActivity. The fragment receives the shared offline content manager
    // and three separate preferences wrappers.
    return injectCourseTrinityFragment(CourseTrinityFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private SubscribedUserFragment getSubscribedUserFragment() {
    // Used only by injectSubscribedUserActivity. The fragment it returns has no mediator.
    return injectSubscribedUserFragment(SubscribedUserFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private UnlockContentFragment getUnlockContentFragment() {
    // Used only by injectUnlockContentActivity. The fragment's one mediator is separate from the
    // activity's own.
    return injectUnlockContentFragment(UnlockContentFragment_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private WhiteLabelSearchResultFragment getWhiteLabelSearchResultFragment() {
    // Used only by injectHomeActivity. The fragment it returns has two UIMessagesHandlers and two
    // preferences wrappers, from the base step and from its own injector.
    return injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment_Factory.newInstance());
  }

  /**
   * Wires the provider graph in dependency order. Thirteen fields become DoubleCheck providers:
   * the first get() runs the factory, and later calls return that same object. The rest stay
   * unscoped. Java passes each field's current value into create, so a provider must be assigned
   * before the line that hands it on. Otherwise the factory would hold null in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule builder) {
    // Memoized first, because the tracker factory at 841 and the injector in
    // injectFirebaseAnalyticsTracker both depend on it.
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder));
    // Left unscoped: every get() calls the module's application method again. It must be set
    // before the dozens of factories below that take it.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder);
    // Memoized system download service. It is consumed only by DownloadConsumer at 846, after the
    // user repository it also needs.
    this.provideDownloadServiceProvider = DoubleCheck.provider(AppModule_ProvideDownloadServiceFactory.create(builder));
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(builder);
    // Depends on both 820 and 822. Moving this line above either of them would pass null into the
    // factory in place of that provider, and the problem would only appear when the wrapper is
    // first asked for a value.
    this.appSharedPreferencesProvider = AppSharedPreferences_Factory.create(provideSharedPreferencesProvider, provideApplicationProvider);
    // The Intent provider exists only to feed the GenericModule factory on the next line.
    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(builder);
    // Must precede the seventeen module factories, since each of them captures this provider.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);
    // The feature module providers from here down all take the application and GenericModule
    // providers. None is memoized, because their only consumer is the mediator factory at 844.
    this.singleHomeModuleProvider = SingleHomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicineOnbordingModuleProvider = MedicineOnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalCourseLevelModuleProvider = MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalLectureModuleProvider = MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.settingsModuleProvider = SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.subscriptionModuleProvider = SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.subscribedUserModuleProvider = SubscribedUserModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.medicalConfirmationModuleProvider = MedicalConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.unlockContentModuleProvider = UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // The book page module also captures the preferences provider, which is why 823 has to run
    // before it.
    this.bookmatcherBookPageModuleProvider = BookmatcherBookPageModule_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, genericModuleProvider);
    this.logoutModuleProvider = LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.bookmarkListModuleProvider = BookmarkListModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.freeTrialOnDemandModuleProvider = FreeTrialOnDemandModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.sliderModuleProvider = SliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.registrationModuleProvider = RegistrationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // Built over the memoized analytics provider, so trackers from this provider and from
    // getFirebaseAnalyticsTracker wrap the same FirebaseAnalytics.
    this.firebaseAnalyticsTrackerProvider = FirebaseAnalyticsTracker_Factory.create(provideFirebaseAnalyticsProvider);
    this.videoSliderModuleProvider = VideoSliderModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.heyFlowModuleProvider = HeyFlowModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // Twenty providers, passed in the same order as the twenty member writes in
    // injectMedicalWLMediator. The arguments are positional: reordering any two of the same type
    // would compile but swap what the mediator receives. Every provider named here must already be
    // assigned above.
    this.medicalWLMediatorProvider = MedicalWLMediator_Factory.create(singleHomeModuleProvider, medicineOnbordingModuleProvider, medicalCourseLevelModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, provideApplicationProvider, medicalConfirmationModuleProvider, unlockContentModuleProvider, bookmatcherBookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, sliderModuleProvider, registrationModuleProvider, firebaseAnalyticsTrackerProvider, videoSliderModuleProvider, heyFlowModuleProvider);
    // The mediator provider is cast to the raw Provider type, so the compiler does not check its
    // type argument against the factory's parameter. The unchecked warning is silenced by the
    // annotation on initialize. The repository is memoized.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create((Provider) medicalWLMediatorProvider));
    // Needs userRepositoryProvider from the previous line, so the repository has to be wired
    // before any download class.
    this.downloadConsumerProvider = DoubleCheck.provider(DownloadConsumer_Factory.create(provideApplicationProvider, provideDownloadServiceProvider, appSharedPreferencesProvider, userRepositoryProvider));
    // Takes the memoized download consumer and the unscoped mediator provider, again through a raw
    // cast. Being memoized, this manager is the single instance that all injectors obtain with
    // get().
    this.applicationDownloadManagerProvider = DoubleCheck.provider(ApplicationDownloadManager_Factory.create(downloadConsumerProvider, appSharedPreferencesProvider, provideApplicationProvider, (Provider) medicalWLMediatorProvider));
    // The UIMessagesHandler provider is created inline and not kept in a field. Because the result
    // is memoized, only the one offline manager ever holds this handler provider. It depends on
    // 847.
    this.offlineContentManagerProvider = DoubleCheck.provider(OfflineContentManager_Factory.create(provideApplicationProvider, appSharedPreferencesProvider, UIMessagesHandler_Factory.create(), applicationDownloadManagerProvider));
    // The rating helper takes the unscoped tracker provider. It is memoized, so every screen
    // shares one helper.
    this.appRatingHelperProvider = DoubleCheck.provider(AppRatingHelper_Factory.create(appSharedPreferencesProvider, firebaseAnalyticsTrackerProvider));
    // Billing has no dependencies on other providers, so its position only needs to follow
    // nothing. It is memoized for SettingsFragment and BillingViewModel.
    this.provideBillingRepositoryProvider = DoubleCheck.provider(AppModule_ProvideBillingRepositoryFactory.create(builder));
    // Memoized, so all four repositories created below share a single RequestQueue. It must come
    // before them.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder));
    // Besides the queue, the notifications repository captures the preferences provider set at
    // 823.
    this.provideNotificationsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNotificationsRepositoryFactory.create(builder, provideApiServiceProvider, appSharedPreferencesProvider));
    // The assignment, patient notes and notes repositories differ from the notifications one in
    // taking only the module and the queue.
    this.provideAssignmentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAssignmentRepositoryFactory.create(builder, provideApiServiceProvider));
    this.providePatientNotesRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePatientNotesRepositoryFactory.create(builder, provideApiServiceProvider));
    this.provideNotesRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNotesRepositoryFactory.create(builder, provideApiServiceProvider));
  }

    /**
     * Overloads are chosen by the argument's static type at compile time. A
     * RegularQuestionFragment held in a BaseAppFragment variable would reach
     * inject(BaseAppFragment) and receive only the three base members. The helper's return value
     * is discarded; the caller's own reference is the filled object.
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

    /**
     * Uses the same helper that getMedicalSearchResultFragment applies to the fragments it creates
     * for HomeMedActivity. A fragment the caller made itself ends up with the same set of members.
     */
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

    /**
     * Besides filling the activity, the helper builds and injects a new UnlockContentFragment for
     * it, so this one call constructs two mediator graphs.
     */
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

    /**
     * Shares one helper with getSettingsFragment. A SettingsFragment injected here receives the
     * same memoized offline manager, rating helper, billing source and notifications repository as
     * the ones created for home screens.
     */
    @Override
    public void inject(SettingsFragment context) {
        injectSettingsFragment(context);
    }

    @Override
    public void inject(WebViewActivity context) {
        injectWebViewActivity(context);
    }

    @Override
    public void inject(MenuOptionsActivity context) {
        injectMenuOptionsActivity(context);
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

    /**
     * The helper also builds a WhiteLabelSearchResultFragment and a SettingsFragment and writes
     * them into the activity. The caller therefore gets those nested fragments without creating
     * them.
     */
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
     * Fills only the three base fragment members. A subclass reached through this overload does
     * not receive its own injector's members.
     */
    @Override
    public void inject(BaseAppFragment context) {
        injectBaseAppFragment(context);
    }

    @Override
    public void inject(TranslationSafeWebView context) {
        injectTranslationSafeWebView(context);
    }

    /**
     * Sets only the application, taken from the module's context provider. The caller's wrapper is
     * not replaced.
     */
    @Override
    public void inject(GlideWrapper context) {
        injectGlideWrapper(context);
    }

    /**
     * Writes only the application member. Whatever SharedPreferences the caller's instance was
     * constructed with stays as it is.
     */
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
     * FirebasePushMessagingService is resolved without an import, so it lives in this class's own
     * package. The helper gives it the memoized notifications repository.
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
     * The view model receives the memoized assignment repository and nothing else.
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
     * The view model receives the memoized billing source, the same object SettingsFragment
     * receives.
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

    /**
     * SyncAdapter and PatientNotesViewModel obtain the same memoized patient notes repository
     * through this component.
     */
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
     * Sets only the application member, asking the module for it again on each call. Called by
     * getAppSharedPreferences for every new wrapper and by inject(AppSharedPreferences) for
     * instances made elsewhere.
     */
    private AppSharedPreferences injectAppSharedPreferences(
            AppSharedPreferences instance) {
        AppSharedPreferences_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Reached only through inject(SelvivoApplication). This is the single place where the module's
     * connectivity manager is requested. The preferences wrapper written here is new and is not
     * shared with any screen.
     */
    private SelvivoApplication injectSelvivoApplication(SelvivoApplication selvivoApplication) {
        SelvivoApplication_MembersInjector.injectAppSharedPreferences(selvivoApplication, getAppSharedPreferences());
        SelvivoApplication_MembersInjector.injectConnectivityManager(selvivoApplication,
                AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));
        return selvivoApplication;
    }

    /**
     * Asks the module for the Intent at each call. Two GenericModules built at different times
     * hold whatever provideIntent returned at each of those moments.
     */
    private GenericModule injectGenericModule(GenericModule instance) {
        GenericModule_MembersInjector.injectIntent(instance,
                AppModule_ProvideIntentFactory.provideIntent(appModule));
        return instance;
    }

    /**
     * Application first, then a new GenericModule. The same two-step shape repeats for sixteen of
     * the other feature modules; only the book page module adds a third write.
     */
    private SingleHomeModule injectSingleHomeModule(SingleHomeModule instance) {
        SingleHomeModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SingleHomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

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
     * The three writes are independent, so their order does not affect the result. Each getter
     * call here produces a wrapper distinct from the mediator's own.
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

    private VideoSliderModule injectVideoSliderModule(VideoSliderModule instance) {
        VideoSliderModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        VideoSliderModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    private HeyFlowModule injectHeyFlowModule(HeyFlowModule instance) {
        HeyFlowModule_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        HeyFlowModule_MembersInjector.injectGenericModule(instance, getGenericModule());
        return instance;
    }

    /**
     * All twenty writes go through MedAppMediator_MembersInjector. Each write calls a getter that
     * builds a new object; only the tracker's FirebaseAnalytics is shared with anything else. A
     * failure in any getter leaves the mediator partly filled, because the writes are not rolled
     * back.
     */
    private MedicalWLMediator injectMedicalWLMediator(MedicalWLMediator instance) {
        MedAppMediator_MembersInjector.injectSingleHomeModule(instance, getSingleHomeModule());
        MedAppMediator_MembersInjector.injectOnbordingModule(instance, getMedicineOnbordingModule());
        MedAppMediator_MembersInjector.injectMedicalCourseModule(instance, getMedicalCourseLevelModule());
        MedAppMediator_MembersInjector.injectMedicalLectureModule(instance, getMedicalLectureModule());
        MedAppMediator_MembersInjector.injectSettingsModule(instance, getSettingsModule());
        MedAppMediator_MembersInjector.injectSubscriptionModule(instance, getSubscriptionModule());
        MedAppMediator_MembersInjector.injectSubscribedUserModule(instance, getSubscribedUserModule());
        MedAppMediator_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
        MedAppMediator_MembersInjector.injectApplication(instance,
                AppModule_ProvideApplicationFactory.provideApplication(appModule));
        MedAppMediator_MembersInjector.injectConfirmationModule(instance, getMedicalConfirmationModule());
        MedAppMediator_MembersInjector.injectUnlockContentModule(instance, getUnlockContentModule());
        MedAppMediator_MembersInjector.injectBookPageModule(instance, getBookmatcherBookPageModule());
        MedAppMediator_MembersInjector.injectLogoutModule(instance, getLogoutModule());
        MedAppMediator_MembersInjector.injectBookmarkListModule(instance, getBookmarkListModule());
        MedAppMediator_MembersInjector.injectFreeTrialOnDemandModule(instance, getFreeTrialOnDemandModule());
        MedAppMediator_MembersInjector.injectSliderModule(instance, getSliderModule());
        MedAppMediator_MembersInjector.injectRegistrationModule(instance, getRegistrationModule());
        MedAppMediator_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
        MedAppMediator_MembersInjector.injectVideoSliderModule(instance, getVideoSliderModule());
        MedAppMediator_MembersInjector.injectHeyFlowModule(instance, getHeyFlowModule());
        return instance;
    }

    /**
     * The tracker's only member is the memoized FirebaseAnalytics. The first tracker ever built
     * triggers the module call, and later trackers reuse its result.
     */
    private FirebaseAnalyticsTracker injectFirebaseAnalyticsTracker(
            FirebaseAnalyticsTracker instance) {
        FirebaseAnalyticsTracker_MembersInjector.injectMFirebaseAnalytics(instance,
                provideFirebaseAnalyticsProvider.get());
        return instance;
    }

  /**
   * The four base activity steps write the module's application, a new mediator, a new preferences
   * wrapper and the memoized download manager. A newly built VerifyEmailOptionsFragment with its
   * own mediator is then added, so this injection makes two mediators.
   */
  private VerifyEmailOptionsActivity injectVerifyEmailOptionsActivity(VerifyEmailOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    VerifyEmailOptionsActivity_MembersInjector.injectVerifyEmailOptionsFragment(instance, getVerifyEmailOptionsFragment());
    return instance;
  }

  /**
   * The service receives only a new preferences wrapper.
   */
  private ActiveUserService injectActiveUserService(ActiveUserService instance) {
    ActiveUserService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base activity steps; the activity gains nothing from a subclass injector.
   */
  private BookmarkListActivity injectBookmarkListActivity(BookmarkListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * After the three base fragment steps (new UIMessagesHandler, application, new preferences
   * wrapper), the subclass injector writes a second UIMessagesHandler and a second wrapper. These
   * are separate objects from the base ones. Titles, tab images, pager utils and bundle are each
   * requested from the module during this call.
   */
  private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarkListFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BookmarkListFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BookmarkListFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarkListFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    BookmarkListFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    BookmarkListFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    BookmarkListFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    BookmarkListFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The application and preferences are written twice, once by the base step and once by the
   * subclass injector. The two preference writes receive different wrapper objects.
   */
  private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarksFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarksFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    BookmarksFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * No mediator here. The second UIMessagesHandler is a new object, distinct from the one the base
   * step wrote.
   */
  private MultipleBookmarkSelectionFragment injectMultipleBookmarkSelectionFragment(
      MultipleBookmarkSelectionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MultipleBookmarkSelectionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MultipleBookmarkSelectionFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    return instance;
  }

  /**
   * Only the base activity steps, so the activity's mediator is the single new graph this call
   * builds.
   */
  private MultipleBookmarkSelectionListActivity injectMultipleBookmarkSelectionListActivity(
      MultipleBookmarkSelectionListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Adds a mediator, the application, the module's bundle and a second preferences wrapper to the
   * three base members.
   */
  private QuizBookmarksFragment injectQuizBookmarksFragment(QuizBookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizBookmarksFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    QuizBookmarksFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizBookmarksFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizBookmarksFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter gets a new mediator and a new preferences wrapper, but no application.
   */
  private BookmarksAdapter injectBookmarksAdapter(BookmarksAdapter instance) {
    BookmarksAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BookmarksAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter gets the application and a new tracker, and no mediator, so this injection is
   * cheap compared with mediator-holding targets.
   */
  private SelectBookmarkListAdapter injectSelectBookmarkListAdapter(
      SelectBookmarkListAdapter instance) {
    SelectBookmarkListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SelectBookmarkListAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * The base steps already write the application; the subclass injector writes it again from a
   * second module call.
   */
  private BookListActivity injectBookListActivity(BookListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookListActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Each BookListAdapter injection builds one full mediator graph along with a preferences
   * wrapper.
   */
  private BookListAdapter injectBookListAdapter(BookListAdapter instance) {
    BookListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookListAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Same shape as BookListActivity: the base activity steps plus a second application write.
   */
  private BookPageSearchResultsActivity injectBookPageSearchResultsActivity(
      BookPageSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookPageSearchResultsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Also reached through getBookmatcherFragment for HomeMedActivity. Fragments built either way
   * receive the same kinds of members.
   */
  private BookmatcherFragment injectBookmatcherFragment(BookmatcherFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmatcherFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Two mediators result, one from the base steps and one from the subclass injector's mediator
   * write, along with two preferences wrappers.
   */
  private EnterBookPageActivity injectEnterBookPageActivity(EnterBookPageActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    EnterBookPageActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EnterBookPageActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EnterBookPageActivity_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base members, then a second preferences wrapper, the application and one mediator.
   */
  private NoBookPageSearchResultsFragment injectNoBookPageSearchResultsFragment(
      NoBookPageSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoBookPageSearchResultsFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base members plus the application and a single mediator.
   */
  private NoScanResultsFragment injectNoScanResultsFragment(NoScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NoScanResultsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoScanResultsFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base activity steps plus a second application write.
   */
  private ScanLimitReachedTransparentActivity injectScanLimitReachedTransparentActivity(
      ScanLimitReachedTransparentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ScanLimitReachedTransparentActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * No mediator. The bundle and the Intent are requested from the module during this call.
   */
  private CurriculumPickerLibraryFragment injectCurriculumPickerLibraryFragment(
      CurriculumPickerLibraryFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CurriculumPickerLibraryFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CurriculumPickerLibraryFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerLibraryFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerLibraryFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * Base activity steps, a second application write and a second preferences wrapper.
   */
  private ScanPageActivity injectScanPageActivity(ScanPageActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ScanPageActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ScanPageActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private ScanResultsFragment injectScanResultsFragment(ScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base activity steps plus a second application write.
   */
  private ScanSearchResultsActivity injectScanSearchResultsActivity(
      ScanSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ScanSearchResultsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private CourseDeciderActivity injectCourseDeciderActivity(CourseDeciderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private CourseDeciderFragment injectCourseDeciderFragment(CourseDeciderFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDeciderFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private LearnCourseActivity injectLearnCourseActivity(LearnCourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The member named application receives the module's context provider, not provideApplication.
   * This is the only injector that uses provideContext.
   */
  private GlideWrapper injectGlideWrapper(GlideWrapper instance) {
    GlideWrapper_MembersInjector.injectApplication(instance, AppModule_ProvideContextFactory.provideContext(appModule));
    return instance;
  }

  /**
   * Alongside a mediator, the fragment receives the memoized offline content manager and a new
   * GlideWrapper. The offline manager is the same object other course screens hold, while the
   * image wrapper is private to this fragment.
   */
  private LearnCourseFragment injectLearnCourseFragment(LearnCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LearnCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LearnCourseFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LearnCourseFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private CourseExpandableListAdapter injectCourseExpandableListAdapter(
      CourseExpandableListAdapter instance) {
    CourseExpandableListAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private OfflineCoursesCardViewAdapter injectOfflineCoursesCardViewAdapter(
      OfflineCoursesCardViewAdapter instance) {
    OfflineCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The service gets only a new mediator, so injecting it still costs a full mediator graph.
   */
  private CoursesContentService injectCoursesContentService(CoursesContentService instance) {
    CoursesContentService_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base fragment members plus a new GlideWrapper.
   */
  private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseDetailsFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private DescriptionModalFragment injectDescriptionModalFragment(
      DescriptionModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private DiscoverCourseContentFragment injectDiscoverCourseContentFragment(
      DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverCourseContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private DiscoverModalActivity injectDiscoverModalActivity(DiscoverModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private DiscoverSubportalsFragment injectDiscoverSubportalsFragment(
      DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverSubportalsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private DiscoverVerticalActivity injectDiscoverVerticalActivity(
      DiscoverVerticalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private DiscoverVerticalFragment injectDiscoverVerticalFragment(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DiscoverVerticalFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private ReviewsModalFragment injectReviewsModalFragment(ReviewsModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * A second UIMessagesHandler, separate from the base one, then a mediator and the application.
   */
  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * This is the adapter from the discover package, the one the simple name refers to through the
   * imports.
   */
  private CoursesCardViewAdapter injectCoursesCardViewAdapter(CoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Written fully qualified because the simple name CoursesCardViewAdapter is already imported
   * from the discover adapter package. The distinct method name keeps the two helpers apart in
   * this file.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
      SearchResultContentGridViewAdapter instance) {
    SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Runs the discover CoursesCardViewAdapter injector and then its own, each with a new
   * GlideWrapper, so one injection builds two wrappers.
   */
  private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
      SelectableCoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
    SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Also reached through getFreeTrialOnDemandFragment. The fragment gets two preferences wrappers
   * and one mediator.
   */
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

  /**
   * The activity's own mediator and the fragment's mediator are separate graphs. The fragment is
   * built here rather than taken from the caller.
   */
  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(instance, getFreeTrialOnDemandFragment());
    return instance;
  }

  /**
   * The adapter gets a new mediator and preferences wrapper.
   */
  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter instance) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AssignmentsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * No mediator: base members, a second application write and a second preferences wrapper. This
   * keeps the AssignmentsFragment built for HomeCardsAdapter and HomeFragment comparatively light.
   */
  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter gets a mediator, a new GlideWrapper and the application.
   */
  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base fragment members plus a second application write, with no mediator.
   */
  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The chart manager is requested from the module during this call. The adapter is given its own
   * newly built AssignmentsFragment rather than one the caller hosts. Mediator, GlideWrapper and
   * tracker are all new objects.
   */
  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    HomeCardsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeCardsAdapter_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());
    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    HomeCardsAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * The subclass method name Prefrences is used as it stands. The fragment gets one mediator.
   */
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
   * Builds a new UserFreeTrialFragment for this fragment, so injecting one HomeContentFragment
   * makes two mediators and four preferences wrappers.
   */
  private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    HomeContentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, getUserFreeTrialFragment());
    return instance;
  }

  /**
   * There are no base fragment steps here. Four members are memoized singletons (offline manager,
   * rating helper, billing source, notifications repository), while the preferences wrapper,
   * tracker and mediator are new.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, getAppSharedPreferences());
    SettingsFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SettingsFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    SettingsFragment_MembersInjector.injectBillingDataSource(instance, provideBillingRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectNotificationsDataSource(instance, provideNotificationsRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private TopicsFragment injectTopicsFragment(TopicsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * No mediator: base members, a second preferences wrapper and a second application write.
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
   * The nested SubscribedUserFragment is built here. The activity's mediator is the only mediator
   * this call creates, because that fragment has none.
   */
  private SubscribedUserActivity injectSubscribedUserActivity(SubscribedUserActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SubscribedUserActivity_MembersInjector.injectSubscribedUserFragment(instance, getSubscribedUserFragment());
    return instance;
  }

  /**
   * Base activity steps plus a second preferences wrapper.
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
   * The service gets only a new preferences wrapper.
   */
  private PaymentVerificationService injectPaymentVerificationService(
      PaymentVerificationService instance) {
    PaymentVerificationService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The titles, tab images and pager utils come from the module during this call, alongside a
   * second application write and a second preferences wrapper.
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
   * The bundle is fetched from the module during this call, together with a mediator and a second
   * preferences wrapper.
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
   * No mediator: base members plus a second application write and a second preferences wrapper.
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
   * Two mediators and two preferences wrappers, from the base activity steps and the subclass
   * injector.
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
   * The adapter gets the application and a new preferences wrapper.
   */
  private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
    QbankAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * There are no base fragment steps: just the application and a new preferences wrapper.
   */
  private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(
      QbankCurriculumPickerFragment instance) {
    QbankCurriculumPickerFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Three separate preferences wrappers are written, through the base step, preferences and
   * appSharedPreferences. The offline helper is the memoized manager, and the tab lists and pager
   * utils are requested from the module.
   */
  private CourseTrinityFragment injectCourseTrinityFragment(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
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
   * The nested CourseTrinityFragment is built here, so the activity and its fragment hold separate
   * mediators while sharing the offline manager.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    CourseActivity_MembersInjector.injectMedicalCourseFragment(instance, getCourseTrinityFragment());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private TopicReviewsFragment injectTopicReviewsFragment(TopicReviewsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicReviewsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The adapter gets a mediator, the application and a preferences wrapper. BaseCourseAdapter's
   * injector writes the same three kinds of members.
   */
  private CourseAdapter injectCourseAdapter(CourseAdapter instance) {
    CourseAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    CourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The same three member kinds as CourseAdapter and BaseLecturesAdapter.
   */
  private LecturesAdapter injectLecturesAdapter(LecturesAdapter instance) {
    LecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private TopicReviewCardViewAdapter injectTopicReviewCardViewAdapter(
      TopicReviewCardViewAdapter instance) {
    TopicReviewCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The activity ends up with two mediators and three preferences wrappers, one from the base
   * steps and two from the subclass injector. The rating helper and download manager are the
   * memoized singletons.
   */
  private MedicalVideoLectureActivity injectMedicalVideoLectureActivity(
      MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    MedicalVideoLectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    MedicalVideoLectureActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MedicalVideoLectureActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    MedicalVideoLectureActivity_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private TransparentFragment injectTransparentFragment(TransparentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * There are no base fragment steps. The bundle, Intent and application are each requested from
   * the module during this call.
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
   * Base members plus a second application write, a second preferences wrapper and a mediator.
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
   * Only the four base activity steps.
   */
  private MedicineTopicsActivity injectMedicineTopicsActivity(MedicineTopicsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private TopicCoursesFragment injectTopicCoursesFragment(TopicCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicCoursesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private TopicsActivity injectTopicsActivity(TopicsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Builds a WhiteLabelSearchResultFragment and a SettingsFragment for the activity, so one call
   * makes three mediators in total. The tab titles, images and fragments list are all requested
   * from the module, the last through provideListFragment.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    HomeActivity_MembersInjector.injectWlSearchResultFragment(instance, getWhiteLabelSearchResultFragment());
    HomeActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    HomeActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    return instance;
  }

  /**
   * The service gets a preferences wrapper and the application.
   */
  private ApiService injectApiService(ApiService instance) {
    ApiService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ApiService_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base activity steps plus a second preferences wrapper.
   */
  private PatientNotesActivity injectPatientNotesActivity(PatientNotesActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    PatientNotesActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Building a retry policy builds a whole mediator graph of 38 factory instances, plus a
   * preferences wrapper, each time one is injected.
   */
  private SelvivoRetryPolicy injectSelvivoRetryPolicy(SelvivoRetryPolicy instance) {
    SelvivoRetryPolicy_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SelvivoRetryPolicy_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * These three writes are the base fragment steps that most fragment injectors start with: a new
   * UIMessagesHandler, the module's application and a new preferences wrapper.
   */
  private BaseAppFragment injectBaseAppFragment(BaseAppFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The web view gets only a new preferences wrapper.
   */
  private TranslationSafeWebView injectTranslationSafeWebView(TranslationSafeWebView instance) {
    TranslationSafeWebView_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter gets only a new preferences wrapper.
   */
  private CategoryListAdapter injectCategoryListAdapter(CategoryListAdapter instance) {
    CategoryListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The bundle and Intent are requested from the module during this call. There is no mediator.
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
   * Base members plus a second application write and a second preferences wrapper.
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
   * Base members plus a second preferences wrapper and a second application write.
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
   * The adapter gets a mediator, a new GlideWrapper, the application and a preferences wrapper.
   */
  private LibraryContentCardAdapter injectLibraryContentCardAdapter(LibraryContentCardAdapter instance) {
    LibraryContentCardAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LibraryContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    LibraryContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LibraryContentCardAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus the memoized offline content manager, the same one SettingsFragment and
   * course screens hold.
   */
  private DownloadedLecturesFragment injectDownloadedLecturesFragment(DownloadedLecturesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DownloadedLecturesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * The adapter gets a mediator, the application and a preferences wrapper.
   */
  private BaseCourseAdapter injectBaseCourseAdapter(BaseCourseAdapter instance) {
    BaseCourseAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BaseCourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseCourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter gets a mediator, the application and a preferences wrapper.
   */
  private BaseLecturesAdapter injectBaseLecturesAdapter(BaseLecturesAdapter instance) {
    BaseLecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BaseLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseLecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private TopicsReviewsCardViewAdapter injectTopicsReviewsCardViewAdapter(TopicsReviewsCardViewAdapter instance) {
    TopicsReviewsCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The service receives the memoized notifications repository, so push handling and the settings
   * and home screens work on the same repository object.
   */
  private FirebasePushMessagingService injectFirebasePushMessagingService(FirebasePushMessagingService instance) {
    FirebasePushMessagingService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FirebasePushMessagingService_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    FirebasePushMessagingService_MembersInjector.injectNotificationsDataSource(instance, provideNotificationsRepositoryProvider.get());
    return instance;
  }

  /**
   * Base members plus a second preferences wrapper, the application and the memoized rating
   * helper.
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
   * Base members plus a second application write and a second preferences wrapper.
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
   * Two mediators result, from the base activity steps and the subclass injector.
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
   * Base members plus a second application write and a second preferences wrapper. The categories
   * and items fragments below share this shape.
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
   * Same member set as the catalogs fragment above.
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
   * Same member set as the catalogs and categories fragments.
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
   * The only member is the chart manager, requested from the module during this call.
   */
  private ExamSubCategoryListAdapter injectExamSubCategoryListAdapter(ExamSubCategoryListAdapter instance) {
    ExamSubCategoryListAdapter_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    return instance;
  }

  /**
   * The adapter gets a preferences wrapper and a mediator.
   */
  private ExamItemListAdapter injectExamItemListAdapter(ExamItemListAdapter instance) {
    ExamItemListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ExamItemListAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private SRQuizQuestionsFragment injectSRQuizQuestionsFragment(SRQuizQuestionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SRQuizQuestionsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The adapter gets only a mediator.
   */
  private AssignmentsStatusAdapter injectAssignmentsStatusAdapter(AssignmentsStatusAdapter instance) {
    AssignmentsStatusAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * There are no base fragment steps: the application, a new UIMessagesHandler and a new
   * preferences wrapper.
   */
  private SelfAssignmentFragment injectSelfAssignmentFragment(SelfAssignmentFragment instance) {
    SelfAssignmentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SelfAssignmentFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SelfAssignmentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus a second preferences wrapper.
   */
  private LearningObjectivesFragment injectLearningObjectivesFragment(LearningObjectivesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LearningObjectivesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The view model gets only the memoized assignment repository.
   */
  private LobbyViewModel injectLobbyViewModel(LobbyViewModel instance) {
    LobbyViewModel_MembersInjector.injectRepository(instance, provideAssignmentRepositoryProvider.get());
    return instance;
  }

  /**
   * The adapter gets a preferences wrapper and the application.
   */
  private QbankCurriculumListAdapter injectQbankCurriculumListAdapter(QbankCurriculumListAdapter instance) {
    QbankCurriculumListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankCurriculumListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The view model gets only the memoized billing source.
   */
  private BillingViewModel injectBillingViewModel(BillingViewModel instance) {
    BillingViewModel_MembersInjector.injectRepository(
        instance, provideBillingRepositoryProvider.get());
    return instance;
  }

  /**
   * The tracker is new, while the rating helper is the memoized one. The fragment also gets one
   * mediator and a second preferences wrapper.
   */
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  /**
   * Runs the SubscriptionFragment injector steps on the payment fragment and then its own, so one
   * call writes the application three times and builds two mediators. The rating helper is the
   * shared instance.
   */
  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    PaymentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * There are no base fragment steps. The fragment gets the application, a preferences wrapper, a
   * mediator and a new tracker.
   */
  private RestorePurchasesFragment injectRestorePurchasesFragment(
      RestorePurchasesFragment instance) {
    RestorePurchasesFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RestorePurchasesFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RestorePurchasesFragment_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    RestorePurchasesFragment_MembersInjector.injectTracker(
        instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * The fragment gets the application and a preferences wrapper.
   */
  private PatientNotesFragment injectPatientNotesFragment(PatientNotesFragment instance) {
    PatientNotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The fragment gets the application and a preferences wrapper.
   */
  private PatientNoteDataFragment injectPatientNoteDataFragment(
      PatientNoteDataFragment instance) {
    PatientNoteDataFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNoteDataFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The fragment gets the application, a preferences wrapper, a new GlideWrapper and a mediator.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MoreFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MoreFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    MoreFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The repository is the memoized one that SyncAdapter also receives. The application and a
   * preferences wrapper follow.
   */
  private PatientNotesViewModel injectPatientNotesViewModel(PatientNotesViewModel instance) {
    PatientNotesViewModel_MembersInjector.injectRepository(instance, providePatientNotesRepositoryProvider.get());
    PatientNotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The repository is the memoized notes repository, followed by the application and a preferences
   * wrapper.
   */
  private NotesViewModel injectNotesViewModel(NotesViewModel instance) {
    NotesViewModel_MembersInjector.injectRepository(instance, provideNotesRepositoryProvider.get());
    NotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The adapter's only member is the memoized patient notes repository.
   */
  private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
    SyncAdapter_MembersInjector.injectRepository(instance, providePatientNotesRepositoryProvider.get());
    return instance;
  }

  /**
   * Same member set as MoreFragment: the application, a preferences wrapper, a new GlideWrapper
   * and a mediator.
   */
  private NotesFragment injectNotesFragment(NotesFragment instance) {
    NotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NotesFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    NotesFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Two mediators and two preferences wrappers, one of each from the base activity steps and from
   * the subclass injector.
   */
  private NursingSubscriptionActivity injectNursingSubscriptionActivity(
      NursingSubscriptionActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    NursingSubscriptionActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    NursingSubscriptionActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base members plus a second application write, a second preferences wrapper, a mediator and a
   * new tracker.
   */
  private NursingSubscriptionFragment injectNursingSubscriptionFragment(
      NursingSubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NursingSubscriptionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NursingSubscriptionFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    NursingSubscriptionFragment_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    NursingSubscriptionFragment_MembersInjector.injectTracker(
        instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * Two mediators, from the base activity steps and the subclass injector.
   */
  private VideoSliderActivity injectVideoSliderActivity(VideoSliderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    VideoSliderActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoSliderActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Two mediators, from the base activity steps and the subclass injector.
   */
  private HeyFlowActivity injectHeyFlowActivity(HeyFlowActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    HeyFlowActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Empty body: the argument is left as it was and nothing is requested from the module.
   */
  @Override
  public void inject(CourseInformationViewModel context) {}

  /**
   * Empty body, so calling it has no effect on the activity.
   */
  @Override
  public void inject(ForgotPasswordActivity context) {}

  @Override
  public void inject(AuthenticationService context) {}

  /**
   * Empty body. Fragments that receive PagerUtils get it from the module's providePagerUtils, not
   * through this overload.
   */
  @Override
  public void inject(PagerUtils context) {}

  @Override
  public void inject(NextLectureView context) {}

  /**
   * Empty body. A reference whose static type is ImageWrapper reaches this method rather than
   * inject(GlideWrapper), even if the object has its own overload.
   */
  @Override
  public void inject(ImageWrapper context) {}

  @Override
  public void inject(ExamCategoryListAdapter examCategoryListAdapter) {}

  @Override
  public void inject(ExamSummaryCategoryCardAdapter context) {}

  /**
   * Empty body. A reference typed as IAppSharedPreferences reaches this method rather than
   * inject(AppSharedPreferences), so no application is written.
   */
  @Override
  public void inject(IAppSharedPreferences preferences) {}

  @Override
  public void inject(StudyPlannerChart chart) {}

  /**
   * Empty body. HomeMedActivity's helper comes straight from DynamicLinksHelper_Factory and is not
   * passed through here.
   */
  @Override
  public void inject(DynamicLinksHelper dynamicLinksHelper) {}

  /**
   * Collects the one module the component needs. The builder can be reused, and each build makes a
   * separate component.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build checks it.
     */
    private AppModule appModule;

    /**
     * Private so that builders come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException from checkNotNull instead of waiting for
     * build. Calling it twice keeps the later module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws NullPointerException for null, otherwise returns the builder unchanged. The module
     * passed in is not stored and never reaches the component.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Each call constructs a new component, so building twice from one builder gives two
     * components with separate singletons over the same AppModule.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * The only path into injectSelvivoApplication, and so the only target that receives the module's
   * connectivity manager.
   */
  @Override
  public void inject(SelvivoApplication context) {
    injectSelvivoApplication(context);
  }

  /**
   * The manager receives only a new preferences wrapper, as the migration below does.
   */
  @Override
  public void inject(DatabaseExtractManager context) {
    injectDatabaseExtractManager(context);
  }

  @Override
  public void inject(SelvivoMigration context) {
    injectSelvivoMigration(context);
  }

  /**
   * The helper gives the activity the memoized UserRepository, the same object HomeMedActivity and
   * QbankFragment receive.
   */
  @Override
  public void inject(AutoLoginActivity context) {
    injectAutoLoginActivity(context);
  }

  @Override
  public void inject(CourseActivity context) {
    injectCourseActivity(context);
  }

  @Override
  public void inject(MedicalVideoLectureActivity context) {
    injectMedicalVideoLectureActivity(context);
  }

  @Override
  public void inject(TopicsActivity context) {
    injectTopicsActivity(context);
  }

  @Override
  public void inject(MedicineTopicsActivity context) {
    injectMedicineTopicsActivity(context);
  }

  /**
   * Triggers the largest injection in this class, building eleven mediator graphs and nine
   * fragments for one activity.
   */
  @Override
  public void inject(HomeMedActivity context) {
    injectHomeMedActivity(context);
  }

  @Override
  public void inject(SubscriptionActivity context) {
    injectSubscriptionActivity(context);
  }

  @Override
  public void inject(SearchActivity context) {
    injectSearchActivity(context);
  }

  @Override
  public void inject(DiscoverModalActivity context) {
    injectDiscoverModalActivity(context);
  }

  @Override
  public void inject(DiscoverVerticalActivity context) {
    injectDiscoverVerticalActivity(context);
  }

  @Override
  public void inject(LectureActivity context) {
    injectLectureActivity(context);
  }

  @Override
  public void inject(QuizOverviewActivity context) {
    injectQuizOverviewActivity(context);
  }

  @Override
  public void inject(QuizActivity context) {
    injectQuizActivity(context);
  }

  @Override
  public void inject(BookPageSearchResultsActivity context) {
    injectBookPageSearchResultsActivity(context);
  }

  @Override
  public void inject(BookListActivity context) {
    injectBookListActivity(context);
  }

  @Override
  public void inject(EnterBookPageActivity context) {
    injectEnterBookPageActivity(context);
  }

  @Override
  public void inject(ScanSearchResultsActivity context) {
    injectScanSearchResultsActivity(context);
  }

  @Override
  public void inject(ScanPageActivity context) {
    injectScanPageActivity(context);
  }

  @Override
  public void inject(ScanLimitReachedTransparentActivity context) {
    injectScanLimitReachedTransparentActivity(context);
  }

  @Override
  public void inject(CurriculumPickerCourseFragment context) {
    injectCurriculumPickerCourseFragment(context);
  }

  @Override
  public void inject(CurriculumPickerLibraryFragment context) {
    injectCurriculumPickerLibraryFragment(context);
  }

  /**
   * The service receives only a mediator, but that still costs a complete mediator graph per call.
   */
  @Override
  public void inject(CoursesContentService context) {
    injectCoursesContentService(context);
  }

  @Override
  public void inject(PaymentVerificationService context) {
    injectPaymentVerificationService(context);
  }

  @Override
  public void inject(SubscribedUserActivity context) {
    injectSubscribedUserActivity(context);
  }

  @Override
  public void inject(MedicalConfirmAccountActivity context) {
    injectMedicalConfirmAccountActivity(context);
  }

  @Override
  public void inject(RegisterActivity context) {
    injectRegisterActivity(context);
  }

  @Override
  public void inject(FinalExamFragment context) {
    injectFinalExamFragment(context);
  }

  @Override
  public void inject(CourseDeciderFragment context) {
    injectCourseDeciderFragment(context);
  }

  @Override
  public void inject(SubportalGridViewAdapter context) {
    injectSubportalGridViewAdapter(context);
  }

  @Override
  public void inject(SelectableCoursesCardViewAdapter context) {
    injectSelectableCoursesCardViewAdapter(context);
  }

  @Override
  public void inject(LearnCourseFragment context) {
    injectLearnCourseFragment(context);
  }

  @Override
  public void inject(LecturesCardViewAdapter context) {
    injectLecturesCardViewAdapter(context);
  }

  @Override
  public void inject(DescriptionModalFragment context) {
    injectDescriptionModalFragment(context);
  }

  @Override
  public void inject(TopicReviewsFragment context) {
    injectTopicReviewsFragment(context);
  }

  @Override
  public void inject(HomeContentFragment context) {
    injectHomeContentFragment(context);
  }

  @Override
  public void inject(VideoLibraryFragment context) {
    injectVideoLibraryFragment(context);
  }

  @Override
  public void inject(CoursesCardViewAdapter context) {
    injectCoursesCardViewAdapter(context);
  }

  @Override
  public void inject(SubscribeNowQbankFragment context) {
    injectSubscribeNowQbankFragment(context);
  }

  @Override
  public void inject(QuestionListQuizFragment context) {
    injectQuestionListQuizFragment(context);
  }

  @Override
  public void inject(QOTDWebviewActivity context) {
    injectQOTDWebviewActivity(context);
  }

  @Override
  public void inject(QbankFragment context) {
    injectQbankFragment(context);
  }

  @Override
  public void inject(QbankCurriculumPickerFragment context) {
    injectQbankCurriculumPickerFragment(context);
  }

  @Override
  public void inject(QbankWebViewFragment context) {
    injectQbankWebViewFragment(context);
  }

  @Override
  public void inject(NoBookPageSearchResultsFragment context) {
    injectNoBookPageSearchResultsFragment(context);
  }

  @Override
  public void inject(CourseDetailsFragment context) {
    injectCourseDetailsFragment(context);
  }

  @Override
  public void inject(FreeTrialOnDemandActivity context) {
    injectFreeTrialOnDemandActivity(context);
  }

  /**
   * The receiver gets the memoized offline content manager, so connectivity changes reach the same
   * manager the screens hold.
   */
  @Override
  public void inject(ConnectionChangeReceiver context) {
    injectConnectionChangeReceiver(context);
  }

  /**
   * The receiver gets the memoized application download manager and nothing else.
   */
  @Override
  public void inject(DownloadManagerReceiver context) {
    injectDownloadManagerReceiver(context);
  }

  @Override
  public void inject(AuthenticationActivity context) {
    injectAuthenticationActivity(context);
  }

  @Override
  public void inject(ConfirmAccountActivity context) {
    injectConfirmAccountActivity(context);
  }

  @Override
  public void inject(ConfirmAccountFragment context) {
    injectConfirmAccountFragment(context);
  }

  /**
   * Uses a helper whose body matches injectAuthenticationActivity, applying the base activity
   * steps and then the AuthenticationActivity injector writes.
   */
  @Override
  public void inject(LoginActivity context) {
    injectLoginActivity(context);
  }

  @Override
  public void inject(LogoutActivity context) {
    injectLogoutActivity(context);
  }

  @Override
  public void inject(MedicalConfirmAccountFragment context) {
    injectMedicalConfirmAccountFragment(context);
  }

  @Override
  public void inject(MedicalSocialLoginConfirmAccountFragment context) {
    injectMedicalSocialLoginConfirmAccountFragment(context);
  }

  @Override
  public void inject(RegistrationModalActivity context) {
    injectRegistrationModalActivity(context);
  }

  @Override
  public void inject(RegistrationPreviewFragment context) {
    injectRegistrationPreviewFragment(context);
  }

  @Override
  public void inject(SSOLoginActivity context) {
    injectSSOLoginActivity(context);
  }

  @Override
  public void inject(SliderActivity context) {
    injectSliderActivity(context);
  }

  @Override
  public void inject(VerifyEmailOptionsActivity context) {
    injectVerifyEmailOptionsActivity(context);
  }

  @Override
  public void inject(VerifyEmailOptionsFragment context) {
    injectVerifyEmailOptionsFragment(context);
  }

  @Override
  public void inject(ActiveUserService context) {
    injectActiveUserService(context);
  }

  @Override
  public void inject(BookmarkListActivity context) {
    injectBookmarkListActivity(context);
  }

  @Override
  public void inject(BookmarkListFragment context) {
    injectBookmarkListFragment(context);
  }

  @Override
  public void inject(BookmarksFragment context) {
    injectBookmarksFragment(context);
  }

  @Override
  public void inject(MultipleBookmarkSelectionFragment context) {
    injectMultipleBookmarkSelectionFragment(context);
  }

  @Override
  public void inject(MultipleBookmarkSelectionListActivity context) {
    injectMultipleBookmarkSelectionListActivity(context);
  }

  @Override
  public void inject(QuizBookmarksFragment context) {
    injectQuizBookmarksFragment(context);
  }

  @Override
  public void inject(BookmarksAdapter context) {
    injectBookmarksAdapter(context);
  }

  @Override
  public void inject(SelectBookmarkListAdapter context) {
    injectSelectBookmarkListAdapter(context);
  }

  @Override
  public void inject(BookListAdapter context) {
    injectBookListAdapter(context);
  }

  @Override
  public void inject(BookmatcherFragment context) {
    injectBookmatcherFragment(context);
  }

  @Override
  public void inject(NoScanResultsFragment context) {
    injectNoScanResultsFragment(context);
  }

  /**
   * ScanResultsFragment gets only the three base fragment members.
   */
  @Override
  public void inject(ScanResultsFragment context) {
    injectScanResultsFragment(context);
  }

  @Override
  public void inject(CourseDeciderActivity context) {
    injectCourseDeciderActivity(context);
  }

  @Override
  public void inject(LearnCourseActivity context) {
    injectLearnCourseActivity(context);
  }

  @Override
  public void inject(CourseExpandableListAdapter context) {
    injectCourseExpandableListAdapter(context);
  }

  @Override
  public void inject(OfflineCoursesCardViewAdapter context) {
    injectOfflineCoursesCardViewAdapter(context);
  }

  @Override
  public void inject(DiscoverCourseContentFragment context) {
    injectDiscoverCourseContentFragment(context);
  }

  @Override
  public void inject(DiscoverSubportalsFragment context) {
    injectDiscoverSubportalsFragment(context);
  }

  @Override
  public void inject(DiscoverVerticalFragment context) {
    injectDiscoverVerticalFragment(context);
  }

  @Override
  public void inject(ReviewsModalFragment context) {
    injectReviewsModalFragment(context);
  }

  @Override
  public void inject(SearchResultFragment context) {
    injectSearchResultFragment(context);
  }

  @Override
  public void inject(SearchResultContentGridViewAdapter context) {
    injectSearchResultContentGridViewAdapter(context);
  }

  @Override
  public void inject(FreeTrialOnDemandFragment context) {
    injectFreeTrialOnDemandFragment(context);
  }

  @Override
  public void inject(AssignmentsAdapter context) {
    injectAssignmentsAdapter(context);
  }

  @Override
  public void inject(AssignmentsFragment context) {
    injectAssignmentsFragment(context);
  }

  @Override
  public void inject(CurriculumContentCardAdapter context) {
    injectCurriculumContentCardAdapter(context);
  }

  @Override
  public void inject(EmptyHomeFragment context) {
    injectEmptyHomeFragment(context);
  }

  /**
   * The adapter is handed a newly built AssignmentsFragment rather than one the caller hosts.
   */
  @Override
  public void inject(HomeCardsAdapter context) {
    injectHomeCardsAdapter(context);
  }

  @Override
  public void inject(HomeFragment context) {
    injectHomeFragment(context);
  }

  @Override
  public void inject(RecommendedLecturesAdapter context) {
    injectRecommendedLecturesAdapter(context);
  }

  @Override
  public void inject(SchedulesAdapter context) {
    injectSchedulesAdapter(context);
  }

  @Override
  public void inject(UserFreeTrialFragment context) {
    injectUserFreeTrialFragment(context);
  }

  @Override
  public void inject(PromoVideoView context) {
    injectPromoVideoView(context);
  }

  @Override
  public void inject(DlmsCardViewAdapter context) {
    injectDlmsCardViewAdapter(context);
  }

  @Override
  public void inject(CardChapterFragment context) {
    injectCardChapterFragment(context);
  }

  @Override
  public void inject(CardCommentsFragment context) {
    injectCardCommentsFragment(context);
  }

  @Override
  public void inject(CardDlmsFragment context) {
    injectCardDlmsFragment(context);
  }

  @Override
  public void inject(CardNotesFragment context) {
    injectCardNotesFragment(context);
  }

  @Override
  public void inject(CardQuizFragment context) {
    injectCardQuizFragment(context);
  }

  @Override
  public void inject(CommentsAdapter context) {
    injectCommentsAdapter(context);
  }

  @Override
  public void inject(Exoplayer context) {
    injectExoplayer(context);
  }

  @Override
  public void inject(LectureQuizOverviewFragment context) {
    injectLectureQuizOverviewFragment(context);
  }

  @Override
  public void inject(QuestionFragment context) {
    injectQuestionFragment(context);
  }

  @Override
  public void inject(CourseTrinityFragment context) {
    injectCourseTrinityFragment(context);
  }

  @Override
  public void inject(CourseAdapter context) {
    injectCourseAdapter(context);
  }

  @Override
  public void inject(LecturesAdapter context) {
    injectLecturesAdapter(context);
  }

  @Override
  public void inject(TopicReviewCardViewAdapter context) {
    injectTopicReviewCardViewAdapter(context);
  }

  @Override
  public void inject(TransparentFragment context) {
    injectTransparentFragment(context);
  }

  @Override
  public void inject(MedicineOnbordingFragment context) {
    injectMedicineOnbordingFragment(context);
  }

  @Override
  public void inject(TopicCoursesFragment context) {
    injectTopicCoursesFragment(context);
  }

  @Override
  public void inject(TopicsFragment context) {
    injectTopicsFragment(context);
  }

  @Override
  public void inject(PaymentActivity context) {
    injectPaymentActivity(context);
  }

  @Override
  public void inject(SubscribedUserFragment context) {
    injectSubscribedUserFragment(context);
  }

  @Override
  public void inject(EmptyQbankFragment context) {
    injectEmptyQbankFragment(context);
  }

  @Override
  public void inject(QbankAdapter context) {
    injectQbankAdapter(context);
  }

  @Override
  public void inject(LectureQuizFragment context) {
    injectLectureQuizFragment(context);
  }

  /**
   * Fully qualified to pick the search package adapter, and routed to
   * injectCoursesCardViewAdapter2.
   */
  @Override
  public void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter context) {
    injectCoursesCardViewAdapter2(context);
  }

  @Override
  public void inject(CourseFragment context) {
    injectCourseFragment(context);
  }

  @Override
  public void inject(QuizPhaseFragment context) {
    injectQuizPhaseFragment(context);
  }

  /**
   * Writes a UIMessagesHandler and the application but no preferences. It is reached only when the
   * argument's static type is BaseFragment.
   */
  @Override
  public void inject(BaseFragment context) {
    injectBaseFragment(context);
  }

  /**
   * Applies only the four base activity steps. A subclass passed with this static type misses its
   * own injector's members.
   */
  @Override
  public void inject(RequestedOrientationActivity context) {
    injectRequestedOrientationActivity(context);
  }

  /**
   * The manager's only member is a new preferences wrapper.
   */
  private DatabaseExtractManager injectDatabaseExtractManager(DatabaseExtractManager instance) {
    DatabaseExtractManager_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The migration's only member is a new preferences wrapper.
   */
  private SelvivoMigration injectSelvivoMigration(SelvivoMigration instance) {
    SelvivoMigration_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Two mediators and two preferences wrappers, from the base activity steps and the subclass
   * injector. The user repository is the memoized instance, and the tracker is new.
   */
  private AutoLoginActivity injectAutoLoginActivity(AutoLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AutoLoginActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    AutoLoginActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AutoLoginActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AutoLoginActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    AutoLoginActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AutoLoginActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Counting nested fragments, one call builds eleven mediators. One comes from the base steps,
   * five from inside HomeFragment, and one each from the bookmatcher fragment, the qbank fragment,
   * the activity's own mediator write, the medical search fragment and the second
   * SettingsFragment. The download manager, notifications and user repositories are the shared
   * instances.
   */
  private HomeMedActivity injectHomeMedActivity(HomeMedActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeMedActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeMedActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    // The HomeFragment built here creates its own SettingsFragment, separate from the one written
    // at 3215.
    HomeMedActivity_MembersInjector.injectHomeFragment(instance, getHomeFragment());
    HomeMedActivity_MembersInjector.injectBookmatcherFragment(instance, getBookmatcherFragment());
    HomeMedActivity_MembersInjector.injectQBankFragment(instance, getQbankFragment());
    HomeMedActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    HomeMedActivity_MembersInjector.injectMedicalSearchResultFragment(instance, getMedicalSearchResultFragment());
    HomeMedActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeMedActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeMedActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    HomeMedActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    // The same memoized download manager was already written by the base step at 3207, so both
    // writes receive one object.
    HomeMedActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeMedActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    // Taken straight from the factory without passing through any injector.
    HomeMedActivity_MembersInjector.injectDynamicLinksHelper(instance, DynamicLinksHelper_Factory.newInstance());
    HomeMedActivity_MembersInjector.injectNotificationsDataSource(instance, provideNotificationsRepositoryProvider.get());
    HomeMedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * The nested UnlockContentFragment is built here with its own mediator, so the call yields two
   * mediators.
   */
  private UnlockContentActivity injectUnlockContentActivity(UnlockContentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    UnlockContentActivity_MembersInjector.injectUnlockContentFragment(instance, getUnlockContentFragment());
    UnlockContentActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    UnlockContentActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Two mediators and two preferences wrappers; the UIMessagesHandler and tracker are new.
   */
  private LectureActivity injectLectureActivity(LectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    LectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    LectureActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private QuizOverviewActivity injectQuizOverviewActivity(QuizOverviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Two mediators and two preferences wrappers, plus a new tracker.
   */
  private QuizActivity injectQuizActivity(QuizActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    QuizActivity_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    QuizActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * Two mediators, from the base activity steps and the subclass injector.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    WebViewActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Two mediators, plus a second application write.
   */
  private MenuOptionsActivity injectMenuOptionsActivity(MenuOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    MenuOptionsActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MenuOptionsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private SettingsContainerActivity injectSettingsContainerActivity(SettingsContainerActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The download manager and offline helper are both memoized, so this fragment shares them with
   * activities and settings. Its mediator and preferences wrappers are new.
   */
  private BoughtCoursesFragment injectBoughtCoursesFragment(BoughtCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    BoughtCoursesFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BoughtCoursesFragment_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BoughtCoursesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private MedicalConfirmAccountActivity injectMedicalConfirmAccountActivity(MedicalConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Runs the AuthenticationActivity injector on the register activity after the base steps,
   * writing a new UIMessagesHandler, tracker, mediator, application and preferences wrapper.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus a second application write, a new tracker, a mediator, a GlideWrapper and a
   * second preferences wrapper.
   */
  private RegularQuestionFragment injectRegularQuestionFragment(RegularQuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegularQuestionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RegularQuestionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    RegularQuestionFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    RegularQuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    RegularQuestionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The chart manager is requested from the module during this call, alongside a mediator.
   */
  private RegularQuizOverviewFragment injectRegularQuizOverviewFragment(RegularQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegularQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RegularQuizOverviewFragment_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    RegularQuizOverviewFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private FinalExamFragment injectFinalExamFragment(FinalExamFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FinalExamFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * A second UIMessagesHandler and second preferences wrapper, distinct from the base ones. The
   * tab lists, pager utils and bundle are requested from the module. The same helper serves
   * inject() and getWhiteLabelSearchResultFragment.
   */
  private WhiteLabelSearchResultFragment injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The same member shape as the white-label search fragment, but through the medical search
   * fragment's injector.
   */
  private MedicalSearchResultFragment injectMedicalSearchResultFragment(MedicalSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus a second application write and a mediator.
   */
  private ResetSpacedRepetitionDeckFragment injectResetSpacedRepetitionDeckFragment(ResetSpacedRepetitionDeckFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base members plus a second application write, a second preferences wrapper and a mediator.
   */
  private SubscribeNowQbankFragment injectSubscribeNowQbankFragment(SubscribeNowQbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscribeNowQbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscribeNowQbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    SubscribeNowQbankFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private QuestionListQuizFragment injectQuestionListQuizFragment(QuestionListQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuestionListQuizFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The bundle is requested from the module, alongside a mediator and a second application write.
   */
  private QuizQuestionsListSearchFragment injectQuizQuestionsListSearchFragment(QuizQuestionsListSearchFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizQuestionsListSearchFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    QuizQuestionsListSearchFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizQuestionsListSearchFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * The memoized UserRepository written here is the one AutoLoginActivity and HomeMedActivity
   * hold.
   */
  private QbankFragment injectQbankFragment(QbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    QbankFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Base members plus a second application write, a second preferences wrapper and a mediator.
   */
  private QbankWebViewFragment injectQbankWebViewFragment(QbankWebViewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankWebViewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankWebViewFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankWebViewFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Base members plus one mediator.
   */
  private UnlockContentFragment injectUnlockContentFragment(UnlockContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UnlockContentFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The receiver gets the application and the memoized offline content manager.
   */
  private ConnectionChangeReceiver injectConnectionChangeReceiver(ConnectionChangeReceiver instance) {
    ConnectionChangeReceiver_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConnectionChangeReceiver_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * The receiver's only member is the memoized application download manager.
   */
  private DownloadManagerReceiver injectDownloadManagerReceiver(DownloadManagerReceiver instance) {
    DownloadManagerReceiver_MembersInjector.injectDownloadManagerApp(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base activity steps followed by the AuthenticationActivity injector, so the activity holds two
   * mediators and two preferences wrappers.
   */
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The fragment is supplied by the module's provideConfirmAccountFragment and is not injected
   * here; the caller can inject it separately through inject(ConfirmAccountFragment).
   */
  private ConfirmAccountActivity injectConfirmAccountActivity(ConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    ConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(instance, AppModule_ProvideConfirmAccountFragmentFactory.provideConfirmAccountFragment(appModule));
    return instance;
  }

  /**
   * Base members plus a mediator, a second application write and a second preferences wrapper.
   */
  private ConfirmAccountFragment injectConfirmAccountFragment(ConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    ConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same writes as injectAuthenticationActivity, applied to the login activity.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Two mediators and two preferences wrappers, one of each from the base activity steps and from
   * the subclass injector.
   */
  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    LogoutActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LogoutActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus a mediator, a second application write and a second preferences wrapper.
   */
  private MedicalConfirmAccountFragment injectMedicalConfirmAccountFragment(MedicalConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MedicalConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same member set as MedicalConfirmAccountFragment. The same helper also backs
   * getMedicalSocialLoginConfirmAccountFragment.
   */
  private MedicalSocialLoginConfirmAccountFragment injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the four base activity steps.
   */
  private RegistrationModalActivity injectRegistrationModalActivity(RegistrationModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private RegistrationPreviewFragment injectRegistrationPreviewFragment(RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Two mediators, a new UIMessagesHandler and two preferences wrappers.
   */
  private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SSOLoginActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SSOLoginActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SSOLoginActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SSOLoginActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Two mediators, plus a second application write.
   */
  private SliderActivity injectSliderActivity(SliderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SliderActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SliderActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base members plus a mediator and a second application write. It backs both
   * inject(VerifyEmailOptionsFragment) and the fragment built for VerifyEmailOptionsActivity.
   */
  private VerifyEmailOptionsFragment injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VerifyEmailOptionsFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    VerifyEmailOptionsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Builds five child fragments, so one call creates five mediators. Those come from the settings,
   * spaced repetition overview, its reset deck, home content and its free trial fragments; the
   * empty home and assignments fragments add none. The method name Prefrences is used as it
   * stands.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeFragment_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeFragment_MembersInjector.injectEmptyHomeFragment(instance, getEmptyHomeFragment());
    HomeFragment_MembersInjector.injectAssignmentsFragment(instance, getAssignmentsFragment());
    HomeFragment_MembersInjector.injectSpacedRepetitionHomeQuizOverviewFragment(instance, getSpacedRepetitionQuizOverviewFragment());
    HomeFragment_MembersInjector.injectHomeContentFragment(instance, getHomeContentFragment());
    HomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    HomeFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * The adapter gets the application, a mediator and a new GlideWrapper.
   */
  private RecommendedLecturesAdapter injectRecommendedLecturesAdapter(RecommendedLecturesAdapter instance) {
    RecommendedLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RecommendedLecturesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RecommendedLecturesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The adapter gets a mediator and a new GlideWrapper.
   */
  private SchedulesAdapter injectSchedulesAdapter(SchedulesAdapter instance) {
    SchedulesAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SchedulesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The view's only member is the application.
   */
  private PromoVideoView injectPromoVideoView(PromoVideoView instance) {
    PromoVideoView_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The file download member is the memoized application download manager. The handler, mediator
   * and tracker are new.
   */
  private DlmsCardViewAdapter injectDlmsCardViewAdapter(DlmsCardViewAdapter instance) {
    DlmsCardViewAdapter_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    DlmsCardViewAdapter_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DlmsCardViewAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    DlmsCardViewAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DlmsCardViewAdapter_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private CardChapterFragment injectCardChapterFragment(CardChapterFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Base members plus a second preferences wrapper and a second application write.
   */
  private CardCommentsFragment injectCardCommentsFragment(CardCommentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base members plus the memoized download manager and a second application write.
   */
  private CardDlmsFragment injectCardDlmsFragment(CardDlmsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardDlmsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    CardDlmsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private CardNotesFragment injectCardNotesFragment(CardNotesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardNotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Base fragment members plus a second application write.
   */
  private CardQuizFragment injectCardQuizFragment(CardQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardQuizFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The adapter's only member is the application.
   */
  private CommentsAdapter injectCommentsAdapter(CommentsAdapter instance) {
    CommentsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The player gets the application and a new preferences wrapper.
   */
  private Exoplayer injectExoplayer(Exoplayer instance) {
    Exoplayer_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    Exoplayer_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The chart manager is requested from the module during this call.
   */
  private LectureQuizOverviewFragment injectLectureQuizOverviewFragment(LectureQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureQuizOverviewFragment_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    return instance;
  }

  /**
   * Base members plus a second application write, a new tracker and a new GlideWrapper, with no
   * mediator.
   */
  private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuestionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuestionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    QuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private LectureQuizFragment injectLectureQuizFragment(LectureQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * A second UIMessagesHandler distinct from the base one, and the memoized download manager as
   * the file download member.
   */
  private DocumentsSearchResultsFragment injectDocumentsSearchResultsFragment(DocumentsSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    DocumentsSearchResultsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    DocumentsSearchResultsFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DocumentsSearchResultsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Base members plus a mediator, a second application write, a second preferences wrapper and the
   * bundle from the module.
   */
  private LectureListSearchResultFragment injectLectureListSearchResultFragment(LectureListSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    LectureListSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureListSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * Base members plus the bundle from the module and a second preferences wrapper, with no
   * mediator.
   */
  private QuizSearchResultFragment injectQuizSearchResultFragment(QuizSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the three base fragment members.
   */
  private TopicReviewsSearchResultFragment injectTopicReviewsSearchResultFragment(TopicReviewsSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Same extra members as LectureListSearchResultFragment: a mediator, the application,
   * preferences and the bundle.
   */
  private VideoResultFragment injectVideoResultFragment(VideoResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    VideoResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * The adapter's only member is a mediator.
   */
  private SearchQuestionsAdapter injectSearchQuestionsAdapter(SearchQuestionsAdapter instance) {
    SearchQuestionsAdapter_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The adapter's only member is a new GlideWrapper.
   */
  private TopicReviewViewAdapter injectTopicReviewViewAdapter(TopicReviewViewAdapter instance) {
    TopicReviewViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The rating helper is the memoized one. The tracker, mediator, GlideWrapper and second
   * preferences wrapper are new.
   */
  private SpacedRepetitionQuestionFragment injectSpacedRepetitionQuestionFragment(SpacedRepetitionQuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SpacedRepetitionQuestionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SpacedRepetitionQuestionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SpacedRepetitionQuestionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    SpacedRepetitionQuestionFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    SpacedRepetitionQuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SpacedRepetitionQuestionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Builds a reset deck fragment for this overview, so the call makes two mediators. The chart
   * manager is requested from the module.
   */
  private SpacedRepetitionQuizOverviewFragment injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, getMedicalWLMediator());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectChartManager(instance, AppModule_ProvideChartManagerFactory.provideChartManager(appModule));
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectResetSpacedRepetitionDeckFragment(instance, getResetSpacedRepetitionDeckFragment());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Unlike the BaseAppFragment steps, this writes no preferences wrapper, only a new
   * UIMessagesHandler and the application.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * These four writes are the base activity steps that every activity injector above starts with.
   * They write the module's application, a new mediator graph, a new preferences wrapper and the
   * memoized ApplicationDownloadManager.
   */
  private RequestedOrientationActivity injectRequestedOrientationActivity(RequestedOrientationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }
}
