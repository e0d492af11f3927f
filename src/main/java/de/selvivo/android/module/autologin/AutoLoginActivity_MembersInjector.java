/*
 * Sets the Dagger-injected fields of AutoLoginActivity from providers handed in at construction.
 * injectMembers first fills the fields of RequestedOrientationActivity through that class's
 * injector, then this activity's own fields, drawing a value from each provider at that moment.
 * Each static inject method assigns one field and can also be called on its own. Whether two
 * providers of the same type hand out the same object depends on how they were bound.
 */
package de.selvivo.android.module.autologin;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Ten providers: four feed the superclass fields and six feed the fields declared by
 * AutoLoginActivity.
 */
public final class AutoLoginActivity_MembersInjector implements MembersInjector<AutoLoginActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Unqualified mediator for the superclass field; namedModuleMediatorProvider below carries the
   * "medicalwl" binding for the activity's own field.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<ModuleMediator> namedModuleMediatorProvider;

  /**
   * Kept apart from applicationProvider because the superclass and AutoLoginActivity each get
   * their own application injection call.
   */
  private final Provider<SelvivoApplication> activityApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameter order must match create and injectMembers; swapping two providers of the same
   * type, such as the two ModuleMediator ones, would still compile but assign the wrong binding.
   */
  public AutoLoginActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> activityApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.namedModuleMediatorProvider = namedModuleMediatorProvider;
    this.activityApplicationProvider = activityApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<AutoLoginActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<ModuleMediator> namedModuleMediatorProvider,
      Provider<SelvivoApplication> activityApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AutoLoginActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, uiMessagesHandlerProvider, namedModuleMediatorProvider, activityApplicationProvider, appSharedPreferencesProvider, trackerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AutoLoginActivity instance) {
    // Superclass fields are injected first, and the activity's own fields after them.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    // Gives the activity's moduleMediator field the qualified binding, while the superclass field
    // got the unqualified one above.
    injectModuleMediator(instance, namedModuleMediatorProvider.get());
    // Fills the activity's own application field, which autologinUser reads for the connection
    // check; onCreate works with its own cast of getApplication instead.
    injectApplication(instance, activityApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUiMessagesHandler(AutoLoginActivity instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * The qualifier on the method records which binding this field expects.
   */
  @Named("medicalwl")
  public static void injectModuleMediator(AutoLoginActivity instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(AutoLoginActivity instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(AutoLoginActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectTracker(AutoLoginActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserRepository(AutoLoginActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
