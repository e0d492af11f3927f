/*
 * The Dagger MembersInjector for ExamPreparationItemsFragment. injectMembers pulls one value from
 * each of its five providers and assigns it to a field. The base fields of BaseAppFragment are
 * handled through BaseAppFragment_MembersInjector, and the fragment's own fields through the two
 * static methods below. Both classes have an application field and preferences, so separate
 * providers are kept for each class.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Fills an existing ExamPreparationItemsFragment, as the component does in onCreateView. The
 * BaseAppFragment fields are set before the fragment's own application and preferences.
 */
public final class ExamPreparationItemsFragment_MembersInjector implements MembersInjector<ExamPreparationItemsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the application field declared in ExamPreparationItemsFragment, separate from the
   * BaseAppFragment one.
   */
  private final Provider<SelvivoApplication> ownApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationItemsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.ownApplicationProvider = ownApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Providers must be given in the constructor's order. Swapping two of the same type still
   * compiles but fills the wrong class's field.
   */
  public static MembersInjector<ExamPreparationItemsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> ownApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationItemsFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        ownApplicationProvider,
        appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExamPreparationItemsFragment instance) {
    // Values are obtained from the providers only here, at injection time. Whether they are fresh
    // or shared instances is decided by the component's bindings.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, ownApplicationProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * A direct field write. It works only because the field is package-private and this class is in
   * the same package.
   */
  public static void injectApplication(ExamPreparationItemsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(ExamPreparationItemsFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
