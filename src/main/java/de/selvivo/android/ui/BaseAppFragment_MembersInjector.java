/*
 * Fills BaseAppFragment's three injected fields from providers. injectMembers asks each provider
 * once per call, in a fixed order: message handler, then application, then preferences. The static
 * inject methods assign one field each, so other injectors can reuse them. The fields are
 * package-visible, which lets this class set them directly.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BaseAppFragment_MembersInjector implements MembersInjector<BaseAppFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseAppFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseAppFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseAppFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseAppFragment instance) {
    // Whether get() returns a shared or a fresh instance depends on the provider's binding.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectUiMessagesHandler(
      BaseAppFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectApplication(
      BaseAppFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      BaseAppFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
