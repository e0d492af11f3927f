/*
 * Shows a lecture's chapters in an expandable card and ties chapter taps to broadcasts.
 * onCreateView inflates the layout and binds cardView. On every onStart, initCard reads the
 * lecture given by the "arg_lecture_uid" argument from Realm, copies its chapters out, sets the
 * header and visibility, and wires the list adapter. While the lecture has content, tapping a
 * chapter selects it and broadcasts "action_chapter_selected" with the chapter's time. While the
 * fragment is resumed, an "action_chapter_changed" broadcast moves the selection. The expand
 * button, the item listener and the receiver all work through the one adapter field.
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
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.adapter.ChapterCardViewAdapter;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

public class CardChapterFragment extends BaseAppFragment {

    private final String LOG_TAG = CardChapterFragment.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView, so it can be used from onStart onward.
     */
    @BindView(R.id.cardview)
    ExpandableCardView cardView;

    private View rootView;
    private RecyclerView chaptersRecycler;

    /**
     * Created on the first onStart and kept afterwards; later onStart calls reuse it and do not
     * pass it the newly loaded chapter list.
     */
    private ChapterCardViewAdapter adapter;

    /**
     * Taken from Lecture.hasContent in initCard; while false, chapter taps neither change the
     * selection nor send a broadcast.
     */
    private boolean isLectureAccessible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_chapters, container, false);

        // Binding must happen here because initCard in onStart reads cardView straight away.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // initCard runs on every start, so returning to the fragment queries Realm again and
        // reattaches the recycler.
        initCard();
    }

    private void initCard() {
        cardView.loadContent(R.layout.notes_content);
        cardView.setHeaderText(getString(R.string.title_card_chapter));
        cardView.headerImageView.setVisibility(View.GONE);

        // The adapter is toggled first, based on isExpanded as read before the flip, and then the
        // card's own flag is inverted so the two stay in step.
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

        List<Chapter> chapters;
        // A missing argument falls back to an empty uid, which is passed to Lecture.getLecture as
        // is.
        String lectureUid = getArguments().getString("arg_lecture_uid", "");

        // copyFromRealm detaches the chapters so they stay readable after try-with-resources
        // closes this Realm instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureUid);
            isLectureAccessible = lecture.hasContent();
            chapters = realm.copyFromRealm(lecture.getChapters());
        }
        loadChapterContent(chapters);
        populateChapterContent(chapters);
    }

    private void populateChapterContent(List<Chapter> chapters) {
        if (adapter == null) {
            adapter = new ChapterCardViewAdapter(getContext(), chapters);
        }

        // The recycler sits inside the layout that loadContent put into the card, so it can only
        // be found after that call.
        chaptersRecycler = cardView.getContent().findViewById(R.id.notes_recycler);
        chaptersRecycler.setAdapter(adapter);
        chaptersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener((view, position) -> {

            // -1 falls back to the currently selected chapter
            if (position == -1) {
                // Example: if chapter 2 is selected and a click reports -1, it is handled as a
                // click on chapter 2 and its time is broadcast again.
                position = adapter.getSelectedPosition();
            }

            if (isLectureAccessible) {
                adapter.setSelectedPosition(position);

                // Only the chapter's time travels, as the "selected_chapter" extra, read from the
                // adapter item at the resolved position.
                getActivity().sendBroadcast(new Intent("action_chapter_selected")
                        .putExtra("selected_chapter",
                                adapter.getItem(position).getTime()));
            }
        });
    }

    private void loadChapterContent(List<Chapter> chapters) {
        // Null or empty hides the content and leaves the expand button as it was; one chapter
        // shows content without the expand button; two or more show both.
        if (chapters == null || chapters.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);
            if (chapters.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receiver that updates the selected chapter.
     */
    private final BroadcastReceiver topicChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //update current position
            int position = intent.getIntExtra("selected_chapter_position", 0);
            // The adapter is only updated when the broadcast names a different position from the
            // current one.
            if (position != adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(position);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Registered in onResume and removed in onPause, so selection updates reach the fragment
        // only while it is resumed; the calls must stay paired because unregistering a receiver
        // that is not registered throws.
        getActivity().registerReceiver(topicChangedReceiver, new IntentFilter("action_chapter_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(topicChangedReceiver);
    }
}
