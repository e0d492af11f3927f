/*
 * Shows the top-level curriculum phases as an expandable list in a dialog and switches the user's
 * selected phase when a group or child is tapped. init reads the list from the local Realm
 * database and rebuilds it on start and whenever a PhasesEvent is delivered. The chosen uid is
 * shared with the rest of the app through the param_selected_mission preference. A tap stores the
 * new uid at once and asks SwitchCurriculumService to switch, then either requests the user's
 * topic or restores the old uid; a UserMedicineTopicEvent makes the dialog post a sticky
 * SelectedPhaseEvent and close.
 */
package de.selvivo.android.module.structure;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.qbank.LoadingQbankEvent;
import de.selvivo.android.module.structure.adapter.CurriculumPickerAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumPickerCourseFragment extends DialogFragment {

    private final String LOG_TAG = CurriculumPickerCourseFragment.class.getSimpleName();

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

    private View rootView;
    /**
     * Created on the first init and kept afterwards, so later rebuilds only swap its phase list.
     */
    private CurriculumPickerAdapter curriculumPickerAdapter;

    public CurriculumPickerCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_courses, container, false);
        // Views are bound and fields injected here, before onActivityCreated runs init, which
        // reads appSharedPreferences and expandableListView.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        return rootView;
    }

    public void onRefresh() {
        ApiService.startPhasesAction(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so a non-sticky event posted while paused does not reach
        // this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
        onRefresh();
    }

    private void init() {
        List<Phase> phases;
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm detaches the rows so they stay usable after try-with-resources closes
            // the Realm. The query keeps parentless phases, drops those with order -1, and sorts
            // by order.
            phases = realm.copyFromRealm(
                    realm.where(Phase.class)
                            .isEmpty("parents")
                            .notEqualTo("order", -1)
                            .sort("order")
                            .findAll());
        }

        // A missing preference reads as 0, which selectPhase treats as no phase.
        int selectedPhase = appSharedPreferences.getInt("param_selected_mission", 0);
        if (curriculumPickerAdapter == null) { // create the adapter first time
            curriculumPickerAdapter = new CurriculumPickerAdapter(getActivity(), phases);
            // With enabled false, selectPhase returns at once, so creating the adapter never
            // requests a topic.
            selectPhase(selectedPhase, false);
        } else {
            curriculumPickerAdapter.setPhases(phases);
        }
        expandableListView.setAdapter(curriculumPickerAdapter);
        addListeners();

        curriculumPickerAdapter.setSelectedPhase(selectedPhase);

        expandGroupIfNecessary(phases, selectedPhase);
    }

    private void addListeners() {
        // Returns true so the list does not toggle the group itself. Other groups collapse first;
        // a childless group is opened as its own phase; a group with children is only expanded,
        // with the highlight cleared to 0 if it was closed. Clicking an open group therefore
        // leaves it open.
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

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the group position and i1 the child position within it.
                Phase phase = curriculumPickerAdapter.getChild(i, i1);
                openPhase(curriculumPickerAdapter.getGroup(i), phase);
                return false;
            }
        });

        // Expand and collapse every group once
        for (int i = 0; i < curriculumPickerAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
            expandableListView.collapseGroup(i);
        }
    }

    private void openPhase(Phase phase, Phase childPhase) {
        // Kept so the stored choice can be restored if the switch is refused. For example, with 5
        // stored, a tap on uid 9 writes 9 now and writes 5 back on any status other than
        // CONTENT_ACCESSIBLE.
        int previousPhase = appSharedPreferences.getInt("param_selected_mission", 0);
        appSharedPreferences.writePreference("param_selected_mission", childPhase.getUid());
        // The highlight is read back from the value just written, so it shows the new uid before
        // the server answers.
        curriculumPickerAdapter.setSelectedPhase(appSharedPreferences.getInt("param_selected_mission", 0));

        EventBus.getDefault().post(new LoadingQbankEvent());
        new SwitchCurriculumService(responseStatusCode -> {
            // Only a switch the server accepted reloads the topic for this uid; otherwise the
            // previous phase is stored and highlighted again.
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
     * Groups whose child list is null are skipped, even when their own uid matches. A group whose
     * own uid equals selectedPhase is expanded, and the highlight moves to its first child: with
     * group 7 having children 12 and 13, selected 7 expands group 0 and highlights 12. A group
     * containing selectedPhase among its children is expanded, and the highlight is left as set.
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window's content is set, which is why it is called
        // on the freshly built dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void selectPhase(int selectedPhase, boolean enabled) {
        // Callers pass enabled true only after the server accepted a switch.
        if (selectedPhase == 0 || !enabled) {
            return;
        }
        ApiService.startUserMedicineTopicAction(application);
    }

    /** Announces the selected phase and closes the dialog. */
    @Subscribe
    public void onUserMedicineTopicEvent(UserMedicineTopicEvent event) {
        // Posted sticky so that a subscriber registering after this dialog closes still receives
        // it.
        EventBus.getDefault().postSticky(new SelectedPhaseEvent());
        this.dismiss();
    }
}
