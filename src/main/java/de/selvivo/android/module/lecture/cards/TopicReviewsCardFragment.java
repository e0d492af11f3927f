/*
 * Shows a lecture's topic reviews as a list inside an expandable card. onCreateView inflates and
 * binds the layout, reads the course id from the arguments and calls initCard, which sets up the
 * list, header and expand toggle and then loads once. While the fragment is resumed, an
 * "action_questions_changed" broadcast runs the same load again. Each load reads the lecture from
 * Realm, copies its reviews, builds a new adapter, writes the count subheader and sets which parts
 * are visible. The expanded state is kept on the card and applied to each new adapter.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.lecture.adapter.TopicsReviewsCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

public class TopicReviewsCardFragment extends BaseAppFragment {

    private final String LOG_TAG = TopicReviewsCardFragment.class.getSimpleName();

    private View rootView;
    /**
     * Course uid from the arguments; 0 means none was given, and loadArticles then does nothing.
     */
    private int scopeId;

    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    /**
     * Not bound by ButterKnife; initCard looks it up inside the card's loaded content.
     */
    RecyclerView recyclerView;

    private TopicsReviewsCardViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_card_chapters, container, false);

        // Bind controls.
        ButterKnife.bind(this, rootView);

        // Falls back to 0 when the key is absent.
        scopeId = getArguments().getInt("arg_course_uid", 0);

        initCard();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unregisterReceiver in onPause, so reloads happen only while the fragment is
        // resumed; unregistering a receiver that is not registered throws
        // IllegalArgumentException, so the pair must stay balanced.
        getActivity().registerReceiver(cardChangedReceiver,
                new IntentFilter("action_questions_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadArticles();
        }
    };

    private void loadArticles() {

        if (scopeId == 0) {
            return;
        }

        // The instance is closed when the block ends; copyFromRealm makes detached copies, so the
        // list can still be used after the close.
        try (Realm realm = Realm.getDefaultInstance()) {

            Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(scopeId));

            if (lecture == null) {
                return;
            }

            List<TopicReview> articles = realm.copyFromRealm(lecture.getTopicReviews());

            setAdapter(articles);

            // Display number of topic reviews in header.
            int count = articles.size();
            // With 3 reviews, the plural form chosen for 3 is formatted with 3.
            String subHeader = String.format(Locale.US,
                    String.format(Locale.US, getResources().getQuantityString(R.plurals.number_of_topics, count), count));

            this.cardView.subHeaderTextView.setText(subHeader);
            this.cardView.subHeaderTextView.setVisibility(View.VISIBLE);

            loadContent(articles);
        }
    }

    private void initCard() {
        // The content layout must be loaded before the lookup below can find the list.
        this.cardView.loadContent(R.layout.notes_content);

        recyclerView = (RecyclerView) this.cardView.getContent().findViewById(R.id.notes_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        this.cardView.setHeaderText(getString(R.string.title_tab_topic_reviews));

        this.cardView.headerImageView.setVisibility(View.INVISIBLE);

        this.cardView.getExpandButton().setOnClickListener(v -> {

            // Flips both the adapter and the card, so the two states stay in step.
            boolean isCurrentlyExpanded = cardView.isExpanded;

            if (isCurrentlyExpanded) {

                adapter.collapse();

                cardView.setExpanded(!isCurrentlyExpanded);

            } else {

                adapter.expand();

                cardView.setExpanded(!isCurrentlyExpanded);
            }
        });

        // Runs last because it needs the list view and the card to be set up already.
        loadArticles();
    }

    private void setAdapter(List<TopicReview> articles) {

        // The adapter is created with each list, so later reloads show the new articles.
        adapter = new TopicsReviewsCardViewAdapter(getActivity(), articles);

        recyclerView.setAdapter(adapter);

        // A new adapter starts unexpanded, so it is expanded here to match a card that is already
        // open.
        if (cardView.isExpanded) {
            adapter.expand();
        }
    }

    private void loadContent(List<TopicReview> items) {

        // An empty or null list hides the content; a single item hides the expand button, and two
        // or more items show it.
        if (items == null || items.isEmpty()) {

            // Hide content.
            this.cardView.setContentVisibility(View.GONE);

        } else {

            this.cardView.setContentVisibility(View.VISIBLE);

            if (items.size() == 1) {
                this.cardView.setExpandButtonVisibility(View.GONE);
            } else {
                this.cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }
}
