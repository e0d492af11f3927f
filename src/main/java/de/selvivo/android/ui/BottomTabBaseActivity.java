package de.selvivo.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;

/***
 * The base class of every activity which used Bottom navigation tabs menu.
 * It uses the activity layout resource to find the BottomNavigationView with identification = bottom_navigation
 */
public abstract class BottomTabBaseActivity extends RequestedOrientationActivity {

    /**
     * The bottom navigation view which manage the navigation tabs
     */
    protected BottomNavigationView bottomNavigationView;

    /**
     * The layout must be set before the lookup, otherwise findViewById returns null and the check
     * below throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        bottomNavigationView = findViewById(R.id.bottom_navigation);

        // Fails fast so that a subclass layout missing the view crashes at creation instead of
        // later with a null pointer.
        if (bottomNavigationView == null) {
            throw new RuntimeException("The activity which extends the BottomTabBaseActivity must have a BottomNavigationView with id = " + "bottom_navigation" + "! ");
        }

    }

    /***
     * Open a tab in bottom tabs
     * @param position tab position index
     */
    public void selectItem(int position) {
        // Only accepts positions from 0 to menu size minus 1; other values are ignored silently.
        if (bottomNavigationView.getMenu().size() - 1 >= position && position >= 0) {
            // The position is passed as an item id, so this only selects the intended tab when the
            // menu item ids equal their indexes.
            bottomNavigationView.setSelectedItemId(position);
        }
    }

    /***
     * Get the id of the selected bottom tab
     * @return selected item id
     */
    public int getSelectedItem() {
        return bottomNavigationView.getSelectedItemId();
    }

    /***
     * Hide all bottom tabs. Just in case if you want to have the tabs hidden
     */
    public void hideTabs() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    /***
     * Make all tabs visible. Just in case if you want to have the tabs visible
     */
    public void showTabs() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /***
     * The base class of every activity which used Bottom navigation tabs menu needs this method to get the identification of the layout.
     * @return layout id
     */
    @LayoutRes
    public abstract int getLayoutId();
}
