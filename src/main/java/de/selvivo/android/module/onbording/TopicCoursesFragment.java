/*
 * Shows a selectable grid of courses for the topic ids passed in the "topics_uid" argument, then
 * sends the chosen courses to the registration screen. onCreate injects dependencies, onCreateView
 * finds the views, and onActivityCreated calls init. init sets up the grid, reads the ids and
 * calls onRefresh, which starts a TopicsCoursesService. The service answers through
 * onRequestCompleted, which builds or updates the adapter and decides whether the no-connection
 * view shows. The action button stays disabled until the adapter reports at least one selected
 * course.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsCoursesService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;
import de.selvivo.android.ul.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicCoursesFragment
        extends BaseAppFragment
        implements CommunicationService<Course>, INetworkConnectionDelegate {

    private final String LOG_TAG = TopicCoursesFragment.class.getSimpleName();
    @Inject
    SelvivoApplication application;
    private View noInternetConnectionView;
    private Button actionButton;
    private SelectableCoursesCardViewAdapter coursesGridViewAdapter;
    private View rootView;
    private RecyclerView coursesGridView;
    /**
     * Topic ids read in init; onRefresh turns them into the service's String array, so they must
     * be non-null before any refresh.
     */
    private List<String> uIds;
    /**
     * Created in init. onRequestCompleted and onConfigurationChanged only change its span count,
     * so both rely on init having run first.
     */
    private GridLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup, the application component fills the injected application field.
        // onRequestCompleted later calls application.isConnected().
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(de.selvivo.android.R.layout.fragment_topics_courses, container,
                        false);

        noInternetConnectionView = rootView.findViewById(R.id.no_internet_connection);

        coursesGridView = rootView.findViewById(R.id.grid_view);
        actionButton = rootView.findViewById(de.selvivo.android.R.id.action_cta);
        getSwipeLayout(rootView);

        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // init runs before the title is set, and it needs the views found in onCreateView.
        init();
        getActionBar().setTitle(getString(de.selvivo.android.R.string.title_topics_courses));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        startSwipeRefreshing(rootView);

        TopicsCoursesService service =
                new TopicsCoursesService(this, getActivity());
        // The id list is copied into an array and passed as the service's arguments; an empty list
        // sends an empty array.
        service.execute(uIds.toArray(new String[uIds.size()]));
    }

    /**
     * Collects the adapter's selected course ids and starts RegistrationModalActivity with them
     * under the "courses" extra.
     */
    private void openRegistrationWall() {
        ArrayList<String> uIds = coursesGridViewAdapter.getSelectedCoursesUIds();
        Intent intent = new Intent(getActivity(), RegistrationModalActivity.class);
        // With CLEAR_TOP, if the registration activity is already in the task, the activities
        // above it are closed instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putStringArrayListExtra("courses", uIds);
        // Because the hosting activity starts it for a result, the result for
        // TopicsActivity.REQUEST_REGISTRATION goes to that activity, not to this fragment.
        getActivity().startActivityForResult(intent, TopicsActivity.REQUEST_REGISTRATION);

        ArrayList<Course> courses = coursesGridViewAdapter.getSelectedCourses();
        List<String> courseTitles = new ArrayList<>();
        for (Course course : courses) {
            courseTitles.add(course.getTitle());
        }
    }



    @Override
    public void init() {
        // The column count comes from a resource integer, so it can differ between configurations;
        // the same value is applied again after loading and on configuration changes.
        mLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
        coursesGridView.setLayoutManager(mLayoutManager);



        // The "topics_uid" key is the one TopicsFragment writes when it opens this screen.
        uIds = getArguments().getStringArrayList("topics_uid");

        // The fetch starts before the button is set up. The button ends disabled here, and only a
        // grid click that leaves a selection enables it.
        onRefresh();

        actionButton.setText(getString(de.selvivo.android.R.string.action_next));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(view -> openRegistrationWall());

        actionButton.setEnabled(false);
        actionButton.setTextColor(ContextCompat.getColor(getContext(),
                android.R.color.white));
    }

    @Override
    public void onRequestCompleted(Course result) {
        // If the callback arrives after the fragment has left its activity, every view update is
        // skipped.
        if (getActivity() != null) {
            stopSwipeRefreshing(rootView);

            // A null result counts as a failed load. The no-connection view then shows only if the
            // application reports no connectivity.
            if (result != null) {

                // The adapter is built once; later refreshes only replace its course list, so the
                // same object keeps serving openRegistrationWall.
                if (coursesGridViewAdapter == null) {
                    coursesGridViewAdapter =
                            new SelectableCoursesCardViewAdapter(getActivity(),result.getCourses());
                } else {
                    coursesGridViewAdapter.setCourses(result.getCourses());
                }

                coursesGridView.setAdapter(coursesGridViewAdapter);
                // The click listener is set again on every result. It passes the clicked position
                // to the adapter and enables the button only while the selection is non-empty.
                coursesGridViewAdapter.setOnItemClickListener((view,position)->{

                coursesGridViewAdapter.setSelectedPosition(position);
                ArrayList<Course> courses = coursesGridViewAdapter.getSelectedCourses();
                actionButton.setEnabled(!courses.isEmpty());
            });
                mLayoutManager.setSpanCount(
                        getResources().getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
                noInternetConnectionView.setVisibility(View.GONE);

            } else {
                noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE
                        : View.VISIBLE);
            }

            if (coursesGridViewAdapter == null) {
                noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE
                        : View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mLayoutManager is reused, so only the column count changes and the adapter and its
        // selection stay as they are.
        mLayoutManager.setSpanCount(getResources()
                .getInteger(de.selvivo.android.R.integer.user_contents_grid_column_mode));
    }
}
