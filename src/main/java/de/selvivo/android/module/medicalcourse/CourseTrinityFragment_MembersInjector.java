/*
 * Fills the injected fields of an already constructed CourseTrinityFragment from eleven providers.
 * injectMembers calls BaseAppFragment_MembersInjector for the three base-class fields, then this
 * class's static setters for the fragment's own eight fields. CourseTrinityFragment_Factory.get
 * uses the same order and calls these static setters directly. Each setter is a plain field
 * assignment with no null check, so injecting twice overwrites every field with whatever the
 * providers return then.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseTrinityFragment_MembersInjector implements MembersInjector<CourseTrinityFragment> {
	private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;
	/**
	 * Feeds the base-class application field; applicationProvider2 feeds injectApplication further
	 * down.
	 */
	private final Provider<SelvivoApplication> applicationProvider;
	private final Provider<AppSharedPreferences> preferencesProvider;
	private final Provider<List<String>> titlesProvider;
	private final Provider<List<Integer>> tabImagesProvider;
	private final Provider<PagerUtils> pagerUtilsProvider;
	/**
	 * Second AppSharedPreferences provider, for the preferences setter of this class;
	 * appSharedPreferencesProvider fills appSharedPreferences separately.
	 */
	private final Provider<AppSharedPreferences> preferencesProvider2;
	private final Provider<ModuleMediator> moduleMediatorProvider;
	private final Provider<OfflineContentManager> offlineHelperProvider;
	private final Provider<AppSharedPreferences> appSharedPreferencesProvider;
	private final Provider<SelvivoApplication> applicationProvider2;

	/**
	 * Takes the same eleven providers in the same order as the CourseTrinityFragment_Factory
	 * constructor, so one set of providers can serve both.
	 */
	public CourseTrinityFragment_MembersInjector(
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

	/**
	 * Static shortcut to the constructor. The same-typed providers, three for preferences and two
	 * for the application, must be passed in exactly this order.
	 */
	public static MembersInjector<CourseTrinityFragment> create(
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
		return new CourseTrinityFragment_MembersInjector(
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

	@Override
	public void injectMembers(CourseTrinityFragment instance) {
		// Base-class fields go first, so if a subclass setter reaches the same field as a
		// base-class one, the later assignment wins.
		BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
		BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
		BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
		injectTitles(instance, titlesProvider.get());
		injectTabImages(instance, tabImagesProvider.get());
		injectPagerUtils(instance, pagerUtilsProvider.get());
		injectPreferences(instance, preferencesProvider2.get());
		injectModuleMediator(instance, moduleMediatorProvider.get());
		injectOfflineHelper(instance, offlineHelperProvider.get());
		injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
		injectApplication(instance, applicationProvider2.get());
	}

	/**
	 * Fields are assigned directly, so they must be visible from this package. Being public and
	 * static lets the factory reuse these setters without an injector instance.
	 */
	public static void injectTitles(CourseTrinityFragment instance, List<String> titles) {
		instance.titles = titles;
	}

	public static void injectTabImages(CourseTrinityFragment instance, List<Integer> tabImages) {
		instance.tabImages = tabImages;
	}

	public static void injectPagerUtils(CourseTrinityFragment instance, PagerUtils pagerUtils) {
		instance.pagerUtils = pagerUtils;
	}

	public static void injectPreferences(CourseTrinityFragment instance, AppSharedPreferences preferences) {
		instance.preferences = preferences;
	}

	/**
	 * The qualifier names the ModuleMediator binding meant for this field; the method itself
	 * assigns whatever mediator it is given.
	 */
	@Named("medicalwl")
	public static void injectModuleMediator(CourseTrinityFragment instance, ModuleMediator moduleMediator) {
		instance.moduleMediator = moduleMediator;
	}

	public static void injectOfflineHelper(CourseTrinityFragment instance, OfflineContentManager offlineHelper) {
		instance.offlineHelper = offlineHelper;
	}

	public static void injectAppSharedPreferences(CourseTrinityFragment instance, AppSharedPreferences appSharedPreferences) {
		instance.appSharedPreferences = appSharedPreferences;
	}

	/**
	 * Runs last in injectMembers, so if this reaches the same field as
	 * BaseAppFragment_MembersInjector.injectApplication, this value is the one that stays.
	 */
	public static void injectApplication(CourseTrinityFragment instance, SelvivoApplication application) {
		instance.application = application;
	}
}
