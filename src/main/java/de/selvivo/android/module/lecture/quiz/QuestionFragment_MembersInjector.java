/*
 * Fills a QuestionFragment's injected fields from six Dagger providers. injectMembers first passes
 * the UI message handler, application and preferences to BaseAppFragment's static setters. It then
 * writes the fragment's own application, analytics tracker and image wrapper through the static
 * setters below. Nothing is looked up when the injector is built: every get() runs inside
 * injectMembers, once per provider per call, so whether two fragments share an object depends on
 * how each provider is scoped.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, kept apart from applicationProvider because it feeds
   * the fragment's own application field rather than the one set through BaseAppFragment.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector does no lookups.
   */
  public QuestionFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.trackerProvider = trackerProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Same as calling the constructor. The arguments are positional, and the second and fourth are
   * both Provider<SelvivoApplication>, so swapping them still compiles but sends each application
   * value to the other field.
   */
  public static MembersInjector<QuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new QuestionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, trackerProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // The base-class setters run first, so the BaseAppFragment fields are set before the
    // fragment's own ones.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs after the BaseAppFragment injection, so the fragment's own application field is written
    // last even though both take a SelvivoApplication.
    injectApplication(instance, fragmentApplicationProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so QuestionFragment.application must be visible to this class (not
   * private); being public and static, the setter can be called without an injector instance.
   */
  public static void injectApplication(QuestionFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(QuestionFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The glide qualifier on this setter marks which named ImageWrapper binding feeds imageWrapper;
   * the method itself assigns whatever value it is given, null included.
   */
  @Named("glide")
  public static void injectImageWrapper(QuestionFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
