/*
 * Shows the courses of one subportal in a RecyclerView grid and opens DiscoverModalActivity for a
 * tapped course. init reads the subportal's normalized title, title and uid from the fragment
 * arguments. onRefresh runs a DiscoverCourseService with the normalized title and uid and the
 * subportal/%s.json pattern, and onRequestCompleted installs a CoursesCardViewAdapter or shows the
 * no-connection view. The running task is kept so onStop can cancel it, and the span count of
 * mLayoutManager is reset from a resource after each result and on configuration change. Injection
 * happens in onActivityCreated, just before init.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverCourseService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;
import de.selvivo.android.ul.R;

import javax.inject.Inject;

public class DiscoverVerticalFragment extends BaseAppFragment implements CommunicationService<Course>,
                                                                         INetworkConnectionDelegate {

    @BindView(R.id.progress)
    View loadingProgressBar;

    @BindView(de.selvivo.android.R.id.action_search)
    View searchView;

    @BindView(R.id.grid_view)
    RecyclerView coursesGridView;

    @Inject
    SelvivoApplication application;

    private View rootView;

    private CoursesCardViewAdapter coursesGridViewAdapter;

    /**
     * These three are filled from the arguments in init; if there are no arguments they stay null,
     * because the empty-string defaults apply only to missing keys.
     */
    private String subPortalTitle;

    private String courseNormalizedTitle;

    private String uid;

    /**
     * Last task started by onRefresh, held so onStop can cancel a request that is still running.
     */
    private AsyncTask<?, ?, ?> discoverCourseService;

    private GridLayoutManager mLayoutManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_vertical, container, false);
        ButterKnife.bind(this, rootView);
        getSwipeLayout(rootView);
        initNoInternetConnectionScreen(rootView, this);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (discoverCourseService != null) {
            // Passing true allows the running background work to be interrupted; since this runs
            // on every stop, leaving the screen drops any load in progress.
            discoverCourseService.cancel(true);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        init();
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // A missing key yields an empty string, so onRefresh would then send empty values to
            // DiscoverCourseService.
            courseNormalizedTitle = getArguments().getString("normalized_title", "");
            subPortalTitle = getArguments().getString("title", "");
            uid = getArguments().getString("arg_course_uid", "");
        }
        getActionBar().setTitle(subPortalTitle);
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(de.selvivo.android.R.integer
                .user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);

        // With an adapter already present, for example after the view is recreated, the loaded
        // list and its click listener are reattached without a new request.
        if (coursesGridViewAdapter == null) {
            onRefresh();
        } else {
            mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer
                    .user_contents_grid_column_mode));
            coursesGridView.setAdapter(coursesGridViewAdapter);
            coursesGridViewAdapter
                    .setOnItemClickListener((view, i) -> selectItem(coursesGridViewAdapter.getItem
                            (i)));
        }
        setSwipeOnScrollListener(rootView, coursesGridView);
        searchView.setOnClickListener(view -> launchSearchView());
    }

    private void selectItem(Course course) {
        Intent intent = new Intent(getActivity(), DiscoverModalActivity.class);
        intent.putExtra("arg_fragment_intance", "learn");
        intent.putExtra("arg_course_uid", course.getUId());
        intent.putExtra("title", course.getTitle());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        // Forwards the subportal title as well as the course's own fields, so the next screen
        // receives both.
        intent.putExtra("subportal_title", subPortalTitle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (application.isConnected()) {
            rootView.findViewById(R.id.no_internet_connection).setVisibility(View.GONE);
            startSwipeRefreshing(rootView);
            // AsyncTask.execute returns the task itself, so the stored reference is the one onStop
            // can cancel.
            discoverCourseService = new DiscoverCourseService(this, getActivity(), "subportal/%s" +
                    ".json").execute(courseNormalizedTitle, uid);
        } else {
            stopSwipeRefreshing(rootView);
            rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestCompleted(final Course resultData) {
        // The refresh indicator stops for every result, including a null one.
        stopSwipeRefreshing(rootView);
        if (resultData != null && resultData.getRequestStatusCode() != null) {
            switch (resultData.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // The adapter is built only while the fragment is attached, but the
                    // no-connection view is hidden for every successful result.
                    if (getActivity() != null) {
                        coursesGridViewAdapter = new CoursesCardViewAdapter(getActivity(),
                                resultData.getCourses());
                        coursesGridView.setAdapter(coursesGridViewAdapter);
                        coursesGridViewAdapter.setOnItemClickListener((view, i) -> selectItem
                                (coursesGridViewAdapter.getItem(i)));
                    }
                        rootView.findViewById(R.id.no_internet_connection).setVisibility(View.GONE);
                    break;

                case NO_CONTENT_ACCESSIBLE:
                    rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    break;

                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(getActivity(), getString(de.selvivo.android.R.string
                            .message_app_server_blocker), 7000);
                    rootView.findViewById(R.id.no_internet_connection).setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Runs after every result so the span count follows the current resource, whichever branch
        // was taken.
        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer
                .user_contents_grid_column_mode));
        loadingProgressBar.setVisibility(View.GONE);
        // Still null means no load has succeeded yet, so the network-state view is shown.
        if (coursesGridViewAdapter == null) {
            showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
        }

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the span count changes, so the grid takes the new column count without rebuilding
        // the adapter.
        mLayoutManager.setSpanCount(getResources().getInteger(de.selvivo.android.R.integer
                .user_contents_grid_column_mode));
    }
}
