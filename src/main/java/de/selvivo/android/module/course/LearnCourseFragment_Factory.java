/*
 * Builds a fully injected LearnCourseFragment: get() creates the fragment through its no-argument
 * constructor, then sets three base-fragment fields and four fragment fields from the seven
 * providers this factory holds. The providers are fixed once, by the constructor or by create().
 * Each get() call asks every provider once, so a provider that returns new objects gives each
 * fragment its own dependencies. The injection order matches
 * LearnCourseFragment_MembersInjector.injectMembers, so both paths leave the fragment in the same
 * state.
 */
package de.selvivo.android.module.course;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LearnCourseFragment_Factory implements Factory<LearnCourseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, separate from applicationProvider, because the
   * fragment's own application field is injected apart from the one BaseAppFragment receives.
   */
  private final Provider<SelvivoApplication> learnApplicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public LearnCourseFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> learnApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.learnApplicationProvider = learnApplicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  @Override
  public LearnCourseFragment get() {
    // The instance must exist before anything can be injected, and newInstance keeps the bare
    // constructor call in one place.
    LearnCourseFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    // The base application field is filled here from applicationProvider. The fragment's own
    // application field is filled two lines below from learnApplicationProvider, and the two may
    // or may not give the same object.
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // A provider that throws here or later leaves the fragment partly injected, with only the
    // earlier fields set.
    LearnCourseFragment_MembersInjector.injectApplication(instance, learnApplicationProvider.get());
    LearnCourseFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    LearnCourseFragment_MembersInjector.injectOfflineHelper(instance, offlineHelperProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(instance, imageWrapperProvider.get());
    return instance;
  }

  /**
   * Forwards the seven providers in the constructor's order. Swapping the two SelvivoApplication
   * providers still compiles, but silently swaps which application field gets which value.
   */
  public static LearnCourseFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> learnApplicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new LearnCourseFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, learnApplicationProvider, moduleMediatorProvider, offlineHelperProvider, imageWrapperProvider);
  }

  /**
   * Returns a fragment with no dependencies set. A caller using this directly must run the member
   * injection before the fragment touches those fields.
   */
  public static LearnCourseFragment newInstance() {
    return new LearnCourseFragment();
  }
}
