/*
 * Creates a fully injected QbankWebViewFragment for Dagger: get builds a new instance through
 * newInstance and then fills its fields from the six providers. The base-class fields (UI messages
 * handler, application, preferences) are set before the fragment's own application, preferences
 * and mediator fields. Each application and preferences field has its own provider. create only
 * wraps the providers; nothing is fetched from them until get runs.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankWebViewFragment_Factory implements Factory<QbankWebViewFragment> {
  /**
   * The first three providers feed fields set through BaseAppFragment_MembersInjector, and the
   * last three feed the fragment's own fields; the constructor takes them in that same order.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public QbankWebViewFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public QbankWebViewFragment get() {
    // Each call makes a new fragment and asks every provider again, so unscoped bindings hand out
    // fresh objects per fragment.
    QbankWebViewFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    QbankWebViewFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    QbankWebViewFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    QbankWebViewFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static QbankWebViewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new QbankWebViewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  /**
   * Plain constructor call with no injection, for callers that fill the fields separately.
   */
  public static QbankWebViewFragment newInstance() {
    return new QbankWebViewFragment();
  }
}
