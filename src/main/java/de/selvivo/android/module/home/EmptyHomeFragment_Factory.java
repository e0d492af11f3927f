/*
 * Dagger factory that creates an EmptyHomeFragment through its no-argument constructor and then
 * fills its injected fields. get() first sets the three fields declared in BaseAppFragment through
 * that class's injector, then sets the fragment's own application field. There are two
 * SelvivoApplication providers because the base class and the subclass each declare a field named
 * application.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class EmptyHomeFragment_Factory implements Factory<EmptyHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider feeds the subclass's application field, separate from applicationProvider, which
   * feeds the base-class field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public EmptyHomeFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public EmptyHomeFragment get() {
    // Base-class fields are injected before the subclass field. Each provider is queried on every
    // get(), so whether separate calls share an instance depends on that provider's scope.
    EmptyHomeFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static EmptyHomeFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    // Only wraps the providers; no provider is called until get().
    return new EmptyHomeFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Returns a bare fragment with none of its fields injected.
   */
  public static EmptyHomeFragment newInstance() {
    return new EmptyHomeFragment();
  }
}
