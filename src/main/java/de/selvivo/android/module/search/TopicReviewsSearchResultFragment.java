/*
 * Shows the topic-review part of a search result as a grid and opens a tapped entry's source URL
 * in WebViewActivity. onCreateView inflates and binds the views and builds the grid. While the
 * fragment is resumed it is registered on the default EventBus, so each SearchResultEvent posted
 * then reaches onSearchEvent. onSearchEvent stores the list and criteria and calls setAdapter,
 * which either fills the grid or shows the no-results message. Events posted while paused never
 * arrive, and the single adapter is created on the first event and reused afterwards.
 */
package de.selvivo.android.module.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicReviewsSearchResultFragment extends BaseAppFragment {

    private final String LOG_TAG = TopicReviewsSearchResultFragment.class.getSimpleName();

    private View rootView;

    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;

    @BindView(R.id.message_no_topics)
    TextView noTopicReviews;

    private TopicReviewViewAdapter adapter;

    /**
     * Starts empty and is replaced by the event's own list on each update rather than filled from
     * it.
     */
    List<SearchEntry> listTopics = new ArrayList<>();

    private GridLayoutManager mLayoutManager;
    private String searchCriteria;

    public TopicReviewsSearchResultFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // The column count comes from a resource, so it can vary with the resource configuration.
        mLayoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.topic_reviews));
        recyclerView.setLayoutManager(mLayoutManager);

        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-reads the column count when a configuration change is handled without recreating the
        // view, and relies on mLayoutManager having been set in onCreateView.
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    @Subscribe
    public void onSearchEvent(SearchResultEvent searchResultEvent) {
        Log.d(LOG_TAG, "on Event SearchResultTopicEvent");

        // A null list keeps the previous results and criteria. An empty list still goes through
        // setAdapter and shows the message.
        if (searchResultEvent.getTopicReviews() != null) {
            listTopics = searchResultEvent.getTopicReviews();
            searchCriteria = searchResultEvent.getSearchCriteria();
            setAdapter();
        }
    }

    private void setAdapter() {
        // The first call creates the adapter with the list, and later calls hand each new list to
        // that same adapter through setData.
        if (adapter == null) {
            adapter = new TopicReviewViewAdapter(getContext(), listTopics);
        } else {
            adapter.setData(listTopics);
            Log.d(LOG_TAG, "listTopics" + listTopics.size());
        }

        // Attaches the adapter only once, while the RecyclerView has none yet.
        if (recyclerView.getAdapter() == null) {
            adapter.setData(listTopics);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            Log.d(LOG_TAG, "listTopics+" + listTopics.size());
        }

        // Example: criteria "heart" with zero entries hides the grid and shows the message string
        // with "heart" filled in, formatted with Locale.US rather than the device locale. With
        // three entries the grid shows and the message hides.
        if (listTopics.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noTopicReviews.setVisibility(View.VISIBLE);
            noTopicReviews.setText(String.format(Locale.US,
                    getResources().getString(R.string.message_no_topic_review_results), searchCriteria));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noTopicReviews.setVisibility(View.GONE);
        }
        // The listener is set again on every update and looks up the entry by position in the
        // adapter's current data.
        adapter.SetOnItemClickListener((view, i) -> selectItem(adapter.getItem(i)));

        setSwipeOnScrollListener(rootView, recyclerView);
    }

    private void selectItem(SearchEntry item) {
        // Only the URL of the entry's source varies; the other two arguments are fixed.
        startActivity(WebViewActivity.createIntent(
                getActivity(), item.getSource().getUrl(), null, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the fragment receives events only while
        // resumed and is never registered twice across resume cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
