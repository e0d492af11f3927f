/*
 * Shows a lecture's learning materials in an expandable card and hides the card entirely when
 * there are none. Setup runs in onCreateView: it binds the view, injects dependencies, reads the
 * lecture uid and calls initCard, which loads detached copies of the materials from Realm. If
 * there are any, loadData puts a count in the header, wires expand and collapse, sets visibility
 * and gives the list to one reused DlmsCardViewAdapter. While the fragment is resumed, an
 * "action_dlms_changed" broadcast reruns initCard, and every DownloadFileProgressEvent on the
 * default EventBus redraws the list.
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
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardDlmsFragment extends BaseAppFragment {

    private final String LOG_TAG = CardDlmsFragment.class.getSimpleName();

    /**
     * Created on the first non-empty load and reused afterwards; it stays null while the lecture
     * has no materials, which is why onEvent checks it.
     */
    private DlmsCardViewAdapter adapter;

    @BindView(R.id.dlms_card)
    ExpandableCardView cardView;

    @Inject
    ApplicationDownloadManager fileDownloadManager;

    @Inject
    SelvivoApplication application;

    private View rootView;
    /**
     * Set once in onCreateView; every later initCard, including those started by broadcasts,
     * reuses it.
     */
    String lectureUid;

    RecyclerView dlmsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_dlms, container, false);
        // Binding comes before initCard, which reaches cardView through loadData.
        ButterKnife.bind(this, rootView);

        final SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.component().inject(this);

        lectureUid = getArguments().getString("arg_lecture_uid");

        // rootView is already assigned here, which displayCard needs, although the view has not
        // yet been returned to the fragment manager.
        initCard();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The EventBus subscription and the broadcast receiver share the onResume and onPause
        // lifecycle, so refreshes reach the fragment only while it is resumed.
        EventBus.getDefault().register(this);
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_dlms_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(cardChangedReceiver);
        EventBus.getDefault().unregister(this);
    }

    private void initCard() {
        List<LearnMaterial> dlms = getLocalLectureDlms(lectureUid);

        // For an empty list, loadData is skipped, so the adapter and the expand listener can
        // remain unset.
        if (dlms == null || dlms.isEmpty()) {
            displayCard(View.GONE);
        } else {
            displayCard(View.VISIBLE);
            loadData(dlms);
        }
    }

    /**
     * Applies the visibility to this fragment's whole root view, and also to the activity view
     * with id card_learning_material when the activity has one.
     */
    private void displayCard(int visibility) {
        rootView.setVisibility(visibility);

        final View learningMaterialCard = getActivity().findViewById(R.id.card_learning_material);
        if (learningMaterialCard != null)
            learningMaterialCard.setVisibility(visibility);
    }

    private void loadData(List<LearnMaterial> dlms) {
        cardView.loadContent(R.layout.notes_content);
        // Example: with 3 materials the header reads the learning materials title followed by "
        // (3)".
        cardView.setHeaderText(String.format(Locale.US, "%s (%s)", getString(R.string.title_card_learning_materials), dlms.size()));
        // INVISIBLE keeps the image's space in the header, whereas the chapter card uses GONE.
        cardView.headerImageView.setVisibility(View.INVISIBLE);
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

        loadDlmsContent(dlms);

        populateDlmsContent(dlms);
    }

    private void loadDlmsContent(List<LearnMaterial> dlmsList) {
        // With one material the expand button is hidden; with two or more it is shown.
        if (dlmsList == null || dlmsList.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);
            if (dlmsList.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    private void populateDlmsContent(List<LearnMaterial> dlmsList) {
        // Kept across broadcast refreshes; setDlms only replaces the list held by the existing
        // adapter.
        if (adapter == null) {
            adapter = new DlmsCardViewAdapter(getContext());
            adapter.setDlms(dlmsList);
        } else {
            adapter.setDlms(dlmsList);
        }

        dlmsRecycler = cardView.getContent().findViewById(R.id.notes_recycler);
        dlmsRecycler.setAdapter(adapter);
        dlmsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private List<LearnMaterial> getLocalLectureDlms(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            return realm.copyFromRealm(lecture.getLearnMaterials());
        }
    }

    /**
     * Reruns all of initCard, so a refresh can hide the card when the lecture no longer has
     * materials, or show it again.
     */
    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initCard();
        }
    };

    /**
     * Any progress event triggers a full notifyDataSetChanged without looking at the event's
     * contents; the null check covers lectures without materials.
     */
    @Subscribe
    public void onEvent(final DownloadFileProgressEvent downloadProgressEvent) {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
