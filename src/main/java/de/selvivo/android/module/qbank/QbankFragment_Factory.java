/*
 * Builds fully injected QbankFragment instances from seven providers. get() creates the fragment
 * with its no-arg constructor and fills the three base-class fields through
 * BaseAppFragment_MembersInjector. It then fills the four QbankFragment fields through
 * QbankFragment_MembersInjector. Each provider's get() is called once per fragment. The static
 * create mirrors the constructor, and newInstance skips injection.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankFragment_Factory implements Factory<QbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * There is a second SelvivoApplication provider because both the base class and QbankFragment
   * declare an injected application field. Each field gets its own instance from get().
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameter order, base-class providers first and then the fragment's own, must match create
   * and QbankFragment_MembersInjector.
   */
  public QbankFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public QbankFragment get() {
    // Base-class fields are set before subclass fields, the same order injectMembers uses. Both
    // application fields receive a value, one from each SelvivoApplication provider.
    QbankFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    QbankFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    QbankFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    QbankFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static QbankFragment_Factory create(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QbankFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider, moduleMediatorProvider, userRepositoryProvider);
  }

  /**
   * Returns a fragment with every injected field still null; only get() fills them.
   */
  public static QbankFragment newInstance() {
    return new QbankFragment();
  }
}
