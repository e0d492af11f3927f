/*
 * Sets the injected fields of a DiscoverSubportalsFragment. The three fields declared by
 * BaseAppFragment are set through that class's injector, and the fragment's own application field
 * is set through injectApplication here. Two SelvivoApplication providers are kept because the
 * base class and the subclass each declare an application field to fill.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DiscoverSubportalsFragment_MembersInjector implements MembersInjector<DiscoverSubportalsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, separate from the base-class field that
   * applicationProvider feeds.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public DiscoverSubportalsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<DiscoverSubportalsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new DiscoverSubportalsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Runs last, so the subclass field is set only after all three base-class fields.
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static, so the field can be set without building an injector; it writes the fragment's
   * package-visible field directly.
   */
  public static void injectApplication(DiscoverSubportalsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
