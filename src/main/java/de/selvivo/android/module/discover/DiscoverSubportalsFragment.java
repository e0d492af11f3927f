/*
 * Shows a grid of subportal courses and opens DiscoverVerticalActivity for the one tapped.
 * onCreateView inflates and binds the views and injects application, then onActivityCreated runs
 * init, which starts a load only while no adapter exists, so a recreated view reuses the list
 * already fetched. onRefresh checks connectivity before running a DiscoverService, which reports
 * back through onRequestCompleted; there a success builds a new adapter and a failure shows the
 * no-connection view or a toast. The coursesListViewAdapter field is the shared state that decides
 * both whether a reload is needed and whether an error view appears.
 */
package de.selvivo.android.module.discover;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.service.DiscoverService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import javax.inject.Inject;

public class DiscoverSubportalsFragment extends BaseAppFragment implements CommunicationService<Course>,
                                                                           INetworkConnectionDelegate {

    @BindView(R.id.view_courses)
    GridView subportalCoursesView;

    @BindView(R.id.action_search)
    View searchView;

    @Inject
    SelvivoApplication application;

    /**
     * Null until the first successful request; while null, init starts a load and failure results
     * reveal the no-connection view.
     */
    private SubportalGridViewAdapter coursesListViewAdapter;

    private View rootView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        initNoInternetConnectionScreen(rootView, this);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        if (getActionBar() != null) {
            getActionBar().setTitle(getString(R.string.title_discover));
        }

        // On the first pass the adapter is null, so a load starts here and the setAdapter below
        // sets null; the grid only gets real content in onRequestCompleted.
        if (coursesListViewAdapter == null) {
            onRefresh();
        }

        subportalCoursesView.setAdapter(coursesListViewAdapter);
        setSwipeOnScrollListener(rootView, subportalCoursesView);

        // The lambda reads the field at click time, so it always uses the adapter that
        // onRequestCompleted installed most recently.
        subportalCoursesView.setOnItemClickListener((view, view1, i,
                                                     l) -> selectItem(coursesListViewAdapter, i));
        updateGridViewColumnMode(subportalCoursesView,
                getActivity().getResources().getInteger(R.integer.discover_grid_column_mode));
        searchView.setOnClickListener(view -> launchSearchView());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Without a connection no request starts: the refresh indicator stops and the
        // no-connection view is shown instead.
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
            rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection).setVisibility(View.GONE);
            new DiscoverService(this, getActivity()).execute();
        } else {
            stopSwipeRefreshing(rootView);
            rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the course's normalized title, title and uid under the same keys
     * DiscoverVerticalFragment reads from its arguments.
     */
    private void selectItem(BaseAdapter baseAdapter, final int position) {
        Course item = (Course) baseAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), DiscoverVerticalActivity.class);
        intent.putExtra("normalized_title", item.getNormalizedTitle());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("arg_course_uid", item.getUId());
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the column-mode resource resolved for the new configuration, which can differ
        // from the one used in init.
        updateGridViewSelectionPosition(subportalCoursesView,
                getActivity().getResources().getInteger(R.integer.discover_grid_column_mode));
    }

    @Override
    public void onRequestCompleted(final Course resultData) {
        // The result can arrive after the fragment has been detached; with no activity, every UI
        // update is skipped.
        if (getActivity() != null) {
            stopSwipeRefreshing(rootView);

            // Tested before the switch, so it reflects whether any earlier load had succeeded, not
            // this one.
            if (coursesListViewAdapter == null) {
                showNetworkConnectionStateView(rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
            }

            // A null result or status code leaves the current grid untouched.
            if (resultData != null && resultData.getRequestStatusCode() != null) {
                switch (resultData.getRequestStatusCode()) {
                    case CONTENT_ACCESSIBLE:
                        // Each success replaces the adapter, dropping the previous list.
                        coursesListViewAdapter = new SubportalGridViewAdapter(getActivity(), 0, 0,
                                resultData.getCourses());
                        subportalCoursesView.setAdapter(coursesListViewAdapter);
                        break;
                    case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                        // The toast appears even when older content is still shown; the error view
                        // below appears only if nothing was loaded before.
                        uiMessagesHandler.showToastMessageFor(getActivity(), getString(R.string
                                .message_app_server_blocker), 7000);
                        if (coursesListViewAdapter == null) {
                            rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection)
                                    .setVisibility(View.VISIBLE);
                        }
                        break;
                    case NO_CONTENT_ACCESSIBLE:
                        if (coursesListViewAdapter == null) {
                            rootView.findViewById(de.selvivo.android.ul.R.id.no_internet_connection)
                                    .setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }
}
