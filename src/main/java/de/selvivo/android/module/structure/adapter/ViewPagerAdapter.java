package de.selvivo.android.module.structure.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: fragments given up front, kept alive once created, titled by the
 * title of the same position. Every page is resumed with the screen, so the pages that listen on
 * the event bus while resumed (e.g. the search's tabs) all hear it, not only the current one.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(final List<Fragment> fragments, final List<String> titles, final FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages would be paused and miss
        // bus events posted while another tab is shown.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // The FragmentManager reuses a page it already holds for a position. Changing the list
        // later does not swap a page that was already created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Null when fewer titles than pages were given.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // A null titles list also leaves every page untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
