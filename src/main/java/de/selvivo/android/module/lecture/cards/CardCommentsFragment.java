/*
 * Shows a lecture's comments in an expandable card that can be reloaded on demand. onCreateView
 * inflates the layout, injects dependencies through the application component and binds cardView.
 * Each onStart runs initCard, which loads the card layout, makes the header button broadcast
 * "action_add_comment", wires expand and collapse, and calls loadComments. loadComments reads
 * detached copies of the comments from Realm, sets the content and expand button visibility, and
 * gives the list to one reused CommentsAdapter. While the fragment is resumed, an
 * "action_comments_changed" broadcast runs loadComments again.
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

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CardCommentsFragment extends BaseAppFragment {

    private final String LOG_TAG = CardCommentsFragment.class.getSimpleName();

    @BindView(R.id.comments_card)
    ExpandableCardView cardView;

    private View rootView;
    private RecyclerView commentsRecycler;

    private CommentsAdapter adapter;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_comments, container, false);

        final SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        // Injection and binding both finish here, before onStart, so the injected fields and
        // cardView are set when initCard runs.
        application.component().inject(this);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * copyFromRealm returns unmanaged copies that stay valid after the try block closes the Realm
     * instance.
     */
    private List<Comment> getLocalLectureComments(final String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            return realm.copyFromRealm(lecture.getCommentsList());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        initCard();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering in onResume and unregistering in onPause keeps the receiver active only
        // while the fragment is resumed; the two calls must stay paired.
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_comments_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    private void initCard() {
        cardView.loadContent(R.layout.comments_content);
        cardView.setHeaderText(getString(R.string.title_card_comments));
        // The header button only announces the request as a broadcast; nothing in this fragment
        // handles it.
        cardView.setHeaderButtonOnClickListener(view ->
                getActivity().sendBroadcast(new Intent("action_add_comment")));

        cardView.getExpandButton().setOnClickListener(view -> {
            boolean expanded = cardView.isExpanded;
            if (expanded) {
                adapter.collapse();
                cardView.setExpanded(!expanded);
            } else {
                adapter.expand();
                cardView.setExpanded(!expanded);
            }
        });
        // Must follow loadContent, because populateCommentsContent looks up the recycler inside
        // the loaded content.
        loadComments();
    }

    private void loadComments() {
        // No default is given, so a missing argument passes null to Lecture.getLecture.
        List<Comment> comments = getLocalLectureComments(getArguments().getString("arg_lecture_uid"));
        loadCommentsContent(comments);
        populateCommentsContent(comments);
    }

    private void populateCommentsContent(List<Comment> comments) {
        // The adapter is created once and only its list is replaced afterwards, so a broadcast
        // refresh updates the same instance that the expand listener uses.
        if (adapter == null) {
            adapter = new CommentsAdapter(getContext());
            adapter.setComments(comments);
        } else {
            adapter.setComments(comments);
        }
        // On every load the recycler is looked up again and gets the adapter and a new
        // LinearLayoutManager.
        commentsRecycler = cardView.getContent().findViewById(R.id.comments_recycler);
        commentsRecycler.setAdapter(adapter);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadCommentsContent(List<Comment> comments) {
        // Example: 0 comments hides both the content and the expand button; 1 shows the content
        // without the button; 3 shows both.
        if (comments == null || comments.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
            cardView.setExpandButtonVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);
            if (comments.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts registered without a handler arrive on the main thread, so this reload,
            // Realm query included, runs there.
            loadComments();
        }
    };
}
