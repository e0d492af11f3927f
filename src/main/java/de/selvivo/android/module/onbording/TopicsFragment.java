/*
 * First onboarding step: loads topics from a fixed relative path through TopicsService and shows
 * them in a selectable GridView. The continue button then either opens RegisterActivity for the
 * first selected topic, in subscription mode, or pushes a TopicCoursesFragment with every selected
 * id. ButterKnife binds the views in onCreateView and the component injects dependencies in
 * onCreate. onActivityCreated calls init, which fetches only when no adapter exists yet and
 * otherwise re-attaches the kept adapter. Results come back through onRequestCompleted, which
 * builds or updates the adapter and decides on the no-connection view.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.TopicsGridViewAdapter;
import de.selvivo.android.module.onbording.service.TopicsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.INetworkConnectionDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TopicsFragment
        extends BaseAppFragment
        implements CommunicationService<Course>, INetworkConnectionDelegate {

    private final String LOG_TAG = TopicsFragment.class.getSimpleName();
    /**
     * Views filled by TopicsFragment_ViewBinding, so these fields cannot be private.
     */
    @BindView(de.selvivo.android.ul.R.id.grid_view)
    GridView topicsGridView;
    @BindView(R.id.action_cta)
    Button actionButton;
    @Inject
    SelvivoApplication application;
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;
    /**
     * Kept on the fragment instance, so it outlives a recreated view, for example after returning
     * from the back stack; init checks it to choose between fetching and re-attaching.
     */
    private TopicsGridViewAdapter topicsGridViewAdapter;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_topics, container,
                        false);

        // Fills the annotated view fields from the inflated layout. init uses them, so binding
        // must happen before onActivityCreated.
        ButterKnife.bind(this, rootView);

        getSwipeLayout(rootView);

        initNoInternetConnectionScreen(rootView, this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
        getActionBar().setTitle(getString(R.string.title_topics));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection fills the application field, which onRequestCompleted later asks about
        // connectivity.
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    private void sendSelectedTopicsCourses() {
        // In subscription mode only the first selected topic is used, and it is read with get(0).
        // The click listener keeps the button disabled while the selection is empty, so at least
        // one item exists when this runs.
        if (WSConfig.isInSubscriptionMode()) {
            navigatoToRegistrationWall(
                    topicsGridViewAdapter.getSelectedCourses().get(0).getNormalizedTitle(),
                    topicsGridViewAdapter.getSelectedCourses().get(0).getUId());

        } else {
            // Outside subscription mode every selected id is forwarded, for example three chosen
            // topics give a list of three ids.
            navigateToTopicsCourses(topicsGridViewAdapter.getSelectedCoursesUIds());
        }

        ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
        List<String> selectedTitles = new ArrayList<>();
        for (Course course : selectedCourses) {
            if (course.getNormalizedTitle() != null) {
                selectedTitles.add(course.getNormalizedTitle()
                );
            } else {
                selectedTitles.add(
                        course.getTitle());
            }
        }
    }

    /**
     * Opens RegisterActivity with the topic's normalized title and id as extras; the hosting
     * activity receives the result for TopicsActivity.REQUEST_REGISTRATION.
     */
    private void navigatoToRegistrationWall(
            String normalizedTitle,
            String uId) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        // CLEAR_TOP closes the activities above an existing RegisterActivity in the task instead
        // of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("normalized_title", normalizedTitle);
        intent.putExtra("product_id", uId);
        getActivity().startActivityForResult(intent, TopicsActivity.REQUEST_REGISTRATION);
    }

    /**
     * Swaps the container's content for a TopicCoursesFragment that reads the ids under
     * "topics_uid".
     */
    private void navigateToTopicsCourses(ArrayList<String> uIds) {
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        TopicCoursesFragment coursesOnBordingFragment = new TopicCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("topics_uid", uIds);
        coursesOnBordingFragment.setArguments(bundle);
        // Adding to the back stack lets Back restore this fragment. Its view is rebuilt but the
        // adapter field survives, which sends init into its re-attach branch.
        fragmentTransaction
                .replace(R.id.container, coursesOnBordingFragment, "fragment_course")
                .addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void init() {

        // With no adapter yet this is the first showing, so a fetch starts and the button stays
        // disabled until a topic is picked.
        if (topicsGridViewAdapter == null) {
            onRefresh();
            actionButton.setEnabled(false);
            actionButton.setTextColor(ContextCompat.getColor(getContext(),
                    android.R.color.white));
        } else {
            // A rebuilt GridView has no adapter or listener, so both are attached again. The
            // button's state then follows the kept selection; two topics chosen before leaving
            // leaves it enabled.
            topicsGridView.setAdapter(topicsGridViewAdapter);
            topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    topicsGridViewAdapter.setSelectedPosition(position);
                    ArrayList<Course> selectedCourses =
                            topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!selectedCourses.isEmpty());
                }
            });

            ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
            actionButton.setEnabled(!selectedCourses.isEmpty());
        }

        // Text, visibility and click handling are set on both paths, since the bound button is new
        // each time the view is created.
        actionButton.setText(getString(R.string.action_continue));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelectedTopicsCourses();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The refresh indicator starts before the base refresh and before the service is created.
        startSwipeRefreshing(rootView);
        super.onRefresh();

        // The path is a fixed relative string, and the service is executed without arguments.
        TopicsService topicsService =
                new
                        TopicsService(this, getActivity(),
                        "topics/subscription/medicine-subscription.json"
                );

        topicsService.execute();
    }

    @Override
    public void onRequestCompleted(Course result) {
        // The indicator stops on every callback, even when the result is null or the fragment has
        // detached.
        stopSwipeRefreshing(rootView);

        // Only a non-null result with an attached activity counts as a load, and it hides the
        // no-connection view whatever the status code is.
        if (result != null && getActivity() != null) {
            noInternetConnectionView.setVisibility(View.GONE);

            // Only CONTENT_ACCESSIBLE fills or updates the grid; any other status leaves the
            // adapter and grid unchanged.
            switch (result.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // The adapter is built once with the subscription-mode flag read at that
                    // moment; later results only replace its courses.
                    if (topicsGridViewAdapter == null) {
                        topicsGridViewAdapter =
                                new TopicsGridViewAdapter(getActivity(), 0, 0,
                                        result.getCourses(),
                                        WSConfig.isInSubscriptionMode()
                                );
                    } else {
                        topicsGridViewAdapter.setCourses(result.getCourses());
                    }

                    topicsGridView.setAdapter(topicsGridViewAdapter);
                    topicsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            topicsGridViewAdapter.setSelectedPosition(position);
                            ArrayList<Course> selectedCourses =
                                    topicsGridViewAdapter.getSelectedCourses();
                            actionButton.setEnabled(!selectedCourses.isEmpty());
                        }
                    });

                    // The button is recomputed from the adapter's current selection, so a refresh
                    // that keeps earlier choices keeps it enabled.
                    ArrayList<Course> selectedCourses = topicsGridViewAdapter.getSelectedCourses();
                    actionButton.setEnabled(!selectedCourses.isEmpty());
                    break;

                default:
                    break;
            }
        } else {
            // A null result, or a callback after detach, shows the no-connection view.
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        // While no adapter exists, connectivity overrides the branches above. A null result while
        // connected hides the view, and a non-accessible status while offline shows it again.
        if (topicsGridViewAdapter == null) {
            noInternetConnectionView.setVisibility(application.isConnected() ?
                    View.GONE : View.VISIBLE);
        }
    }
}
