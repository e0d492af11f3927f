/*
 * Sets the application and preferences fields of an existing PatientNotesFragment from two
 * Providers. injectMembers pulls one value from each provider per call and assigns the application
 * before the preferences. Either static setter can be used alone to fill a single field.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesFragment_MembersInjector
    implements MembersInjector<PatientNotesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNotesFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNotesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PatientNotesFragment_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesFragment instance) {
    // get() runs on every injection, so repeated injections receive whatever each Provider's scope
    // hands out at that time.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(
      PatientNotesFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      PatientNotesFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
