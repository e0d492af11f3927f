package de.selvivo.android.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a tab strip from a fixed list of fragments; pages that leave the pager's window have
 * their state saved and their fragment destroyed.
 */
public class FragmentStateTabsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public FragmentStateTabsPagerAdapter(final FragmentManager fragmentManager, final List<Fragment> fragments) {
        // Only the visible page is resumed; neighbours the pager keeps alive stay started, so a
        // page's onResume means it is on screen.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        // Position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
