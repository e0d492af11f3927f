/*
 * Fills the fields of a PatientNotesActivity from five Providers. Four values go through the
 * static setters of RequestedOrientationActivity_MembersInjector, which accept this activity as
 * their instance argument. The fifth, from notesPreferencesProvider, is assigned through this
 * class's own injectPreferences. Two providers supply AppSharedPreferences, and which object each
 * yields depends on the bindings that construct this injector.
 */
package de.selvivo.android.app.presentation.patientnotes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class PatientNotesActivity_MembersInjector
    implements MembersInjector<PatientNotesActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Same type as preferencesProvider but a separate provider; it feeds only this class's
   * injectPreferences.
   */
  private final Provider<AppSharedPreferences> notesPreferencesProvider;

  public PatientNotesActivity_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> notesPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.notesPreferencesProvider = notesPreferencesProvider;
  }

  public static MembersInjector<PatientNotesActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<AppSharedPreferences> notesPreferencesProvider) {
    return new PatientNotesActivity_MembersInjector(
        applicationProvider,
        moduleMediatorProvider,
        preferencesProvider,
        applicationDownloadManagerProvider,
        notesPreferencesProvider);
  }

  @Override
  public void injectMembers(PatientNotesActivity instance) {
    // The setters shared with RequestedOrientationActivity run first and this class's own setter
    // runs last; if both preferences assignments reach the same field, the value from
    // notesPreferencesProvider is the one that stays.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    injectPreferences(instance, notesPreferencesProvider.get());
  }

  public static void injectPreferences(
      PatientNotesActivity instance, AppSharedPreferences preferences) {
    // The assignment goes through the PatientNotesActivity type, so it reaches whichever
    // preferences field that name resolves to on this class.
    instance.preferences = preferences;
  }
}
