/*
 * Fills the injected fields of a CourseActivity from five providers. injectMembers hands four
 * values to RequestedOrientationActivity_MembersInjector for fields declared in the base class. It
 * then sets medicalCourseFragment through this class's own static method. Each injectMembers call
 * asks every provider for a value again, so whether instances are shared depends on the providers.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {

	private final Provider<SelvivoApplication> applicationProvider;
	private final Provider<ModuleMediator> moduleMediatorProvider;
	private final Provider<AppSharedPreferences> preferencesProvider;
	private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;
	/**
	 * Supplies the fragment that CourseActivity.onCreate fills with intent extras and places in
	 * its container.
	 */
	private final Provider<CourseTrinityFragment> medicalCourseFragmentProvider;

	public CourseActivity_MembersInjector(
		Provider<SelvivoApplication> applicationProvider,
		Provider<ModuleMediator> moduleMediatorProvider,
		Provider<AppSharedPreferences> preferencesProvider,
		Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
		Provider<CourseTrinityFragment> medicalCourseFragmentProvider) {

		this.applicationProvider = applicationProvider;

		this.moduleMediatorProvider = moduleMediatorProvider;

		this.preferencesProvider = preferencesProvider;

		this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;

		this.medicalCourseFragmentProvider = medicalCourseFragmentProvider;
	}

	public static MembersInjector<CourseActivity> create(
		Provider<SelvivoApplication> applicationProvider,
		Provider<ModuleMediator> moduleMediatorProvider,
		Provider<AppSharedPreferences> preferencesProvider,
	    Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
		Provider<CourseTrinityFragment> medicalCourseFragmentProvider)
	{
		// Parameter order matches the constructor: the base-class providers come first and the
		// fragment provider comes last.
		return new CourseActivity_MembersInjector(
			applicationProvider,
			moduleMediatorProvider,
			preferencesProvider,
			applicationDownloadManagerProvider,
			medicalCourseFragmentProvider);
	}

	@Override public void injectMembers(CourseActivity instance) {
		// Base-class fields are set first and the subclass field last, and the providers are asked
		// for values in that same order.
		RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
		RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
		RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
		RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
		injectMedicalCourseFragment(instance, medicalCourseFragmentProvider.get());
	}

	/**
	 * Assigns the field without a modifier directly, so this class has to stay in the same package
	 * as CourseActivity.
	 */
	public static void injectMedicalCourseFragment(
		CourseActivity instance, CourseTrinityFragment medicalCourseFragment) {

		instance.medicalCourseFragment = medicalCourseFragment;
	}
}
