/*
 * Shows the topic reviews of a course or lecture as a grid of cards, reading the scope id and
 * review type from the fragment arguments. onCreateView binds the views, injects dependencies,
 * sets up the grid and calls loadArticles. When the app is connected, loadArticles starts a
 * TopicReviewsService request and passes this fragment to it as the CommunicationService callback.
 * It then passes cached Realm data straight to onRequestCompleted, so one load can reach
 * onRequestCompleted twice, and each call either fills the single shared adapter or shows the
 * empty view. Tapping a card opens that review's redirect URL in WebViewActivity.
 */
package de.selvivo.android.module.medicalcourse;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class TopicReviewsFragment extends BaseAppFragment implements CommunicationService<List<TopicReview>> {
    private final String LOG_TAG = TopicReviewsFragment.class.getSimpleName();

    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_articles)
    TextView noResultsView;

    private TopicReviewCardViewAdapter adapter;
    private GridLayoutManager mLayoutManager;
    private int scopeId;
    private View rootView;

    @Inject
    SelvivoApplication application;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        // Binding must come before recyclerView is configured below, and the injection that
        // follows fills the application field that loadArticles reads.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // The span count comes from an integer resource, so it can differ per configuration;
        // onConfigurationChanged and setAdapter apply it again.
        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.topic_reviews));
        recyclerView.setLayoutManager(mLayoutManager);

        // A missing argument yields 0, which loadArticles treats as no scope and returns at once.
        scopeId = getArguments().getInt("arg_course_uid", 0);

        loadArticles();

        return rootView;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    public void loadArticles() {

        // With no scope, nothing is requested and the refresh indicator is never started.
        if (scopeId == 0) {
            return;
        }

        startSwipeRefreshing(rootView);

        String type = getArguments().getString("selected_topic_review_type");

        // When offline no request is made, so the cached data read below is the only thing shown.
        if (application.isConnected()) {
            new TopicReviewsService(this, getActivity(), type).execute(scopeId);
        }

        // Show cached data while the request is running
        try (Realm realm = Realm.getDefaultInstance()) {

            // Only the "course" and "lecture" types read the cache; for any other type no cached
            // data is shown.
            switch (type) {
                case "course":
                    // Courses are looked up by the scope id as a string, while lectures use the
                    // key that Lecture.getLuid derives from it.
                    Course course = Course.getCourse(realm, String.valueOf(scopeId));
                    if (course != null) {
                        onRequestCompleted(course.getTopicReviews());
                    }
                    break;
                case "lecture":
                    Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(scopeId));
                    if (lecture != null) {
                        onRequestCompleted(lecture.getTopicReviews());
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestCompleted(List<TopicReview> resultData) {
        // Stops the indicator on every result, empty ones included, so the cached call already
        // stops it while the network request may still be running.
        stopSwipeRefreshing(rootView);
        // If we are still attached to an activity, we can process the data
        if (getActivity() != null) {
            // Process the list and show it on UI
            if (resultData != null && !resultData.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                noResultsView.setVisibility(View.GONE);
                setAdapter(resultData);
            } else {
                // Null and empty lists both end here: the grid is hidden and the no-results text
                // is shown.
                recyclerView.setVisibility(View.GONE);
                noResultsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One adapter is reused for the cached and the network result, with only its data swapped, and
     * it is attached to the RecyclerView only the first time.
     */
    private void setAdapter(List<TopicReview> topics) {
        if (adapter == null) {
            adapter = new TopicReviewCardViewAdapter(getActivity(), topics);
        } else {
            adapter.setData(topics);
        }

        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }

        // The listener is set again on every call; it reads the item from the adapter at click
        // time, so it follows the latest data.
        adapter.SetOnItemClickListener((view, position) -> {
            TopicReview topicReview = adapter.getItem(position);
            selectItem(topicReview);
        });

        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    private void selectItem(TopicReview item) {
        // The review id is stored as a string and parsed here, so a non-numeric id throws
        // NumberFormatException.
        String url = WSConfig.getTopicReviewRedirectURL(Integer.parseInt(item.getId()));
        startActivity(WebViewActivity.createIntent(getActivity(), url, null, 0));
    }

}
