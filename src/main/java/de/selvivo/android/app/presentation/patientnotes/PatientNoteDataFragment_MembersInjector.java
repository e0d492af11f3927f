/*
 * Sets the application and preferences fields of an existing PatientNoteDataFragment from two
 * Providers. injectMembers takes one value from each provider on every call and assigns the
 * application first. The static inject methods can also be called on their own to set one field.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNoteDataFragment_MembersInjector
    implements MembersInjector<PatientNoteDataFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public PatientNoteDataFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PatientNoteDataFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new PatientNoteDataFragment_MembersInjector(applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PatientNoteDataFragment instance) {
    // Each call fetches fresh values through get(), so the fragment gets whatever object each
    // Provider's scope yields at that moment.
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(
      PatientNoteDataFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      PatientNoteDataFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
