/*
 * Fills the @Inject fields of a CatalogsPickerFragment for Dagger, holding one Provider per field
 * and taking a value from each in injectMembers. The three fields declared by BaseAppFragment are
 * set first through BaseAppFragment_MembersInjector. The fragment's own appSharedPreferences and
 * application fields are set next, through the static inject methods here. The fragment must call
 * inject on the app component before it reads any of these fields, as its onCreateView does.
 */
package de.selvivo.android.module.structure;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CatalogsPickerFragment_MembersInjector implements MembersInjector<CatalogsPickerFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  public CatalogsPickerFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  /**
   * Static factory; the providers must come in the same order as the constructor's, since two
   * pairs share a type and a swap would still compile.
   */
  public static MembersInjector<CatalogsPickerFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new CatalogsPickerFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, fragmentApplicationProvider);
  }

  @Override
  public void injectMembers(CatalogsPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment's own fields get providers separate from the base class ones, so both the base
    // class application field and the fragment's application field are set, each from its own
    // provider.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's injected fields must stay non-private and in this
   * package.
   */
  public static void injectAppSharedPreferences(CatalogsPickerFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(CatalogsPickerFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
