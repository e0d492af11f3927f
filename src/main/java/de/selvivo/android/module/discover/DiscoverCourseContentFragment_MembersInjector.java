/*
 * Fills a DiscoverCourseContentFragment's injected fields. The three inherited from
 * BaseAppFragment are set through BaseAppFragment_MembersInjector. Its own application field then
 * comes from a separate provider. Each injectMembers call draws values from the providers via
 * get() at that moment.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Holds two SelvivoApplication providers: one for the BaseAppFragment field, one for this class's
 * own application field.
 */
public final class DiscoverCourseContentFragment_MembersInjector
    implements MembersInjector<DiscoverCourseContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationFieldProvider;

  public DiscoverCourseContentFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationFieldProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationFieldProvider = applicationFieldProvider;
  }

  /**
   * Static factory matching the constructor's parameter order; the two SelvivoApplication
   * providers differ only by position, so swapping them would still compile.
   */
  public static MembersInjector<DiscoverCourseContentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationFieldProvider) {
    return new DiscoverCourseContentFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationFieldProvider);
  }

  /**
   * Base-class fields are set first and the subclass field last; applicationProvider feeds the
   * base field, and applicationFieldProvider feeds this class's own.
   */
  @Override
  public void injectMembers(DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationFieldProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works because this class sits in the
   * fragment's package.
   */
  public static void injectApplication(
      DiscoverCourseContentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
