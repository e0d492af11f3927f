/*
 * Dagger member injector that fills the question fragment's injected fields from nine providers
 * handed in at creation. create and the constructor only store the providers; nothing is fetched
 * until injectMembers runs, which pulls one value from each provider per call. The base-class
 * fields (messages handler, application, preferences) are set through the base fragment's injector
 * before the fragment's own fields. The static inject methods let each field be set on its own.
 * Because they write fields directly, those fields must stay non-private and visible from this
 * package.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpacedRepetitionQuestionFragment_MembersInjector implements MembersInjector<SpacedRepetitionQuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second application provider, separate from applicationProvider: that one feeds the
   * base-class field and this one the fragment's own application field, so the type is requested
   * twice on each injection.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * Likewise separate from preferencesProvider: that one goes to the base-class setter, this one
   * to the fragment-level preferences field.
   */
  private final Provider<AppSharedPreferences> fragmentPreferencesProvider;

  public SpacedRepetitionQuestionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.mediatorProvider = mediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.fragmentPreferencesProvider = fragmentPreferencesProvider;
  }

  /**
   * Argument order must match the constructor exactly; several parameters share a type, so
   * swapping two of them still compiles but puts the wrong value in a field.
   */
  public static MembersInjector<SpacedRepetitionQuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> fragmentPreferencesProvider) {
    return new SpacedRepetitionQuestionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, trackerProvider, ratingHelperProvider, mediatorProvider, imageWrapperProvider, fragmentPreferencesProvider);
  }

  @Override
  public void injectMembers(SpacedRepetitionQuestionFragment instance) {
    // Base-class fields are filled first, so the inherited part of the instance is populated
    // before the fragment-level setters run; whether each get() returns a new or a shared object
    // depends on how that binding is scoped.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectPreferences(instance, fragmentPreferencesProvider.get());
  }

  /**
   * Each static setter writes one field straight onto the instance with no null check, so passing
   * null clears that field.
   */
  public static void injectApplication(SpacedRepetitionQuestionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectTracker(SpacedRepetitionQuestionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRatingHelper(SpacedRepetitionQuestionFragment instance,
      AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  /**
   * The qualifier only records which named ModuleMediator binding belongs here; the method itself
   * assigns whatever it is passed, so a direct call can hand in any mediator.
   */
  @Named("medicalwl")
  public static void injectMediator(SpacedRepetitionQuestionFragment instance,
      ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  /**
   * Names the ImageWrapper binding in the same way; the assignment accepts any value, null
   * included.
   */
  @Named("glide")
  public static void injectImageWrapper(SpacedRepetitionQuestionFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectPreferences(SpacedRepetitionQuestionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
