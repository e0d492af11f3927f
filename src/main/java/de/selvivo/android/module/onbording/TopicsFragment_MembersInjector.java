/*
 * Dagger member injector for TopicsFragment that holds four providers. injectMembers fills the
 * message handler, application and preferences through BaseAppFragment_MembersInjector, then sets
 * the fragment's own application field. The base fields are set first and the fragment's field
 * last. Its separate SelvivoApplication providers feed the base setter and the local
 * injectApplication setter respectively.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> injectedApplicationProvider;

  /**
   * Providers are only stored here; no dependency is created until injection runs.
   */
  public TopicsFragment_MembersInjector(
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
   * Static factory producing the same object as the constructor.
   */
  public static MembersInjector<TopicsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    return new TopicsFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        injectedApplicationProvider);
  }

  /**
   * Each provider is asked for a value on every call, so any sharing between fragments follows the
   * providers' scoping.
   */
  @Override
  public void injectMembers(TopicsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, injectedApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and in this package.
   */
  public static void injectApplication(TopicsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
