/*
 * Shows a lecture's notes in an expandable card, reading them from the default Realm by the
 * lecture id stored in the fragment arguments under "arg_lecture_uid". onCreateView inflates the
 * layout, binds the card view and injects dependencies. onStart then sets up the card and runs
 * loadNotes, which copies the notes out of Realm, sets the card's visibility from their count and
 * hands them to one NotesAdapter kept across reloads. Between onResume and onPause a receiver for
 * "action_notes_changed" reruns loadNotes, so the card refreshes while the fragment is in front.
 * The header button only broadcasts "action_add_note"; the note itself is added wherever that
 * broadcast is received.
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
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class CardNotesFragment extends BaseAppFragment {

    private final String LOG_TAG = CardNotesFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    /**
     * Reassigned on every populateNotesContent call, because it is looked up again inside the
     * card's current content view.
     */
    private RecyclerView notesRecycler;

    private View rootView;

    /**
     * Created on the first load and reused afterwards; the expand button's listener calls it,
     * which is only safe because initCard runs loadNotes before any click can arrive.
     */
    private NotesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_notes, container, false);
        // cardView is assigned here, so this must run before onStart, where initCard uses it.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);
        return rootView;
    }

    /**
     * Returns detached copies, so the list stays usable after try-with-resources closes the Realm;
     * returns null when no lecture matches the id.
     */
    private List<Note> getLocalLectureNotes(String lectureUID) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureUID);
            List<Note> localLectureNotes = null;

            if (lecture != null) {
                // The copy is needed because managed Realm objects become invalid once this
                // instance is closed at the end of the try block.
                localLectureNotes = realm.copyFromRealm(lecture.getNotesList());
            }
            return localLectureNotes;
        }
    }

    /**
     * Active only while registered between onResume and onPause; each broadcast reloads the notes
     * from Realm.
     */
    private final BroadcastReceiver notesChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotes();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from a stopped state reloads the notes and reattaches
        // the click listeners.
        initCard();
    }

    private void initCard() {
        Log.d(LOG_TAG, "Init notes card");
        // Must run before populateNotesContent, which looks up notes_recycler inside
        // cardView.getContent().
        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_notes));

        cardView.setHeaderButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().sendBroadcast(new Intent("action_add_note"));
            }
        });

        cardView.getExpandButton().setOnClickListener(v -> {
            // The adapter is changed first and the card flag is flipped afterwards; for example,
            // if isExpanded is true, the adapter collapses and setExpanded(false) follows.
            boolean isExpanded = cardView.isExpanded;
            if (isExpanded) {
                adapter.collapse();
                cardView.setExpanded(!isExpanded);
            }
            else {
                adapter.expand();
                cardView.setExpanded(!isExpanded);
            }
        });

        loadNotes();
    }

    private void loadNotes() {
        // Expects the arguments bundle given to the fragment at creation; the list is null when
        // the lecture is not found.
        List<Note> localLectureNotes = getLocalLectureNotes(getArguments().getString("arg_lecture_uid"));

        // Visibility is decided before the list is handed to the adapter, so a null or empty
        // result hides the content while the adapter still receives it.
        loadNotesContent(localLectureNotes);

        populateNotesContent(localLectureNotes);
    }

    private void populateNotesContent(List<Note> notes) {

        if (adapter == null) {
            adapter = new NotesAdapter(getContext());
        }

        // notes may be null when no lecture matches; the card content is already hidden in that
        // case.
        adapter.setNotes(notes);

        notesRecycler = cardView.getContent().findViewById(R.id.notes_recycler);
        notesRecycler.setAdapter(adapter);
        // A new layout manager is set on each load, together with the recycler found again above.
        notesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so the two calls must
        // stay symmetric.
        getActivity().registerReceiver(notesChangedReceiver, new IntentFilter("action_notes_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(notesChangedReceiver);
    }

    /**
     * Null or empty hides the content and the expand button. One note shows the content without an
     * expand button. Two or more show both; for example, three notes make the expand button
     * visible.
     */
    private void loadNotesContent(List<Note> notes) {
        if (notes == null || notes.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
            cardView.setExpandButtonVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);
            if (notes.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }
}
