/*
 * Hosts the main screen, a bottom navigation bar whose tabs each swap a fragment into one
 * container. onCreate injects dependencies, points Realm at the logged-in user's database, sets up
 * a periodic sync account, builds the tab lists, adds a badge to the first tab and acts on
 * deep-link flags stored in preferences. Tab i is described by position i of three parallel lists
 * and also uses menu item id i, so a selected item's id indexes the fragment list directly.
 * EventBus registration lasts from onResume to onPause, which is when the activity can receive the
 * question-of-the-day result it requested.
 */
package de.selvivo.android.module.home;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMedActivity extends BottomTabBaseActivity {

    public static final String LOG_TAG = "HomeMedActivity";
    /**
     * These indices stay -1 until initBottomNavigationData assigns them, and because menu ids
     * start at 0, -1 matches no tab. They are static, so every instance shares them.
     */
    public static int BOTTOM_TAB_HOME = -1;
    public static int BOTTOM_TAB_ASSIGNMENTS = -1;
    public static int BOTTOM_TAB_LIBRARY = -1;
    public static int BOTTOM_TAB_QBANK = -1;
    public static int BOTTOM_TAB_SETTINGS = -1;
    public static int BOTTOM_TAB_EXAM_PREP = -1;
    public static int BOTTOM_TAB_SPACED_REPETITION = -1;

    /**
     * Intent extra holding the index of the tab to open, 0 if absent; an index outside the built
     * tabs makes tabFragments.get throw in setupBottomNavigation.
     */
    public static final String EXTRA_TAB = "Extra_tab";


    @Inject
    HomeFragment homeFragment;
    /**
     * Not injected; initBottomNavigationData creates it with the saved mission.
     */
    Fragment libraryFragment;
    @Inject
    QbankFragment qBankFragment;
    @Inject
    SettingsFragment settingsFragment;
    @Inject
    BookmatcherFragment bookmatcherFragment;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    UserRepository userRepository;
    @Inject
    ApplicationDownloadManager applicationDownloadManager;
    @Inject
    SelvivoApplication application;
    @Inject
    MedicalSearchResultFragment medicalSearchResultFragment;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    NotificationsDataSource notificationsDataSource;
    @Inject
    DynamicLinksHelper dynamicLinksHelper;
    @Inject
    FirebaseAnalyticsTracker tracker;

    /**
     * initBottomNavigationData replaces these injected lists with new empty ones and fills them
     * itself, keeping all three in the same order.
     */
    @Inject
    List<String> tabTitles;
    @Inject
    List<Integer> tabImages;
    @Inject
    List<Fragment> tabFragments;

    private int selectedTab;
    /**
     * Set only when openQotdIfNeeded requests the question, so onQotdResultEvent opens the page
     * only for that request.
     */
    private boolean isDeepLink;
    /**
     * Null until addNotificationForHomeTab inflates it; toggleNotificationForHomeTab sets its
     * visibility whenever a user is logged in.
     */
    private View badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelvivoApplication mApplication = (SelvivoApplication) getApplication();
        // Injection must come first, since every later step reads injected fields.
        mApplication.component().inject(this);
        ButterKnife.bind(this);
        String uid = appSharedPreferences.getString("user_uid", "");
        selectedTab = getIntent().getIntExtra(EXTRA_TAB, 0);

        // Each user has his own database which he can access
        RealmConfig.setDefaultRealmForUser(uid);
        // Sync and tab setup run after the Realm switch so they use this user's database.
        initSyncUtils();

        initBottomNavigationData();
        setupBottomNavigation();
        addNotificationForHomeTab();
        enablePushNotifications();
        openQotdIfNeeded();
        userRepository.requireUserOrForceLogout();
        openSrrDeeplinkIfNeeded();
        // Runs last, after the tabs exist, and passes in whether the user has access.
        dynamicLinksHelper.checkForDynamicLinks(this, moduleMediator, appSharedPreferences.hasUserAccess());
    }

    private void enablePushNotifications() {
        // getLoggedInUser is called twice, and the null check on the first call guards the second.
        if(application.getLoggedInUser() != null && appSharedPreferences.getSrrPushNotificationsEnabled(application.getLoggedInUser().getUId())){
            notificationsDataSource.enableSpacedRepetitionNotificationSettings();
        }
    }


    private void initSyncUtils(){

        User loggedInUser = userRepository.requireUserOrForceLogout();

        // Uses the app name as the account name when no user is returned.
        String accountName = loggedInUser != null ? loggedInUser.getUsername() : getString(R.string.app_name);
        SyncUtils.CreateSyncAccount(this, accountName);
        Account account = GenericAccountService.GetAccount(accountName);
        // Periodic sync every 3600 seconds (one hour) for the provider authority, plus automatic
        // sync and an immediate refresh.
        ContentResolver.addPeriodicSync(account, "de.selvivo.android.ul.provider", Bundle.EMPTY, 3600L);
        ContentResolver.setSyncAutomatically(account, "de.selvivo.android.ul.provider", true);
        SyncUtils.TriggerRefresh();
    }

    /**
     * Each block appends one tab to all three lists and sets its index constant to the position
     * the tab lands at, so adding or reordering a tab means updating those numbers too. The
     * Assignments and More tabs get new fragments on each call.
     */
    public void initBottomNavigationData() {
        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        tabFragments.add(homeFragment);
        tabImages.add(R.drawable.ic_home_24px);
        tabTitles.add(getString(R.string.action_home));
        BOTTOM_TAB_HOME = 0;

        tabFragments.add(new AssignmentsFragment());
        tabImages.add(R.drawable.ic_assignment_24px);
        tabTitles.add(getString(R.string.assignments));
        BOTTOM_TAB_ASSIGNMENTS = 1;

        // The library opens on the mission saved in preferences, or 0 if none is saved.
        libraryFragment = VideoLibraryFragment.newInstance(appSharedPreferences.getInt("param_selected_mission", 0), 0);
        tabFragments.add(libraryFragment);
        tabImages.add(R.drawable.ic_user_contents);
        tabTitles.add(getString(R.string.title_medical_career));
        BOTTOM_TAB_LIBRARY = 2;

        tabFragments.add(qBankFragment);
        tabImages.add(R.drawable.ic_qbank_24px);
        tabTitles.add(getString(R.string.qbank_title));
        BOTTOM_TAB_QBANK = 3;

        tabFragments.add(new MoreFragment());
        tabImages.add(R.drawable.ic_baseline_more_horiz_24);
        tabTitles.add(getString(R.string.action_more));
        BOTTOM_TAB_SETTINGS = 4;


        if (tabFragments.size() == 1) {
            bottomNavigationView.setVisibility(View.GONE);
        }

    }

    private void setupBottomNavigation() {
        for (int i = 0; i < tabFragments.size(); i++) {
            // The menu item id is the list index i, which the listener below uses to pick the
            // fragment.
            bottomNavigationView.getMenu().add(Menu.NONE, i, Menu.NONE, tabTitles.get(i)).setIcon(tabImages.get(i));
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

            // The listener runs before the selection changes, so getSelectedItemId still returns
            // the old tab, and reselecting the current tab does not reload it.
            if (bottomNavigationView.getSelectedItemId() != item.getItemId()) {
                loadFragment(tabFragments.get(item.getItemId()));
            }

            return true;
        });
        // When selectedTab is 0, the first item is already selected and the listener's id check
        // skips loading, so the explicit load below shows the fragment.
        bottomNavigationView.setSelectedItemId(selectedTab);
        Fragment selectedFragment = tabFragments.get(selectedTab);
        loadFragment(selectedFragment);
    }

    /**
     * A null fragment is ignored; otherwise the fragment replaces whatever the container holds.
     * commit runs asynchronously and throws if it is called after the activity saved its state.
     */
    protected void loadFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the badge reflects an answer given on another screen.
        toggleNotificationForHomeTab();
        // Registering here and unregistering in onPause keeps the calls paired, since EventBus
        // throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_med;
    }


    private void openQotdIfNeeded() {
        if (appSharedPreferences.getOpenQotdDeeplink()) {
            isDeepLink = true;
            // The result arrives later through onQotdResultEvent.
            ApiService.startActionGetQotd(this);
        }
    }

    private void openSrrDeeplinkIfNeeded() {
        if(appSharedPreferences.getOpenSrrDeeplink()){
            startActivity(new Intent(this, SpacedRepetitionActivity.class));
            // Clearing the flag makes the spaced repetition screen open only once per request.
            appSharedPreferences.setOpenSrrDeeplink(false);
        }
    }

    @Subscribe
    public void onQotdResultEvent(QotdResultEvent event) {

        if (event.getQOTD() != null) {
            // Needs both the stored flag and isDeepLink, and clearing both afterwards keeps later
            // results from opening the page again.
            if (appSharedPreferences.getOpenQotdDeeplink() && isDeepLink) {
                tracker.trackQotdOpenEvent();
                Intent intentQotdWebActivity = QOTDWebviewActivity.createIntent(this, event.getQOTD().getUrl());
                startActivity(intentQotdWebActivity);
                appSharedPreferences.setOpenQotdDeeplink(false);
                isDeepLink = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the home tab lets its fragment handle back first, and homeFragment.onBackPressed
        // returning true consumes the press. Other tabs use the default behaviour.
        if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_QBANK) {
            super.onBackPressed();
        } else if (bottomNavigationView.getSelectedItemId() == BOTTOM_TAB_HOME) {
            if (homeFragment.onBackPressed())
                return;
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private void toggleNotificationForHomeTab() {

        if (application.getLoggedInUser() != null) {
            // The badge shows while the user has not answered the question for the current date,
            // looked up by user id and by the date in YY_MM_DD format.
            if (!appSharedPreferences.getUserAnsweredQotd(application.getLoggedInUser().getUId(), HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT))) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }


    private void addNotificationForHomeTab() {
        // Assumes the bar's first child is its menu view and that view's first child is the home
        // item, so the badge lands on tab 0; the casts throw if the layout differs.
        View menuItemView = bottomNavigationView.getChildAt(0);
        if (menuItemView != null) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) menuItemView;
            View iconView = menuView.getChildAt(0);
            badge = LayoutInflater.from(this).inflate(R.layout.badge_view, bottomNavigationView, false);
            BottomNavigationItemView itemView = (BottomNavigationItemView) iconView;
            itemView.addView(badge);
        }
    }
}
