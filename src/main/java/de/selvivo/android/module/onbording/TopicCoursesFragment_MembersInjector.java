/*
 * Dagger member injector for TopicCoursesFragment that holds four providers. On injectMembers it
 * fills the three fields handled by BaseAppFragment_MembersInjector (message handler, application,
 * preferences), then writes the fragment's own application field. Two providers have the
 * SelvivoApplication type: one feeds the base setter and the other feeds injectApplication here.
 * The base fields are always set before the fragment's own field.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicCoursesFragment_MembersInjector
    implements MembersInjector<TopicCoursesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> injectedApplicationProvider;

  /**
   * The two SelvivoApplication providers stay separate, in the order the parameters list them,
   * even if they resolve to the same binding.
   */
  public TopicCoursesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<TopicCoursesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    return new TopicCoursesFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        injectedApplicationProvider);
  }

  /**
   * A value is requested from each provider on every call, so any reuse between fragments comes
   * from the providers' scoping.
   */
  @Override
  public void injectMembers(TopicCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, injectedApplicationProvider.get());
  }

  /**
   * Assigns the fragment's field directly, which works only because that field is non-private and
   * in this package.
   */
  public static void injectApplication(
      TopicCoursesFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
