/*
 * Builds a two-tab bottom navigation screen: one tab shows the user's courses, the other search
 * results. onCreate injects dependencies, registers a sync account, fills three parallel lists of
 * fragments, icons and titles, then adds one menu item per list index and swaps the matching
 * fragment into the container when an item is picked. Menu item ids equal list indices, so the
 * three lists must stay the same length and order.
 */
package de.selvivo.android.module.usercontents;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.User;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BottomTabBaseActivity {
    public static final String LOG_TAG = HomeActivity.class.getSimpleName();

    @Inject
    SelvivoApplication application;
    @Inject
    SettingsFragment settingsFragment;
    @Inject
    WhiteLabelSearchResultFragment wlSearchResultFragment;
    @Inject
    List<Integer> tabImages;
    @Inject
    List<String> tabTitles;
    @Inject
    List<Fragment> tabFragments;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);

        initSyncUtils();
        initBottomNavigationData();
        setupBottomNavigation();
    }

    /**
     * Names the sync account after the logged-in user, or the app name when no user is logged in.
     */
    private void initSyncUtils() {
        User loggedInUser = application.getLoggedInUser();
        SyncUtils.CreateSyncAccount(this,
                loggedInUser != null ? loggedInUser.getUsername() : getString(R.string.app_name));
    }

    /**
     * Replaces the injected lists with new ones, so tab content comes from here; index 0 is a
     * fresh courses fragment and index 1 the injected search fragment.
     */
    public void initBottomNavigationData() {
        tabImages = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        tabFragments.add(new BoughtCoursesFragment());
        tabImages.add(R.drawable.ic_user_contents);
        tabTitles.add(getString(R.string.title_user_bought_courses));

        tabFragments.add(wlSearchResultFragment);
        tabImages.add(R.drawable.ic_search_black_24dp);
        tabTitles.add(getString(R.string.search_title));
    }

    private void setupBottomNavigation() {
        // The loop index doubles as the item id that the listener below uses to look up the
        // fragment.
        for (int i = 0; i < tabFragments.size(); i++) {
            bottomNavigationView.getMenu().add(0, i, 0, tabTitles.get(i)).setIcon(tabImages.get(i));
        }

        bottomNavigationView.setOnNavigationItemSelectedListener((MenuItem item) -> {
            loadFragment(tabFragments.get(item.getItemId()));
            return true;
        });

        // Selecting id 0 runs the listener and so loads the courses fragment first.
        bottomNavigationView.setSelectedItemId(0);
    }

    /**
     * Index 1 is where initBottomNavigationData puts the search fragment.
     */
    public void discoverCourses(final View view) {
        selectItem(1);
    }

    protected void loadFragment(Fragment fragment) {
        // A null fragment is ignored; otherwise the container's current fragment is replaced and
        // the transaction committed.
        if (fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction.replace(R.id.fragment_container, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }
}
