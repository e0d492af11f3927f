/*
 * Fills a CourseDeciderFragment's dependencies from four providers: three fields of its
 * BaseAppFragment base and the fragment's own application field. injectMembers sets the base
 * fields first through the base's static methods. It then sets the fragment's own field through
 * injectApplication.
 */
package de.selvivo.android.module.course;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CourseDeciderFragment_MembersInjector implements MembersInjector<CourseDeciderFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A separate provider for the fragment's own application field, distinct from the provider for
   * the base class's field of the same type.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public CourseDeciderFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  public static MembersInjector<CourseDeciderFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new CourseDeciderFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider);
  }

  @Override
  public void injectMembers(CourseDeciderFragment instance) {
    // Base class fields are set before the subclass field, in a fixed order.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it needs no reflection and can also be called
   * alone to set just this one field.
   */
  public static void injectApplication(CourseDeciderFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
