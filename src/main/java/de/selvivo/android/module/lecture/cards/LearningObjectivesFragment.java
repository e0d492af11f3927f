/*
 * Shows a lecture's learning objectives in an ExpandableCardView as a recycler list. The
 * objectives are read from the local Realm database by the lecture id in the fragment arguments.
 * initCard runs when the view is created and again on each action_learning_objectives_changed
 * broadcast received while the fragment is resumed; it hides the card when the list is null or
 * empty. The expanded or collapsed choice is stored in AppSharedPreferences and reapplied on every
 * load. While started, the fragment is also subscribed on the EventBus and redraws the list on
 * each download progress event.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.adapter.LearningObjectiveCardViewAdapter;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearningObjectivesFragment extends BaseAppFragment {

    private final String LOG_TAG = LearningObjectivesFragment.class.getSimpleName();

    /**
     * Not bound by id. populateDlmsContent takes it from the card's loaded content, so it stays
     * null until a non-empty list has been loaded.
     */
    RecyclerView            learningObjectivesRecycler;
    @BindView(R.id.learning_objectives_card)
    ExpandableCardView      cardView;
    private   View                    rootView;
    private   LearningObjectiveCardViewAdapter adapter;

    @Inject
    AppSharedPreferences preferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_card_learning_objectives,
                                         container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding must come before initCard, which uses cardView.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Needs both the bound cardView and the injected preferences, so it runs after binding and
        // injection.
        initCard();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are received only between onStart and
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so only broadcasts that arrive while the
        // fragment is resumed trigger a reload.
        this.getActivity()
                .registerReceiver(cardChangedReceiver,
                                  new IntentFilter("action_learning_objectives_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getActivity().unregisterReceiver(cardChangedReceiver);
    }

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initCard();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initCard() {
        // Requires fragment arguments that hold the lecture id under arg_lecture_uid.
        String lectureId = this.getArguments().getString("arg_lecture_uid");

        final List<LearningObjective> learningObjectives =
                getLocalLectureLearningObjectives(lectureId);
        // Example: one objective shows the card without an expand button; three show it with the
        // button; null or zero hide the card.
        if (learningObjectives != null && !learningObjectives.isEmpty()) {
            displayCard(View.VISIBLE);
            loadData(learningObjectives);
        } else {
            displayCard(View.GONE);
        }
    }

    private void displayCard(int visibility) {
        rootView.setVisibility(visibility);
        // Also shows or hides the activity's card_learning_material view, if it exists, so it
        // follows this card's visibility.
        View card = getActivity().findViewById(R.id.card_learning_material);
        if (card != null) {
            card.setVisibility(visibility);
        }
    }

    private void loadData(final List<LearningObjective> items) {
        // loadContent inflates only once, so later reloads reuse the same content view and
        // recycler.
        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_learning_objectives));
        cardView.headerImageView.setVisibility(View.INVISIBLE);
        // Toggles on the card's current flag and changes the recycler visibility, the button label
        // and the stored preference together, so a later reload restores the same state.
        cardView.getExpandButton().setOnClickListener(v -> {

            final boolean isExpanded = cardView.isExpanded;
            Log.d("http", "Expand:" + isExpanded);
            if (isExpanded) {
                learningObjectivesRecycler.setVisibility(View.GONE);
                cardView.setExpanded(false);
                preferences.setUserLearningObjectivesCardExpanded(false);
            } else {
                learningObjectivesRecycler.setVisibility(View.VISIBLE);
                cardView.setExpanded(true);
                preferences.setUserLearningObjectivesCardExpanded(true);
            }

        });

        // Must run after loadContent: populateDlmsContent reads the recycler from the card's
        // content view.
        loadDlmsContent(items);

        populateDlmsContent(items);

        // Applied after the recycler has been assigned, because its visibility is set directly
        // here and not by the card.
        boolean isExpanded = preferences.isUserLearningObjectivesCardExpanded();
        Log.d("http", "userLearningObjectivesCardExpanded:" + isExpanded);
        cardView.setExpanded(isExpanded);
        if (isExpanded) {
            learningObjectivesRecycler.setVisibility(View.VISIBLE);
        } else {
            learningObjectivesRecycler.setVisibility(View.GONE);
        }
    }

    private void loadDlmsContent(List<LearningObjective> dlms) {
        if (dlms == null || dlms.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);
            // Exactly one item hides the expand button; two or more show it.
            if (dlms.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateDlmsContent(List<LearningObjective> dlms) {

        // The adapter is created with each list, so later reloads show the new data.
        adapter = new LearningObjectiveCardViewAdapter(getContext(), dlms);
        // A fresh adapter is set on the same recycler each time, and the layout manager is also
        // replaced on every reload.
        learningObjectivesRecycler =
                cardView.getContent().findViewById(R.id.notes_recycler);

        learningObjectivesRecycler.setAdapter(adapter);
        learningObjectivesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private List<LearningObjective> getLocalLectureLearningObjectives(String idLecture) {

        // Try-with-resources closes the Realm instance. copyFromRealm returns detached objects, so
        // the list stays usable after the instance is closed.
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, idLecture);

            return realm.copyFromRealm(lecture.getLearningObjectives());
        }
    }

    /**
     * Redraws every row on each download progress event; before the first list loads, adapter is
     * null and nothing happens.
     */
    @Subscribe
    public void onEvent(final DownloadFileProgressEvent downloadProgressEvent) {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
