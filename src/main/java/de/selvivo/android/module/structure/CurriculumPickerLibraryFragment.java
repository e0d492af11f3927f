/*
 * Shows the same curriculum phase list as the course picker, but as a BaseAppFragment page rather
 * than a dialog. init reads the top-level phases from the local Realm and reuses one adapter. It
 * restores the highlight from param_selected_mission and expands the group holding it, running
 * when the view is created and on every PhasesEvent. A tap stores the new uid, asks
 * SwitchCurriculumService to switch, then either requests the user's topic or restores the old
 * uid. A UserMedicineTopicEvent is answered with a sticky SelectedPhaseEvent while the page stays
 * shown.
 */
package de.selvivo.android.module.structure;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.structure.adapter.CurriculumPickerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumPickerLibraryFragment extends BaseAppFragment {

    public static final String LOG_TAG = "CurriculumPickerLibraryFragment";

    @Inject
    Bundle bundle;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    Intent intent;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.list_view)
    ExpandableListView expandableListView;
    /**
     * Bound with an id from de.selvivo.android.ul.R rather than this package's R.
     */
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    private View rootView;
    private CurriculumPickerAdapter curriculumPickerAdapter;

    @Inject
    public CurriculumPickerLibraryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_library, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ApiService.startPhasesAction(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so a PhasesEvent or UserMedicineTopicEvent posted while
        // paused is not seen here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        List<Phase> phases;
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm detaches the rows so they remain usable after the Realm closes. The
            // query keeps parentless phases whose order is not -1, sorted by order.
            phases = realm.copyFromRealm(
                    realm.where(Phase.class)
                            .isEmpty("parents")
                            .notEqualTo("order", -1)
                            .sort("order")
                            .findAll());
        }


        int selectedPhase = appSharedPreferences.getInt("param_selected_mission", 0);
        if (curriculumPickerAdapter == null) { // create the adapter first time
            curriculumPickerAdapter = new CurriculumPickerAdapter(getActivity(), phases);
            // With enabled false this returns at once, so the first build never requests a topic.
            selectPhase(selectedPhase, false);
        } else {
            curriculumPickerAdapter.setPhases(phases);
        }
        // setAdapter and addListeners run on every init, so the listeners are set again and every
        // group is collapsed before the stored selection is expanded below.
        expandableListView.setAdapter(curriculumPickerAdapter);
        addListeners();

        curriculumPickerAdapter.setSelectedPhase(selectedPhase);

        expandGroupIfNecessary(phases, selectedPhase);
    }

    private void addListeners() {
        // Returns true to take the click from the list. Other groups collapse; a childless group
        // is opened as its own phase; a closed group with children is expanded with the highlight
        // cleared to 0. An open group stays open.
        expandableListView.setOnGroupClickListener((expandableListView, view, i, l) -> {
            for (int groupPosition = 0; groupPosition < curriculumPickerAdapter.getGroupCount(); groupPosition++) {
                if (i != groupPosition) {
                    expandableListView.collapseGroup(groupPosition);
                }
            }
            if (curriculumPickerAdapter.getChildrenCount(i) == 0) {
                openPhase(curriculumPickerAdapter.getGroup(i), curriculumPickerAdapter.getGroup(i));
            } else {
                if (!expandableListView.isGroupExpanded(i)) {
                    curriculumPickerAdapter.setSelectedPhase(0);
                }
                expandableListView.expandGroup(i);
            }
            return true;
        });

        expandableListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            Phase phase = curriculumPickerAdapter.getChild(i, i1);
            openPhase(curriculumPickerAdapter.getGroup(i), phase);
            return false;
        });

        // Expand and collapse every group once
        for (int i = 0; i < curriculumPickerAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
            expandableListView.collapseGroup(i);
        }
    }

    private void openPhase(Phase phase, Phase childPhase) {
        // For example, with 5 stored, a tap on child uid 9 writes and highlights 9 at once; on any
        // status other than CONTENT_ACCESSIBLE, 5 is written and highlighted again.
        int previousPhase = appSharedPreferences.getInt("param_selected_mission", 0);
        appSharedPreferences.writePreference("param_selected_mission", childPhase.getUid());
        curriculumPickerAdapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission", 0));

        // The topic reload starts only after the server accepts the switch; otherwise the
        // previous phase is stored and highlighted again.
        new SwitchCurriculumService(responseStatusCode -> {
            if (responseStatusCode == ResponseStatusCode.CONTENT_ACCESSIBLE) {
                selectPhase(childPhase.getUid(), true);
            } else {
                appSharedPreferences.writePreference("param_selected_mission", previousPhase);
                curriculumPickerAdapter.setSelectedPhase(previousPhase);
            }
        }, getActivity()).execute(Integer.toString(childPhase.getUid()));
    }

    @Subscribe
    public void onPhasesEvent(PhasesEvent event) {
        init();
    }

    /**
     * Groups with a null child list are skipped. A group whose own uid equals selectedPhase is
     * expanded, and the highlight moves to its first child: group 7 with children 12 and 13
     * highlights 12. A group holding selectedPhase among its children is expanded, and the
     * highlight is left as set.
     */
    private void expandGroupIfNecessary(List<Phase> phases, int selectedPhase) {
        for (int i = 0; i < phases.size(); i++) {
            if (phases.get(i).getPhases() == null) {
                continue;
            }
            if (phases.get(i).getUid() == selectedPhase) {
                expandableListView.expandGroup(i);
                if (phases.get(i).getPhases() != null && !phases.get(i).getPhases().isEmpty()) {
                    curriculumPickerAdapter.setSelectedPhase(phases.get(i).getPhases().get(0).getUid());
                }
                continue;
            }
            for (Phase p : phases.get(i).getPhases()) {
                if (p.getUid() == selectedPhase) {
                    expandableListView.expandGroup(i);
                }
            }
        }
    }

    private void selectPhase(int selectedPhase, boolean enabled) {
        // 0 means no phase, and enabled is true only after an accepted switch.
        if (selectedPhase != 0 && enabled) {
            ApiService.startUserMedicineTopicAction(application);
        }
    }

    /** Announces the selected phase. */
    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent event) {
        // Sticky, so a subscriber that registers later still receives the latest
        // SelectedPhaseEvent.
        EventBus.getDefault().postSticky(new SelectedPhaseEvent());
    }
}
