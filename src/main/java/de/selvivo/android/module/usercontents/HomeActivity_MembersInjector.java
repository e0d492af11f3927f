/*
 * Fills the dependency fields of a HomeActivity from eleven providers that the constructor stores
 * without calling. injectMembers first passes four values to the RequestedOrientationActivity
 * injector's static setters. It then uses this class's own static setters for the application, the
 * preferences, the two fragments and the three tab lists. Each provider is asked once per
 * injectMembers call, so whether two activities share an object depends on the provider. Any
 * static setter can also be called alone to set a single field.
 */
package de.selvivo.android.module.usercontents;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * This provider and the next three feed the setters of the RequestedOrientationActivity
   * injector; applicationProvider2 and the providers after it feed this class's own setters.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * A second application provider, separate from applicationProvider; each feeds a different
   * setter, so the two assignments make separate get() calls.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  /**
   * The three tab providers are independent, and nothing here checks that the titles, images and
   * fragments lists have the same length.
   */
  private final Provider<List<String>> tabTitlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<List<Fragment>> tabFragmentsProvider;

  public HomeActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider, Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.wlSearchResultFragmentProvider = wlSearchResultFragmentProvider;
    this.settingsFragmentProvider = settingsFragmentProvider;
    this.tabTitlesProvider = tabTitlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.tabFragmentsProvider = tabFragmentsProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor. Swapping two providers of the same
   * type, such as the two application or the two preference providers, still compiles but fills
   * the wrong field.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<WhiteLabelSearchResultFragment> wlSearchResultFragmentProvider,
      Provider<SettingsFragment> settingsFragmentProvider, Provider<List<String>> tabTitlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<List<Fragment>> tabFragmentsProvider) {
    return new HomeActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, applicationDownloadManagerProvider, applicationProvider2, appSharedPreferencesProvider, wlSearchResultFragmentProvider, settingsFragmentProvider, tabTitlesProvider, tabImagesProvider, tabFragmentsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The fields set through RequestedOrientationActivity_MembersInjector are filled before any of
    // this class's own fields.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // From here on this class's own setters run; the application comes from applicationProvider2,
    // not from the provider used for the first setter call above.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectWlSearchResultFragment(instance, wlSearchResultFragmentProvider.get());
    injectSettingsFragment(instance, settingsFragmentProvider.get());
    injectTabTitles(instance, tabTitlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectTabFragments(instance, tabFragmentsProvider.get());
  }

  /**
   * Writes the field directly, which Java allows only because the field is not private; the call
   * uses no provider, so one field can be set on its own.
   */
  public static void injectApplication(HomeActivity instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(HomeActivity instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectWlSearchResultFragment(HomeActivity instance,
      WhiteLabelSearchResultFragment wlSearchResultFragment) {
    instance.wlSearchResultFragment = wlSearchResultFragment;
  }

  public static void injectSettingsFragment(HomeActivity instance,
      SettingsFragment settingsFragment) {
    instance.settingsFragment = settingsFragment;
  }

  public static void injectTabTitles(HomeActivity instance, List<String> tabTitles) {
    instance.tabTitles = tabTitles;
  }

  public static void injectTabImages(HomeActivity instance, List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectTabFragments(HomeActivity instance, List<Fragment> tabFragments) {
    instance.tabFragments = tabFragments;
  }
}
