/*
 * Fills `SelfAssignmentFragment`'s three @Inject fields from providers. `injectMembers` takes one
 * value from each provider per call and assigns it through the static setters, which can also be
 * used individually. The fields stay null until injection runs; the fragment requests it from the
 * application's component in `onViewCreated`.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SelfAssignmentFragment_MembersInjector
    implements MembersInjector<SelfAssignmentFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelfAssignmentFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SelfAssignmentFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelfAssignmentFragment_MembersInjector(
        applicationProvider, uiMessagesHandlerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SelfAssignmentFragment instance) {
    // Each call asks every provider again; whether the same instance comes back depends on how
    // that provider is scoped.
    injectApplication(instance, applicationProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters write the fields directly, which works because the fields are
   * package-private and this class shares their package.
   */
  public static void injectApplication(
      SelfAssignmentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectUiMessagesHandler(
      SelfAssignmentFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectPreferences(
      SelfAssignmentFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
