/*
 * Creates a CourseTrinityFragment through its no-argument constructor and fills its fields from
 * eleven providers. get first sets three base-class fields through
 * BaseAppFragment_MembersInjector. It then sets the fragment's own eight fields through the static
 * setters of CourseTrinityFragment_MembersInjector, in the same order that injector's
 * injectMembers uses. Every get call builds a new fragment and asks each provider again.
 * newInstance alone returns a fragment with no fields set.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Provider;

public final class CourseTrinityFragment_Factory implements Factory<CourseTrinityFragment> {
	private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
	private final Provider<SelvivoApplication> applicationProvider;
	/**
	 * Three AppSharedPreferences providers feed three different setter calls. This one feeds the
	 * base-class preferences, preferencesProvider2 the fragment's preferences, and
	 * appSharedPreferencesProvider its appSharedPreferences field.
	 */
	private final Provider<AppSharedPreferences> preferencesProvider;
	/**
	 * Supplies the List<String> assigned to the titles field; tabImages gets its List<Integer>
	 * from the next provider.
	 */
	private final Provider<List<String>> titlesProvider;
	private final Provider<List<Integer>> tabImagesProvider;
	private final Provider<PagerUtils> pagerUtilsProvider;
	private final Provider<AppSharedPreferences> preferencesProvider2;
	private final Provider<ModuleMediator> moduleMediatorProvider;
	private final Provider<OfflineContentManager> offlineHelperProvider;
	private final Provider<AppSharedPreferences> appSharedPreferencesProvider;
	/**
	 * A second SelvivoApplication provider fills the fragment's own application field, apart from
	 * the base-class one.
	 */
	private final Provider<SelvivoApplication> applicationProvider2;

	/**
	 * Providers are only stored here and are not read until get is called.
	 */
	public CourseTrinityFragment_Factory(
			Provider<UIMessagesHandler> uiMessagesHandlerProvider,
			Provider<SelvivoApplication> applicationProvider,
			Provider<AppSharedPreferences> preferencesProvider,
			Provider<List<String>> titlesProvider,
			Provider<List<Integer>> tabImagesProvider,
			Provider<PagerUtils> pagerUtilsProvider,
			Provider<AppSharedPreferences> preferencesProvider2,
			Provider<ModuleMediator> moduleMediatorProvider,
			Provider<OfflineContentManager> offlineHelperProvider,
			Provider<AppSharedPreferences> appSharedPreferencesProvider,
			Provider<SelvivoApplication> applicationProvider2) {
		this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
		this.applicationProvider = applicationProvider;
		this.preferencesProvider = preferencesProvider;
		this.titlesProvider = titlesProvider;
		this.tabImagesProvider = tabImagesProvider;
		this.pagerUtilsProvider = pagerUtilsProvider;
		this.preferencesProvider2 = preferencesProvider2;
		this.moduleMediatorProvider = moduleMediatorProvider;
		this.offlineHelperProvider = offlineHelperProvider;
		this.appSharedPreferencesProvider = appSharedPreferencesProvider;
		this.applicationProvider2 = applicationProvider2;
	}

	@Override
	public CourseTrinityFragment get() {
		CourseTrinityFragment instance = newInstance();
		// Base-class setters run before the subclass ones; where two setters reach the same field,
		// the later call's value is the one kept.
		BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
		BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
		BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
		CourseTrinityFragment_MembersInjector.injectTitles(instance, titlesProvider.get());
		CourseTrinityFragment_MembersInjector.injectTabImages(instance, tabImagesProvider.get());
		CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, pagerUtilsProvider.get());
		CourseTrinityFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
		CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
		CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineHelperProvider.get());
		CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
		CourseTrinityFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
		return instance;
	}

	/**
	 * Parameter order must match the constructor's. The three preference providers share a type,
	 * as do the two application providers, so swapping them compiles but fills the wrong fields.
	 */
	public static CourseTrinityFragment_Factory create(
			Provider<UIMessagesHandler> uiMessagesHandlerProvider,
			Provider<SelvivoApplication> applicationProvider,
			Provider<AppSharedPreferences> preferencesProvider,
			Provider<List<String>> titlesProvider,
			Provider<List<Integer>> tabImagesProvider,
			Provider<PagerUtils> pagerUtilsProvider,
			Provider<AppSharedPreferences> preferencesProvider2,
			Provider<ModuleMediator> moduleMediatorProvider,
			Provider<OfflineContentManager> offlineHelperProvider,
			Provider<AppSharedPreferences> appSharedPreferencesProvider,
			Provider<SelvivoApplication> applicationProvider2) {
		return new CourseTrinityFragment_Factory(
				uiMessagesHandlerProvider,
				applicationProvider,
				preferencesProvider,
				titlesProvider,
				tabImagesProvider,
				pagerUtilsProvider,
				preferencesProvider2,
				moduleMediatorProvider,
				offlineHelperProvider,
				appSharedPreferencesProvider,
				applicationProvider2);
	}

	/**
	 * Bare construction only: callers that use this directly must fill the fields themselves, for
	 * example with CourseTrinityFragment_MembersInjector.
	 */
	public static CourseTrinityFragment newInstance() {
		return new CourseTrinityFragment();
	}
}
