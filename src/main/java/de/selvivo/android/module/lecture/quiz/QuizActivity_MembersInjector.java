/*
 * Fills a QuizActivity's injected fields from seven providers. The first four values go through
 * RequestedOrientationActivity's static setters for the application, module mediator, preferences
 * and download manager. The last three go into QuizActivity's own mediator, preferences and
 * tracker fields. Two pairs of providers share a type, ModuleMediator and AppSharedPreferences,
 * and are told apart by position; the mediator pair is also marked by the medicalwl qualifier on
 * injectMediator.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Feeds QuizActivity.mediator; moduleMediatorProvider feeds the base-class setter instead.
   */
  private final Provider<ModuleMediator> medicalMediatorProvider;

  /**
   * Feeds QuizActivity.preferences; preferencesProvider goes to the base-class setter instead.
   */
  private final Provider<AppSharedPreferences> activityPreferencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  public QuizActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> medicalMediatorProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.medicalMediatorProvider = medicalMediatorProvider;
    this.activityPreferencesProvider = activityPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The arguments are positional. Swapping the second and fifth, or the third and sixth, still
   * compiles because the types match, but sends each binding to the wrong field.
   */
  public static MembersInjector<QuizActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> medicalMediatorProvider,
      Provider<AppSharedPreferences> activityPreferencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new QuizActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, medicalMediatorProvider, activityPreferencesProvider, trackerProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // Runs after all four base-class setters, so the activity's own fields are written last.
    injectMediator(instance, medicalMediatorProvider.get());
    // If instance.preferences resolves to the same field the base setter wrote above, this later
    // write replaces it with the activityPreferencesProvider value.
    injectPreferences(instance, activityPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The medicalwl qualifier ties this setter to the ModuleMediator bound under that name; the
   * method just assigns the value it receives.
   */
  @Named("medicalwl")
  public static void injectMediator(QuizActivity instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectPreferences(QuizActivity instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(QuizActivity instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
