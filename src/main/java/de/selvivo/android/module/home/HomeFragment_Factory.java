/*
 * Each get() creates a new HomeFragment and fills it from eleven providers, using the static
 * setters of both injectors. Three values go to BaseAppFragment's fields and eight to the
 * fragment's own. HomeFragment declares its own application field beside the base one, so each
 * call makes two SelvivoApplication draws and two AppSharedPreferences draws. The child fragments
 * placed in the home container (the empty home screen, the cards and the assignments list) are
 * drawn in the same call as their parent.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Builds HomeFragment and fills the base-class fields first, then its own, in the order of
 * HomeFragment_MembersInjector.injectMembers.
 */
public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  /**
   * Feeds the base-class preferences field; the fragment's own field, spelled prefrences, comes
   * from prefrencesProvider further down.
   */
  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  private final Provider<EmptyHomeFragment> emptyHomeFragmentProvider;

  private final Provider<AssignmentsFragment> assignmentsFragmentProvider;

  private final Provider<SpacedRepetitionQuizOverviewFragment>
      spacedRepetitionHomeQuizOverviewFragmentProvider;

  private final Provider<HomeContentFragment> homeContentFragmentProvider;

  /**
   * A second application provider, because HomeFragment declares its own application field apart
   * from the base class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  /**
   * Takes eleven arguments in a fixed order; they are stored one to one and read only in get().
   */
  public HomeFragment_Factory(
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
   * instance is a local, so if any provider throws, the partly filled fragment is dropped and
   * nothing is returned.
   */
  @Override
  public HomeFragment get() {
    HomeFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    HomeFragment_MembersInjector.injectSettingsFragment(instance, settingsFragmentProvider.get());
    // emptyHomeFragment and homeContentFragment are both drawn on every call, even though
    // onViewCreated places only one of them, depending on whether a user is logged in.
    HomeFragment_MembersInjector.injectEmptyHomeFragment(instance, emptyHomeFragmentProvider.get());
    // This is the one assignments instance that onShowAssignmentsEvent adds under its tag; a
    // second show event while it is attached does nothing.
    HomeFragment_MembersInjector.injectAssignmentsFragment(instance, assignmentsFragmentProvider.get());
    HomeFragment_MembersInjector.injectSpacedRepetitionHomeQuizOverviewFragment(
        instance, spacedRepetitionHomeQuizOverviewFragmentProvider.get());
    HomeFragment_MembersInjector.injectHomeContentFragment(instance, homeContentFragmentProvider.get());
    // Sets HomeFragment's own application field, the one its code reads, for example through
    // getLoggedInUser() in onViewCreated to choose between the cards and the empty screen.
    HomeFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    HomeFragment_MembersInjector.injectPrefrences(instance, prefrencesProvider.get());
    HomeFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the constructor's order; several share a type, so a swap still
   * compiles.
   */
  public static HomeFragment_Factory create(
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
    return new HomeFragment_Factory(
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

  /**
   * Only calls the constructor, so every injected field stays null until get() fills it or
   * HomeFragment.onCreateView injects itself through the app component.
   */
  public static HomeFragment newInstance() {
    return new HomeFragment();
  }
}
