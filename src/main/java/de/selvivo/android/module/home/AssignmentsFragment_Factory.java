/*
 * Dagger factory that builds an AssignmentsFragment and fills its injected fields from five
 * providers. get() creates the fragment with the plain constructor and first runs the
 * BaseAppFragment injections for the UI message handler, application and preferences. It then sets
 * this class's own application and preferences fields.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_Factory implements Factory<AssignmentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public AssignmentsFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Base class fields are set first and the subclass's own fields last. Each provider is read once
   * per call, so whether instances are shared depends on how the providers are scoped.
   */
  @Override
  public AssignmentsFragment get() {
    AssignmentsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AssignmentsFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    AssignmentsFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    return instance;
  }

  /**
   * Only wraps the five providers; none of them is read until get() runs.
   */
  public static AssignmentsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  /**
   * Returns a bare instance with nothing injected. get() is the path that also fills the fields.
   */
  public static AssignmentsFragment newInstance() {
    return new AssignmentsFragment();
  }
}
