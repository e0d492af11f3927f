/*
 * Dagger members injector that fills the injected fields of an EmptyHomeFragment that already
 * exists, such as a fragment the framework created itself. It holds the same four providers as
 * EmptyHomeFragment_Factory and injects them in the same order, base-class fields first.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyHomeFragment_MembersInjector implements MembersInjector<EmptyHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider feeds the subclass's own application field, not the one inherited from
   * BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public EmptyHomeFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<EmptyHomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new EmptyHomeFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Every provider is asked again on each call, so injecting the same fragment twice overwrites
   * its fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and in the same
   * package. Making that field private would break this method and
   * EmptyHomeFragment_Factory.get(), which reuses it.
   */
  public static void injectApplication(EmptyHomeFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
