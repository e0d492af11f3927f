package de.selvivo.android;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.billing.BillingViewModel_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionActivity_MembersInjector;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment;
import de.selvivo.android.app.presentation.billing.NursingSubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment_MembersInjector;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment;
import de.selvivo.android.app.presentation.billing.SubscriptionFragment_MembersInjector;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity;
import de.selvivo.android.app.presentation.heyflow.HeyFlowActivity_MembersInjector;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.MoreFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesFragment;
import de.selvivo.android.app.presentation.home.notes.NotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment_MembersInjector;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel_MembersInjector;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncAdapter_MembersInjector;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.home.DynamicLinksHelper;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.payment.PaymentFragment_MembersInjector;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger-generated component that wires up the application. It injects dependencies into the
 * activities, fragments, view models and adapters, and provides the builder used to create the
 * component.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once when the component is built and never null, because build() refuses to run without
   * it. Every injected Application is taken from this module.
   */
  private final AppModule appModule;

  private Provider<BillingDataSource> provideBillingRepositoryProvider;

  private Provider<NotesDataSource> provideNotesRepositoryProvider;

  private Provider<PatientNotesDataSource> providePatientNotesRepositoryProvider;

  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private Provider<AppRatingHelper> appRatingHelperProvider;

  /**
   * The view model receives only its billing repository. Nothing from AppModule is injected here.
   */
  private BillingViewModel injectBillingViewModel(BillingViewModel instance) {
    BillingViewModel_MembersInjector.injectRepository(
        instance, provideBillingRepositoryProvider.get());
    return instance;
  }

  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    // A new UIMessagesHandler is created on every injection, so each fragment gets its own handler
    // and none is shared between fragments.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // The base-class members are injected first, then the fragment's own fields. Application and
    // preferences are set again here because the subclass holds its own references alongside the
    // BaseAppFragment ones.
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    return instance;
  }

  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    // PaymentFragment goes through the same BaseAppFragment and SubscriptionFragment steps as
    // injectSubscriptionFragment, in the same order, before its own fields. A change to either of
    // those injection lists must be copied here as well.
    SubscriptionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SubscriptionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    SubscriptionFragment_MembersInjector.injectTracker(instance, getFirebaseAnalyticsTracker());
    SubscriptionFragment_MembersInjector.injectRatingHelper(instance, appRatingHelperProvider.get());
    // The fragment's own application and mediator fields are injected last, after all inherited
    // members have been set.
    PaymentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Unlike the other fragments, this one gets no BaseAppFragment members. Only its own four fields
   * are set.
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

  private PatientNotesFragment injectPatientNotesFragment(PatientNotesFragment instance) {
    PatientNotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private PatientNoteDataFragment injectPatientNoteDataFragment(
      PatientNoteDataFragment instance) {
    PatientNoteDataFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNoteDataFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MoreFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MoreFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    MoreFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The repository is injected first, then application and preferences.
   */
  private PatientNotesViewModel injectPatientNotesViewModel(PatientNotesViewModel instance) {
    PatientNotesViewModel_MembersInjector.injectRepository(instance, providePatientNotesRepositoryProvider.get());
    PatientNotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PatientNotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private NotesViewModel injectNotesViewModel(NotesViewModel instance) {
    NotesViewModel_MembersInjector.injectRepository(instance, provideNotesRepositoryProvider.get());
    NotesViewModel_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesViewModel_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
    // The sync adapter uses the same patient notes repository provider as PatientNotesViewModel.
    SyncAdapter_MembersInjector.injectRepository(instance, providePatientNotesRepositoryProvider.get());
    return instance;
  }

  private NotesFragment injectNotesFragment(NotesFragment instance) {
    NotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NotesFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    NotesFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    NotesFragment_MembersInjector.injectModuleMediator(instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * Activities follow the same pattern as the fragments. RequestedOrientationActivity members,
   * including the download manager, are injected first, then the subclass's own fields.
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
   * Same base-activity steps as injectNursingSubscriptionActivity, followed by this activity's
   * application and mediator.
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

  private HeyFlowActivity injectHeyFlowActivity(HeyFlowActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    // The mediator is set a second time for the field this activity declares itself. The
    // RequestedOrientationActivity copy was set above.
    HeyFlowActivity_MembersInjector.injectModuleMediator(
        instance, getMedicalWLMediator());
    return instance;
  }

  /**
   * The inject methods from here on have empty bodies. Calling them leaves every field of the
   * argument untouched, including a null argument, which is never dereferenced.
   */
  @Override
  public void inject(CourseInformationViewModel context) {}

  @Override
  public void inject(ForgotPasswordActivity context) {}

  @Override
  public void inject(AuthenticationService context) {}

  @Override
  public void inject(PagerUtils context) {}

  @Override
  public void inject(NextLectureView context) {}

  @Override
  public void inject(ImageWrapper context) {}

  @Override
  public void inject(ExamCategoryListAdapter examCategoryListAdapter) {}

  @Override
  public void inject(ExamSummaryCategoryCardAdapter context) {}

  @Override
  public void inject(IAppSharedPreferences preferences) {}

  @Override
  public void inject(StudyPlannerChart chart) {}

  @Override
  public void inject(DynamicLinksHelper dynamicLinksHelper) {}

  /**
   * Collects the modules and creates the component. AppModule must be supplied before build().
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * The constructor is private, so no Builder can be created from outside this class.
     */
    private Builder() {}

    /**
     * Passing null throws NullPointerException immediately instead of failing later in build(). A
     * second call replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The argument is null-checked and then discarded. The component never stores a
     * RepositoryModule, so calling this has no effect beyond that check.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule() was never called, so a component cannot exist
      // without an AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
