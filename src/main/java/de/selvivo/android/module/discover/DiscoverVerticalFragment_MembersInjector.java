/*
 * Fills a DiscoverVerticalFragment's injected fields: the three declared on BaseAppFragment
 * through that class's injector, and the fragment's own application field through
 * injectApplication here. A second SelvivoApplication provider is held because both the base class
 * and the subclass declare an application field.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DiscoverVerticalFragment_MembersInjector implements MembersInjector<DiscoverVerticalFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds only the subclass's application field; applicationProvider feeds the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public DiscoverVerticalFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<DiscoverVerticalFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new DiscoverVerticalFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs last, after all three base-class fields are set.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it assigns the fragment's
   * package-visible field directly.
   */
  public static void injectApplication(DiscoverVerticalFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
