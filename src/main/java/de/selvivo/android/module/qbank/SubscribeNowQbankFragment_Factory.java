/*
 * Builds a SubscribeNowQbankFragment and fills its injected fields from six providers. get()
 * creates the fragment through its no-argument constructor, then passes the base-class values to
 * BaseAppFragment_MembersInjector and the fragment's own values to
 * SubscribeNowQbankFragment_MembersInjector, in the same order that the members injector's
 * injectMembers uses. No provider is read before get() is called, so each call takes fresh values
 * from them.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribeNowQbankFragment_Factory implements Factory<SubscribeNowQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, while applicationProvider feeds the base class.
   * Both have the same type, so their positions in the constructor and in create must not be
   * swapped; swapping them would still compile.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  public SubscribeNowQbankFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public SubscribeNowQbankFragment get() {
    // Each call returns a separate fragment. Injection happens after construction, so the
    // fragment's constructor cannot yet see any of these fields.
    SubscribeNowQbankFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SubscribeNowQbankFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    SubscribeNowQbankFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscribeNowQbankFragment_MembersInjector.injectMediator(instance, mediatorProvider.get());
    return instance;
  }

  public static SubscribeNowQbankFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> mediatorProvider) {
    return new SubscribeNowQbankFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, mediatorProvider);
  }

  /**
   * Returns a bare fragment with none of the injected fields set; a caller that uses it alone gets
   * a fragment whose base and subclass fields are still unset.
   */
  public static SubscribeNowQbankFragment newInstance() {
    return new SubscribeNowQbankFragment();
  }
}
