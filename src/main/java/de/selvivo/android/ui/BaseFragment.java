/*
 * Base fragment like the fuller variant, without preferences or subscription tracking. onCreate
 * installs a global uncaught exception handler and injects the application and message handler.
 * The swipe_container layout is bound to this fragment on each lookup, and scroll listeners keep
 * swiping enabled only at the top of a list. onRefresh, which subclasses override, here only shows
 * a toast when offline.
 */
package de.selvivo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    SelvivoApplication application;

    @Inject
    protected UIMessagesHandler uiMessagesHandler;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Sets the default handler for every thread in the process, before injection.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));
        super.onCreate(savedInstanceState);
        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void showNetworkConnectionStateView(final View view) {
        if (view != null) {
            view.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
        }
    }

    public void updateGridViewSelectionPosition(final GridView gridView, final int numColumns) {
        // The first visible position is saved, the columns are changed, and the position is
        // restored 200 ms later. Position 8 stays visible after 2 becomes 3 columns.
        final int firstVisiblePosition = gridView.getFirstVisiblePosition();
        updateGridViewColumnMode(gridView, numColumns);
        gridView.postDelayed(new Runnable() {

            public void run() {
                gridView.setSelection(firstVisiblePosition);
            }
        }, 200);
    }


    protected void updateGridViewColumnMode(final GridView gridView, final int numColumns) {
        if (getActivity() != null) {
            gridView.setNumColumns(numColumns);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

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
        // No null check here, so this must not run before onCreate has injected application.
        if (!application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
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
                    // A GridView accepts a first-child top of 0 or lower; other lists need exactly
                    // 0, so a list scrolled 3 px (top -3) gives false.
                    boolean isTopRowReallyOnTop = (listView instanceof GridView) ? listView.getChildAt(0).getTop() >= 0 : listView.getChildAt(0).getTop() == 0;
                    topOfTheList = isTopRowVisible && isTopRowReallyOnTop;
                }

                // Unlike the fuller variant, setEnabled runs on every scroll event even when
                // unchanged, and each lookup re-binds the listener.
                if (getSwipeLayout(screenView) != null) {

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
                    // An empty list leaves the flag false, so swiping stays disabled until
                    // children exist.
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
     * Returns null without swipe_container; otherwise it re-binds this fragment as listener and
     * sets the colour on every call.
     */
    public SwipeRefreshLayout getSwipeLayout(final View view) {
        final SwipeRefreshLayout mSwipeRefreshLayout = getSwipeRefreshLayout(view);

        // Set up the refresh listener
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.application));
        }

        return mSwipeRefreshLayout;
    }


    public SwipeRefreshLayout getSwipeRefreshLayout(final View view) {
        return (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    }

    public void startSwipeRefreshing(final View view) {
        final SwipeRefreshLayout swipeLayout = getSwipeLayout(view);
        if (swipeLayout != null) {
            // Posted to the view's queue with no delay, so the spinner starts on the next message
            // loop pass.
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });
        }
    }

    public void stopSwipeRefreshing(final View view) {
        // Plain lookup, so stopping does not re-bind the listener.
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(view);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
