/*
 * Shows the logged-in user's assignment list together with a study planner chart, a sort popup,
 * filter chips and endless scrolling. Each load goes through ApiService.startActionGetAssignments
 * with the current page and the static sort, order, type and status values. The answer arrives
 * later as an AssignmentsResponseEvent on the EventBus, and onAssignmentsReceived either replaces
 * or appends the adapter's items. reloadAssignments restarts at page 1 and loadService asks for
 * the next page, while the response kept from the last event tells the scroll listener whether
 * more items remain. The fragment listens to the bus only between onResume and onPause, and every
 * onResume starts a fresh reload.
 */
package de.selvivo.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.StudyPlannerChart;
import de.selvivo.android.app.presentation.studyplanerfilter.SortOrder;
import de.selvivo.android.app.presentation.studyplanerfilter.Sorts;
import de.selvivo.android.app.presentation.studyplanerfilter.Status;
import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterActivity;
import de.selvivo.android.app.presentation.studyplanerfilter.Types;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.RefreshChartEvent;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.medicalcourse.UpdateAssignmentStatusEvent;
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentsFragment extends BaseAppFragment {

    @Inject
    public AssignmentsFragment() {}

    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    @BindView(R.id.chapter_divider)
    View dividerView;

    @BindView(R.id.header_subtitle)
    TextView headerSubtitle;

    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Used here for connectivity checks and for the logged-in user's id in every assignments
     * request.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @BindView(R.id.video_library_button)
    Button noContentButton;


    @BindView(de.selvivo.android.ul.R.id.items_recycler)
    RecyclerView assignmentsRecycler;
    /**
     * Created in onCreateView with an empty list. onAssignmentsReceived replaces its items on
     * REFRESH and adds to them on APPEND.
     */
    private AssignmentsAdapter assignmentsAdapter;
    /**
     * Page sent with the next request. reloadAssignments sets it to 1 and loadService increments
     * it before sending, so after a reload the first scroll-triggered load asks for page 2.
     * onAssignmentsReceived reads it to tell a first page from a later one.
     */
    private int page = 1;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(com.facebook.R.id.progress_bar)
    View progressBarView;

    /**
     * General empty state, shown only when the first page comes back empty and neither a type nor
     * a status filter is set.
     */
    public @BindView(R.id.empty_view) LinearLayout emptyView;

    /**
     * Looked up by id in onCreateView rather than bound. It is shown instead of emptyView when a
     * filter is set and the first page comes back empty.
     */
    RelativeLayout noContent;

    /**
     * Kept from onPrepareOptionsMenu so onAssignmentsReceived can hide or show the filter action.
     * It stays null until the menu has been prepared, hence the null checks wherever it is used.
     */
    private MenuItem filterMenuItem;

    ImageButton sortBtn;
    Chip statusChip;
    Chip typeChip;
    ChipGroup filterChipGroup;

    /**
     * Sort and filter state is static, so every instance of this fragment shares it and it
     * outlives a recreation of the fragment; onCreateView calls setChips so the chips match it
     * again. sort and sortOrder come from the popup, while type and status come from the filter
     * screen or from clearing a chip.
     */
    private static String sort = "status";
    private static String sortOrder = "";
    /**
     * Menu id checked when the sort popup opens; it is updated on every handled popup choice.
     */
    private static int sortingButtonSelected = R.id.sort_status;
    private static int sortingIsMandatory = R.id.sort_is_mandatory;
    private static String status = "";
    private static String type = "";

    /**
     * Meta block of the last response, written in onAssignmentsReceived.
     */
    MetaDatas metaDatas;

    /**
     * Last response received. It stays null until the first AssignmentsResponseEvent, which keeps
     * onLoadMore from paging before then.
     */
    private AssignmentsResponse response;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_assignments, container, false);

        StudyPlannerChart study_planner_chart = new StudyPlannerChart();

        // After a recreation the child fragment manager restores the chart it already holds. A new
        // chart is added only when the container is empty, so two charts never stack.
        if (getChildFragmentManager().findFragmentById(R.id.chart_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.chart_container, study_planner_chart).commit();
        }

        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, root);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // not called on this fragment.
        setHasOptionsMenu(true);

        noContent = root.findViewById(R.id.no_filter_content);

        sortBtn = root.findViewById(R.id.action_sort);
        statusChip = root.findViewById(R.id.chip_status);
        typeChip = root.findViewById(R.id.chip_type);
        filterChipGroup = root.findViewById(R.id.closing_chips);

        sortBtn.setOnClickListener(v -> {

            Context context = getContext();
            PopupMenu popup = new PopupMenu(context, v);
            popup.inflate(R.menu.context_popup_filter);
            // Marks the last chosen sort so that reopening the popup shows the current choice.
            popup.getMenu().findItem(sortingButtonSelected).setChecked(true);
            popup.getMenu().findItem(sortingIsMandatory).setVisible(true);
            // Each choice sets the sort key and the order and remembers the item. Status and
            // mandatory sorts send SortOrder.NONE, while due date and creation date use NEWEST or
            // OLDEST. Every click then reloads from page 1, because the pages already held were
            // fetched in the old order.
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.sort_status:
                        sort = Sorts.STATUS.getSort();
                        sortOrder = SortOrder.NONE.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_is_mandatory:
                        sort = Sorts.IS_MANDATORY.getSort();
                        sortOrder = SortOrder.NONE.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_duedate_new:
                        sort = Sorts.DUE_DATE.getSort();
                        sortOrder = SortOrder.NEWEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_duedate_old:
                        sort = Sorts.DUE_DATE.getSort();
                        sortOrder = SortOrder.OLDEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_assignment_date_new:
                        sort = Sorts.CREATED_AT.getSort();
                        sortOrder = SortOrder.NEWEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                    case R.id.sort_assignment_date_old:
                        sort = Sorts.CREATED_AT.getSort();
                        sortOrder = SortOrder.OLDEST.getOrder();
                        sortingButtonSelected = item.getItemId();
                        break;
                }
                reloadAssignments();
                return true;
            });
            popup.show();
        });
        // Checking a visible chip clears that filter: the chip is hidden and unchecked, its value
        // goes back to ALL, and the list reloads. Unchecking returns the group to having no
        // checked chip, so checking the same chip later counts as a change again.
        filterChipGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            switch (checkedId){
                case R.id.chip_status:
                    statusChip.setVisibility(View.GONE);
                    statusChip.setChecked(false);
                    status = Status.ALL.getStatus();
                    reloadAssignments();
                    break;
                case R.id.chip_type:
                    typeChip.setVisibility(View.GONE);
                    typeChip.setChecked(false);
                    type = Types.ALL.getType();
                    // Clearing the type filter also sets the chart's task type to 3 and posts
                    // RefreshChartEvent so the chart redraws. Clearing the status filter leaves
                    // the chart alone.
                    StudyPlannerChart.Companion.setTaskType(3);
                    reloadAssignments();
                    EventBus.getDefault().post(new RefreshChartEvent());
                    break;
            }
        }));

        // One-column grid. It is handed to the scroll listener here and set on the recycler near
        // the end of this method.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 1);
        assignmentsAdapter = new AssignmentsAdapter(this.getContext(), new ArrayList<>(), null,true);
        assignmentsRecycler.setAdapter(assignmentsAdapter);


        // Paging is driven by scrolling the NestedScrollView, not the RecyclerView. Example: with
        // 25 items in total and 20 in the adapter, onLoadMore calls loadService for page 2; once
        // the adapter holds 25, paging stops.
        nestedScrollView.setOnScrollChangeListener(new EndlessNestedViewOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("http", "assignmentsAdapter.getItemCount():" + assignmentsAdapter.getItemCount());

                // response is set only in onAssignmentsReceived. A scroll before the first answer
                // is ignored. Paging stops once the adapter holds at least the
                // server's total count.
                if (response != null && assignmentsAdapter.getItemCount() < response.getMeta().getTotalItemsCount()) {
                    loadService();
                }
            }
        });


        // Connectivity is checked once here and again on every response. Tapping the banner
        // triggers a reload.
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        }else{
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

        // Restores chip visibility and text from the static filter values.
        setChips();

        assignmentsRecycler.setLayoutManager(gridLayoutManager);

        return root;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_filter, menu);
    }

    /**
     * filterMenuItem is looked up again each time the menu is prepared. It starts visible, and
     * onAssignmentsReceived may hide it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        filterMenuItem = menu.findItem(R.id.action_filter);

        if(filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * Home goes back and the filter action opens the filter screen. In every case the result of
     * super is returned.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_filter:
                showStudyPlannerFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the current type and status to the filter screen with the assignments flag set. The
     * reply comes back in onActivityResult under request code 101.
     */
    private void showStudyPlannerFilter(){
        Intent intent = new Intent(getActivity(), StudyPlannerFilterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        intent.putExtra("assignments", true);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data updates the filter; type and status are read as
        // serializable extras and turned into strings. No reload starts here. The next
        // reloadAssignments call, such as the one in onResume, sends the new values.
        if (data != null && resultCode == Activity.RESULT_OK) {
            status = data.getSerializableExtra("status").toString();
            type = data.getSerializableExtra("type").toString();
            setChips();
        }
    }

    /**
     * Maps the current type and status to chip text and visibility. ALL hides a chip, and a value
     * that matches none of the listed cases leaves the chip as it was.
     */
    private void setChips(){

        if(TextUtils.equals(Types.ALL.getType(), type)){
            typeChip.setVisibility(View.GONE);
        } else if(TextUtils.equals(Types.SELF_ASSIGNED.getType(), type)){
            typeChip.setVisibility(View.VISIBLE);
            typeChip.setText(R.string.filter_personal_tasks);
        } else if(TextUtils.equals(Types.ASSIGNED.getType(), type)){
            typeChip.setVisibility(View.VISIBLE);
            typeChip.setText(R.string.filter_assignments);
        }

        if (TextUtils.equals( status, Status.ALL.getStatus())){
            statusChip.setVisibility(View.GONE);
        } else if (TextUtils.equals( status, Status.ACTIVE.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_only_active);
        } else if (TextUtils.equals( status, Status.OVERDUE.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_overdue);
        } else if (TextUtils.equals( status, Status.NOT_ON_TRACK.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_not_on_track);
        } else if (TextUtils.equals( status, Status.IN_PROGRESS.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_in_progress);
        } else if (TextUtils.equals( status, Status.NOT_ATTEMPTED.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_not_started);
        } else if (TextUtils.equals( status, Status.COMPLETED.getStatus())){
            statusChip.setVisibility(View.VISIBLE);
            statusChip.setText(R.string.filter_completed);
        }
    }

    /**
     * Starts over at page 1 with REFRESH, so the answer replaces the adapter's items. That answer
     * arrives asynchronously as an AssignmentsResponseEvent.
     */
    private void reloadAssignments() {
        progressBarView.setVisibility(View.VISIBLE);
        page = 1;
        ApiService.startActionGetAssignments(getContext(),
                application.getLoggedInUser().getUId(),
                page,
                ApiService.ASSIGNMENTS_REQUEST_LIMIT, sort, type, status, sortOrder, ItemsContentResolver.REFRESH);

    }
    /**
     * Increments page before the request and asks for APPEND, so the counter advances when the
     * request is sent, not when its answer arrives.
     */
    private void loadService() {
        page++;
        progressBarView.setVisibility(View.VISIBLE);
        Log.d("http", "Load for page:" + page);
        ApiService.startActionGetAssignments(getContext(),
                application.getLoggedInUser().getUId(),
                page,
                ApiService.ASSIGNMENTS_REQUEST_LIMIT, sort, type, status, sortOrder, ItemsContentResolver.APPEND);
    }

    @Override
    public void onResume() {
        super.onResume();

        progressBarView.setVisibility(View.VISIBLE);
        // EventBus throws when a subscriber that is already registered registers again. The
        // handlers below also call onResume directly while the fragment is registered, so this
        // check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Every resume reloads from page 1, which also drops any pages that scrolling had loaded.
        reloadAssignments();
    }

    /**
     * The default thread mode delivers on the posting thread. When online, opens
     * SelfAssignmentFragment as a dialog in the child fragment manager, passing scope, course id,
     * due date and assignment id from the event; when offline, shows an alert instead.
     */
    @Subscribe
    public void onOpenSelfAssignmentViewEvent(OpenSelfAssignmentViewEvent event){
        if (this.application.isConnected()) {
            FragmentManager fm = getChildFragmentManager();
            SelfAssignmentFragment fragment = new SelfAssignmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("scope", event.getType());
            bundle.putInt("arg_course_uid", event.getContentId());
            bundle.putString("dueDate", event.getDueDate());
            bundle.putInt("assignmentId", event.getAssignmentId());
            fragment.setArguments(bundle);
            fragment.show(fm, "tag");
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

    /**
     * A status change reruns onResume, which reloads the list from page 1.
     */
    @Subscribe
    public void updateAssignmentStatusEvent(UpdateAssignmentStatusEvent event){
        onResume();
    }

    /**
     * When online, starts RemoveSelfAssignmentService with the event's id. Its callback sends a
     * true result to onSelfAssignmentRemovedEvent and a null or false result to
     * onNotDeliveredErrorEvent. Neither handler reads its argument, so they can be called with
     * null.
     */
    @Subscribe
    public void onRemoveSelfAssignmentViewEvent(RemoveSelfAssignmentViewEvent event){
        if(application.isConnected()){
            progressBarView.setVisibility(View.VISIBLE);
            new RemoveSelfAssignmentService(success -> {
                if (success != null && success){
                    onSelfAssignmentRemovedEvent(null);
                } else {
                    onNotDeliveredErrorEvent(null);
                }

            }, getActivity()).execute(event.getId());
        } else {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
        }
    }

    /**
     * Hides the spinner and shows a no-connection toast. It is also called directly when a removal
     * does not succeed.
     */
    @Subscribe
    public void onNotDeliveredErrorEvent(NotDeliveredErrorEvent errorEvent){
        progressBarView.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    /**
     * Hides the spinner and reloads through onResume, after a successful removal or on a
     * SelfAssignmentUpdatedEvent.
     */
    @Subscribe
    public void onSelfAssignmentRemovedEvent(SelfAssignmentUpdatedEvent errorEvent){
        progressBarView.setVisibility(View.GONE);
        onResume();
    }

    /**
     * From here until the next onResume, no bus events reach this fragment, assignment responses
     * included.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        reloadAssignments();
    }

    /**
     * MAIN thread mode runs the view updates below on the UI thread, whatever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsReceived(AssignmentsResponseEvent event) {
        progressBarView.setVisibility(View.GONE);
        // Stored first so that the scroll listener's total-count check sees the latest meta.
        this.response = event.getResponse();

        String s = HomeCardsAdapter.getAssignmentsSubtitle(event.getResponse(), getActivity());
        headerSubtitle.setText(s);
        metaDatas = event.getResponse().getMeta();

        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
        }else{
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
        headerSubtitle.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);

        List<Item> items;

        // An empty answer counts as no content only while page is 1; an empty later page falls to
        // the else branch and appends nothing. Example: a first page with 0 items and a status set
        // shows noContent, but with type and status both empty it shows emptyView.
        if (event.getResponse().getItems().isEmpty() && page == 1) {
            contentContainer.setVisibility(View.GONE);
            // An active filter shows the "no filter results" view instead of the general empty view
            if (!TextUtils.equals(type, "") || !TextUtils.equals(status, "")){
                if (filterMenuItem != null){
                    filterMenuItem.setVisible(true);
                }
                emptyView.setVisibility(View.GONE);
                noContent.setVisibility(View.VISIBLE);
            } else {
                if (filterMenuItem != null){
                    filterMenuItem.setVisible(false);
                }
                emptyView.setVisibility(View.VISIBLE);
                noContent.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            noContent.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            if (filterMenuItem != null){
                filterMenuItem.setVisible(true);
            }
            // REFRESH, sent by reloadAssignments, replaces the list, while APPEND, sent by
            // loadService, adds the page to the end.
            switch (event.getContentResolver()) {
                case REFRESH:
                    items = event.getResponse().getItems();
                    assignmentsAdapter.setItems(items);
                    this.response = event.getResponse();
                    break;
                case APPEND:
                    assignmentsAdapter.appendItems(event.getResponse().getItems());
                    this.response = event.getResponse();
                    break;
            }
        }
    }

    /**
     * Switches the host activity to its library tab. The host must be a BottomTabBaseActivity,
     * otherwise the cast throws.
     */
    @OnClick(R.id.video_library_button)
    public void onVideoLibraryClick() {
        ((BottomTabBaseActivity) getActivity()).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
    }
}
