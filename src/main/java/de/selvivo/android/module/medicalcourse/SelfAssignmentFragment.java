/*
 * Dialog for setting or clearing a due date when self-assigning a course or lecture; it shows an
 * estimated daily workload and saves through ApiService. `onCreateDialog` builds an AlertDialog,
 * inflates the content itself and calls `onViewCreated` by hand, which binds views, injects
 * dependencies and starts loading. For "course" and "basic_course" scopes it requests course
 * properties; for "lecture" it goes straight to `onCoursePropertiesEvent` with null. That handler
 * sets up the date picker and area visibility. Save posts either a due-date update or a new
 * self-assignment, and results return as EventBus events, which are received only while the
 * fragment is resumed.
 */
package de.selvivo.android.module.medicalcourse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CoursePropertiesEvent;
import de.selvivo.android.service.api.events.SuccessfulAssignmentCompletedEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfAssignmentFragment extends DialogFragment {

    private final String LOG_TAG = SelfAssignmentFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    @BindView(R.id.due_date)
    EditText dueEditTextView;

    @BindView(R.id.days)
    AutoCompleteTextView daysDropDownMenu;

    @BindView(R.id.action_clear_due_date)
    View clearDueDateView;

    @BindView(R.id.text_due_date_not_set)
    TextView textDueDateNotSet;

    @BindView(R.id.icon_estimated_workload_per_day)
    ImageView iconEstimatedWorkloadPerDay;

    @BindView(R.id.label_estimated_workload_per_day)
    TextView labelEstimatedWorkloadPerDay;

    @BindView(R.id.text_estimated_workload_per_day)
    TextView textEstimatedWorkloadPerDay;

    @BindView(R.id.area_estimated_workload)
    View areaEstimatedWorkloadView;

    @BindView(R.id.area_days_per_week)
    View areaDaysPerWeek;

    /**
     * `calendar` holds the due date being edited; the picker, label, workload and save all read
     * it. `now` is fixed when the fragment is created. `tomorrow` is advanced one day in
     * `initializeViews` and serves as the picker's minimum date.
     */
    private Calendar calendar = Calendar.getInstance();
    private Calendar now = Calendar.getInstance();
    private Calendar tomorrow = Calendar.getInstance();

    /**
     * Stays null for lectures and until the properties event arrives. While it is null, the
     * workload areas stay hidden and no estimate is computed.
     */
    private CourseProperties courseProperties;
    /**
     * The raw due date from the arguments, read through `DateUtils`' month/day/year helpers. If
     * this is non-null or `assignmentId` is above 0, save updates an existing assignment instead
     * of creating one.
     */
    private String assignmentDueDate;
    private int assignmentId;
    private int uId;

    private String assignmentType;

    /**
     * Called only from `onCreateDialog` with a null container, so the inflated root is returned
     * unattached and the AlertDialog can host it.
     */
    public View onCreateDialogView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_self_assignment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before injection and `init`, because `init` immediately touches
        // `progress`.
        ButterKnife.bind(this, view);

        ((SelvivoApplication)getActivity().getApplication()).component().inject(this);
        Log.d("http", "onViewCreated");
        // `init` shows `progress` and starts the properties request; `onCoursePropertiesEvent`
        // hides `progress` again.
        init();
    }

    public void onRefresh() {}

    @Override
    public void onResume() {
        super.onResume();
        // EventBus events posted while the fragment is paused are not delivered to it, so a reply
        // arriving then is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void updateLabel() {

        // The workload areas are revealed only when properties are known and the picked date is
        // not before `now`. Otherwise their visibility is left as it was.
        if (courseProperties != null && !calendar.getTime().before(now.getTime())) {
            areaEstimatedWorkloadView.setVisibility(View.VISIBLE);
            areaDaysPerWeek.setVisibility(View.VISIBLE);
        }
        textDueDateNotSet.setVisibility(View.GONE);
        clearDueDateView.setVisibility(View.VISIBLE);
        DateFormat sdf = DateFormat.getDateInstance(SimpleDateFormat.LONG, Locale.getDefault());
        dueEditTextView.setText(sdf.format(calendar.getTime()));
        // Days per week is read back from the dropdown text, which `initializeViews` sets to "7"
        // before any date can be picked.
        updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString()));
    }

    private void init() {
        progress.setVisibility(View.VISIBLE);
        getCourseProperties();
    }

    private void initializeViews(Date dueDate) {
        calendar.setTime(dueDate);
        // The picker callback writes year, month and day into `calendar`, leaving its time of day
        // unchanged, then refreshes the label and estimate.
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();
        };

        // Advancing `tomorrow` here makes the picker's minimum one day after the fragment was
        // created, so today and earlier cannot be chosen.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        dueEditTextView.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
            datePickerDialog.show();
        });

        // The options are days per week from 1 to 7; `items[6]`, i.e. 7, is preselected.
        String[] items = new String[]{"1", "2", "3", "4", "5", "6", "7"};
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.listitem_dropdown, items);
        daysDropDownMenu.setText(items[6]);
        daysDropDownMenu.setAdapter(adapter);
        // Picking a count recomputes the estimate against the date currently held in `calendar`.
        daysDropDownMenu.setOnItemClickListener((parent, view, position, id) -> updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString())));

        // Clearing empties only the text field, and `calendar` keeps its date. The save handler
        // treats an empty field as "no due date" and sends null.
        clearDueDateView.setOnClickListener(view -> {
            dueEditTextView.setText("");
            clearDueDateView.setVisibility(View.INVISIBLE);
            areaEstimatedWorkloadView.setVisibility(View.GONE);
            areaDaysPerWeek.setVisibility(View.GONE);
            textDueDateNotSet.setVisibility(View.VISIBLE);
        });
    }

    private void getCourseProperties() {
        if (getArguments() != null) {
            // Missing keys read as 0 for the ints and null for the strings. A null `dueDate` leads
            // to the "not set" branch of the properties handler.
            uId = getArguments().getInt("arg_course_uid");
            assignmentType = getArguments().getString("scope");
            assignmentDueDate = getArguments().getString("dueDate");
            assignmentId = getArguments().getInt("assignmentId");

            // A scope other than the three listed loads nothing and leaves `progress` visible.
            switch (assignmentType) {
                case "course":
                case "basic_course":
                    ApiService.startActionCoursePropertiesAction(getActivity(), uId);
                    break;
                case "lecture":
                    // Lectures have no properties to fetch, so the handler runs directly with
                    // null. `courseProperties` stays null and the workload areas stay hidden.
                    onCoursePropertiesEvent(null);
                    break;
            }
        }
    }

    /**
     * Reached in two ways: as the EventBus reply for courses, or by the direct null call for
     * lectures.
     */
    @Subscribe
    public void onCoursePropertiesEvent(CoursePropertiesEvent coursePropertiesEvent) {
        progress.setVisibility(View.GONE);

        if (coursePropertiesEvent != null)
            courseProperties = coursePropertiesEvent.getCourseProperties();

        if (assignmentDueDate != null) {
            Date dueDate = DateUtils.getMMDDYYYYDate(assignmentDueDate);

            dueEditTextView.setText(DateUtils.getMMDDYYYYByDate(assignmentDueDate));
            clearDueDateView.setVisibility(View.VISIBLE);
            initializeViews(dueDate);

            // A due date before `now` shows the overdue text in place of the estimate, and the
            // workload areas keep their initial visibility.
            if (dueDate.before(now.getTime())) {
                textDueDateNotSet.setVisibility(View.VISIBLE);
                textDueDateNotSet.setText(R.string.text_task_is_overdue);
            } else {
                textDueDateNotSet.setVisibility(View.GONE);
                if (courseProperties != null) {
                    areaEstimatedWorkloadView.setVisibility(View.VISIBLE);
                    areaDaysPerWeek.setVisibility(View.VISIBLE);
                    updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString()));
                } else {
                    areaEstimatedWorkloadView.setVisibility(View.GONE);
                    areaDaysPerWeek.setVisibility(View.GONE);
                }
            }
        } else {
            // With no existing due date, the picker starts from today, the "not set" text shows
            // and there is nothing to clear.
            areaEstimatedWorkloadView.setVisibility(View.GONE);
            areaDaysPerWeek.setVisibility(View.GONE);
            textDueDateNotSet.setVisibility(View.VISIBLE);
            clearDueDateView.setVisibility(View.INVISIBLE);
            initializeViews(now.getTime());
        }
    }

    @Subscribe
    public void onSuccessfulAssignmentCompletedEvent(SuccessfulAssignmentCompletedEvent successfulAssignmentCompletedEvent) {
        progress.setVisibility(View.GONE);
        // `UpdateAssignmentStatusEvent` tells other subscribers the assignment changed before this
        // dialog closes.
        EventBus.getDefault().post(new UpdateAssignmentStatusEvent());
        dismiss();
    }

    @Subscribe
    public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent notDeliveredErrorEvent) {
        progress.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View titleView = getActivity().getLayoutInflater().inflate(R.layout.alert_set_due_date_assignment_title, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setCustomTitle(titleView)
                .setNegativeButton(R.string.response_cancel, (dialog, id) -> dialog.dismiss())
                .setPositiveButton(R.string.action_save, null);

        View contentView = onCreateDialogView(getActivity().getLayoutInflater(), null, null);
        // Called by hand because the content is inflated here for the AlertDialog rather than
        // through the fragment's own view creation.
        onViewCreated(contentView, null);
        alertDialogBuilder.setView(contentView);

        final AlertDialog dialog = alertDialogBuilder.create();

        dialog.setOnShowListener(dialogInterface -> {
            final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            button.setOnClickListener(view -> {

                if (application.isConnected()) {

                    String dueDateString = null;
                    if (!dueEditTextView.getText().toString().isEmpty()) {
                        // The date is formatted with `Locale.US` so the digits sent to the API are
                        // not localized.
                        SimpleDateFormat f = new SimpleDateFormat(DateUtils.YYYY_MM_DD_DATE_FORMAT, Locale.US);
                        dueDateString = f.format(calendar.getTime());
                    }

                    progress.setVisibility(View.VISIBLE);

                    Log.d("http", "assignmentDueDate:" + assignmentDueDate + "dueDate:" + dueDateString + "assignmentId:" + assignmentId);

                    // An existing due date or a positive `assignmentId` means updating that
                    // assignment. Otherwise a new self-assignment is created for this course uid,
                    // user uid and scope.
                    if (assignmentDueDate != null || assignmentId > 0) {
                        ApiService.startActionUpdateDueDateToCourseAction(getContext(), assignmentId, dueDateString);
                    } else {
                        ApiService.startActionSelfAssignCourseAction(getContext(), uId, dueDateString, preferences.getUserUid(), assignmentType);
                    }

                } else {
                    // Offline, nothing is sent and `progress` stays hidden; the toast asks the
                    // user to retry online.
                    uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_self_assign_task_when_online));
                }
            });
        });

        return dialog;
    }

    /**
     * Example: with lecturesDuration 36000, questions counted at 120 × 30 = 3600, and content
     * progress 50, the workload is 39600 × 0.5 = 19800. If `getDifferenceDays` returns 13, days =
     * 14. With 5 days per week, min(14, 5) = 5 and ceil(14 × 5 / 7) = 10, so the divisor is 10 and
     * the estimate is 1980.
     */
    private void updateEstimatedWorkLoad(Date todayDate, Date clickedDueDate, int estimatedDaysPerWeek) {
        if (courseProperties != null) {
            long daysUntilDeadline = DateUtils.getDifferenceDays(todayDate, clickedDueDate) + 1;
            int questionTime = courseProperties.isCalculateWithQuestions() ? courseProperties.getQuestionsCount() * 30 : 0;
            int totalCalorieTime = courseProperties.getLecturesDuration() + questionTime;
            double finishedCalorieTime = courseProperties.getContentProgress() / 100.0;
            double workload = totalCalorieTime * (1 - finishedCalorieTime);
            // The divisor is the number of study days before the deadline: the days-per-week share
            // of the remaining days, but never fewer than min(days left, days per week). For 3
            // days left and 5 per week, both give 3.
            double numberOfUrgentDays = Math.min(daysUntilDeadline, estimatedDaysPerWeek);
            double numberOfsuggestedDays = Math.ceil(daysUntilDeadline * estimatedDaysPerWeek / 7.0);
            numberOfUrgentDays = Math.max(numberOfUrgentDays, numberOfsuggestedDays);

            updateEstimatedWorkLoadView(Math.round(workload / numberOfUrgentDays));
        }
    }

    /**
     * The argument is treated as seconds, and leftover seconds are dropped. For example, 1980
     * gives hours 0 and minutes 33, shown as "0:33"; anything under 60 uses the less-than-a-minute
     * label.
     */
    private void updateEstimatedWorkLoadView(long estimatedWorkload) {
        long minutes = (estimatedWorkload / 60) % 60;
        long hours = estimatedWorkload / 3600;
        String clockFormat = String.format(Locale.US, "%d:%02d", hours, minutes);

        if (minutes == 0 && hours == 0) {
            labelEstimatedWorkloadPerDay.setText(R.string.label_estimated_workload_per_day_less_min);
        } else {
            labelEstimatedWorkloadPerDay.setText(String.format(Locale.US, getString(R.string.label_estimated_workload_per_day), clockFormat));
        }

        // The colour bands use whole hours only: 0–7 green, 8–12 yellow, 13 and above red. So
        // 12:59 is still yellow.
        if (hours < 8) { // green
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_alarm_on_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.le_frog_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.le_frog_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.le_frog_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.le_frog_100));

        } else if (hours <= 12) { // yellow
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_clock_alert_outline_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.the_bee_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.the_bee_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.the_bee_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.the_bee_100));

        } else { //red
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_warning_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.cosmopolitan_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.cosmopolitan_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.cosmopolitan_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.cosmopolitan_100));

        }
    }

}
