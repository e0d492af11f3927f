/*
 * Sets the injected fields of an AssignmentsFragment that already exists. injectMembers first
 * fills the BaseAppFragment fields through that class's injector and then this class's application
 * and preferences fields, reading one value from each of the five providers per call. The static
 * helpers write the fields directly and are shared with AssignmentsFragment_Factory.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_MembersInjector implements MembersInjector<AssignmentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public AssignmentsFragment_MembersInjector(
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
   * Static creator that only wraps the five providers; none of them is read until injectMembers
   * runs.
   */
  public static MembersInjector<AssignmentsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  /**
   * Same order as AssignmentsFragment_Factory.get(), so a fragment ends with the same fields set
   * whichever path fills it.
   */
  @Override
  public void injectMembers(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Writes the field directly, which works only because application in AssignmentsFragment is
   * package-visible rather than private.
   */
  public static void injectApplication(AssignmentsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Same direct write for preferences. Making that field private would break this method and the
   * factory that calls it.
   */
  public static void injectPreferences(AssignmentsFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
