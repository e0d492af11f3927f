/*
 * Base fragment that gives screens a shared toolkit: an app-wide uncaught exception handler,
 * injected application, preferences and message handler, and swipe-to-refresh wiring. The view
 * with id swipe_container is found on each use and bound to this fragment as its refresh listener.
 * Scroll listeners turn swiping on only while the attached list sits at its top. A cached
 * subscription-access flag is re-checked on resume and on subscription events, and a change calls
 * onRefresh, which subclasses override to reload; the base version only shows a toast when
 * offline. Helpers switch grid columns, open search and swap in a category picker.
 */
package de.selvivo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseAppFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    protected UIMessagesHandler uiMessagesHandler;

    /**
     * Access state as of the last check; it is passed back to preferences to detect a change and
     * is updated before onRefresh runs.
     */
    protected boolean hasUserSubscription;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Replaces the process-wide default handler for every thread, not just this fragment's;
        // getActivity() must already be non-null here.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Runs after injection, because preferences stays null until inject(this) has filled it.
        hasUserSubscription = preferences.hasUserAccess();
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void showNetworkConnectionStateView(final View view) {
        if (view != null) {
            // Hidden while connected and shown while offline, so pass the offline banner view
            // here.
            view.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
        }
    }

    public void updateGridViewSelectionPosition(final GridView gridView, final int numColumns) {
        // The position is captured before the column change relays the grid. After 200 ms the grid
        // scrolls back to it: at position 12, switching from 2 to 3 columns still shows item 12.
        final int firstVisiblePosition = gridView.getFirstVisiblePosition();
        updateGridViewColumnMode(gridView, numColumns);
        gridView.postDelayed(() -> {
            gridView.setSelection(firstVisiblePosition);
        }, 200);
    }

    protected void updateGridViewColumnMode(final GridView gridView, final int numColumns) {
        // Skipped when detached from an activity, which leaves the column count unchanged.
        if (getActivity() != null) {
            gridView.setNumColumns(numColumns);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // The null check covers a refresh that arrives before onCreate has injected application.
        if (application != null && !application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
        }
    }

    /**
     * Delivered only while registered on the default EventBus; this class never registers itself,
     * and showCategoryPicker unregisters it.
     */
    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        // The check is given the cached flag, so a refresh fires only on a real change and not on
        // every event.
        if (preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
            hasUserSubscription = preferences.hasUserAccess();
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the event check, so a change made while this fragment was not resumed still
        // triggers one refresh.
        if (preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
            hasUserSubscription = preferences.hasUserAccess();
            onRefresh();
        }
    }


    public void setSwipeOnScrollListener(final View screenView, final AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                boolean topOfTheList = false;
                if (listView != null && listView.getChildCount() > 0) {
                    boolean isTopRowVisible = listView.getFirstVisiblePosition() == 0;
                    // A GridView counts as at the top when its first child's top is 0 or lower on
                    // screen (top >= 0); other lists need exactly 0. A ListView scrolled by 5 px
                    // has top -5, so the result is false and swiping is disabled.
                    boolean isTopRowReallyOnTop = (listView instanceof GridView) ? listView.getChildAt(0).getTop() >= 0 : listView.getChildAt(0).getTop() == 0;
                    topOfTheList = isTopRowVisible && isTopRowReallyOnTop;
                }

                // setEnabled is called only when the state differs. Each getSwipeLayout call looks
                // up the view again and re-binds the listener and colour.
                if (getSwipeLayout(screenView) != null && getSwipeLayout(screenView).isEnabled() != topOfTheList) {
                    getSwipeLayout(screenView).setEnabled(topOfTheList);
                }
            }
        });
    }

    public void setSwipeOnScrollListener(final View screenView, final RecyclerView listView) {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                boolean topOfTheList = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // canScrollVertically(-1) is false when no further upward scroll is possible,
                    // which means the list is at its top. An empty list keeps false, so swiping
                    // stays off.
                    topOfTheList = !listView.canScrollVertically(-1);
                }

                if (getSwipeLayout(screenView) != null) {
                    getSwipeLayout(screenView).setEnabled(topOfTheList);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Returns null when the view has no swipe_container. Otherwise every call re-binds this
     * fragment as the refresh listener and sets the colour, so callers can use it as a lookup that
     * also arms the layout.
     */
    public SwipeRefreshLayout getSwipeLayout(final View view) {
        final SwipeRefreshLayout mSwipeRefreshLayout = getSwipeRefreshLayout(view);

        // Set up the refresh listener
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),R.color.application));
        }

        return mSwipeRefreshLayout;
    }


    public SwipeRefreshLayout getSwipeRefreshLayout(final View view) {
        return (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    }

    /**
     * The spinner is turned on through the view's message queue 100 ms later rather than at once.
     */
    public void startSwipeRefreshing(final View view) {
        final SwipeRefreshLayout swipeLayout = getSwipeLayout(view);
        if (swipeLayout != null) {
            swipeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            }, 100);
        }
    }

    public void stopSwipeRefreshing(final View view) {
        // Uses the plain lookup, so stopping does not re-bind the listener.
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(view);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A click on the no-connection view calls the delegate's init(); nothing is bound if the view
     * is absent.
     */
    public void initNoInternetConnectionScreen(View rootView, final INetworkConnectionDelegate connectionDelegate) {
        View msgNoNetworkConnection = rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection);
        if (msgNoNetworkConnection != null) {
            msgNoNetworkConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectionDelegate.init();
                }
            });
        }
    }

    protected void launchSearchView() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.setAction("empty_search");
        // SINGLE_TOP reuses a SearchActivity already on top of the task instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    protected void showCategoryPicker(final int selectedCatalogId, final int selectedCategoryId) {

        Log.d("http", "Opens:" + selectedCatalogId + "-" + selectedCategoryId);

        // Unregisters first, so this fragment stops receiving subscription events once it is
        // replaced.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        CategoryPickerFragment fragment = new CategoryPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param_selected_catalog_id", selectedCatalogId);
        bundle.putInt("param_selected_category_id", selectedCategoryId);
        fragment.setArguments(bundle);
        // No back-stack entry is added, so Back does not bring this fragment back.
        trans.replace(R.id.container, fragment, "fragment_course");
        trans.commit();
    }

}
