/*
 * Fills a HomeFragment's injected fields from eleven Dagger providers. The constructor and create
 * only store the providers; nothing is resolved until injectMembers runs, and each run calls get()
 * on every provider once. It first passes the UI message handler, application and preferences to
 * BaseAppFragment_MembersInjector for the base-class fields. It then assigns the five child
 * fragments and HomeFragment's own application, prefrences and tracker fields through the static
 * inject methods, which each set one field and can also be called on their own.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Used only for the base-class field, which is set through BaseAppFragment_MembersInjector
   * rather than through a setter in this class.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Fills the base-class preferences field, while prefrencesProvider fills HomeFragment's own
   * prefrences field with the same type, so the two must not be swapped.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Whether each get() on a fragment provider returns a new fragment or a shared one depends on
   * how that binding is scoped in the component.
   */
  private final Provider<SettingsFragment> settingsFragmentProvider;

  private final Provider<EmptyHomeFragment> emptyHomeFragmentProvider;

  private final Provider<AssignmentsFragment> assignmentsFragmentProvider;

  private final Provider<SpacedRepetitionQuizOverviewFragment>
      spacedRepetitionHomeQuizOverviewFragmentProvider;

  private final Provider<HomeContentFragment> homeContentFragmentProvider;

  /**
   * A second SelvivoApplication provider, kept apart from applicationProvider because it fills
   * HomeFragment's own application field rather than the one set through
   * BaseAppFragment_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Stores the providers without calling get(), so building the injector never creates a fragment
   * or any other dependency.
   */
  public HomeFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<EmptyHomeFragment> emptyHomeFragmentProvider,
      Provider<AssignmentsFragment> assignmentsFragmentProvider,
      Provider<SpacedRepetitionQuizOverviewFragment>
          spacedRepetitionHomeQuizOverviewFragmentProvider,
      Provider<HomeContentFragment> homeContentFragmentProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.emptyHomeFragmentProvider = emptyHomeFragmentProvider;
    this.assignmentsFragmentProvider = assignmentsFragmentProvider;
    this.spacedRepetitionHomeQuizOverviewFragmentProvider =
        spacedRepetitionHomeQuizOverviewFragmentProvider;
    this.homeContentFragmentProvider = homeContentFragmentProvider;
    this.applicationProvider2 = applicationProvider2;
    this.prefrencesProvider = prefrencesProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Parameters are positional and several share a type (two SelvivoApplication and two
   * AppSharedPreferences providers), so passing them in another order still compiles but fills the
   * wrong fields.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SettingsFragment> settingsFragmentProvider,
      Provider<EmptyHomeFragment> emptyHomeFragmentProvider,
      Provider<AssignmentsFragment> assignmentsFragmentProvider,
      Provider<SpacedRepetitionQuizOverviewFragment>
          spacedRepetitionHomeQuizOverviewFragmentProvider,
      Provider<HomeContentFragment> homeContentFragmentProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<FirebaseAnalyticsTracker> trackerProvider) {
    return new HomeFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        settingsFragmentProvider,
        emptyHomeFragmentProvider,
        assignmentsFragmentProvider,
        spacedRepetitionHomeQuizOverviewFragmentProvider,
        homeContentFragmentProvider,
        applicationProvider2,
        prefrencesProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectEmptyHomeFragment(instance, emptyHomeFragmentProvider.get());
    injectAssignmentsFragment(instance, assignmentsFragmentProvider.get());
    injectSpacedRepetitionHomeQuizOverviewFragment(
        instance, spacedRepetitionHomeQuizOverviewFragmentProvider.get());
    injectHomeContentFragment(instance, homeContentFragmentProvider.get());
    // This calls the static injectApplication of this class, which sets HomeFragment.application,
    // not the base-class method called above with applicationProvider.
    injectApplication(instance, applicationProvider2.get());
    injectPrefrences(instance, prefrencesProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static setters do no checks, so passing null clears the field; they let a caller set one
   * field without running the whole injector.
   */
  public static void injectSettingsFragment(
      HomeFragment instance, SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  public static void injectEmptyHomeFragment(
      HomeFragment instance, EmptyHomeFragment emptyHomeFragment) {
    instance.emptyHomeFragment = emptyHomeFragment;
  }

  public static void injectAssignmentsFragment(
      HomeFragment instance, AssignmentsFragment assignmentsFragment) {
    instance.assignmentsFragment = assignmentsFragment;
  }

  public static void injectSpacedRepetitionHomeQuizOverviewFragment(
      HomeFragment instance,
      SpacedRepetitionQuizOverviewFragment spacedRepetitionHomeQuizOverviewFragment) {
    instance.spacedRepetitionHomeQuizOverviewFragment =
        spacedRepetitionHomeQuizOverviewFragment;
  }

  public static void injectHomeContentFragment(
      HomeFragment instance, HomeContentFragment homeContentFragment) {
    instance.homeContentFragment = homeContentFragment;
  }

  public static void injectApplication(HomeFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPrefrences(HomeFragment instance, AppSharedPreferences prefrences) {
    instance.prefrences = prefrences;
  }

  public static void injectTracker(
      HomeFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
