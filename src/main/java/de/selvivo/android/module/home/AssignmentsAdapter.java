/*
 * Binds assignment Items into listitem_assignment rows and decides, from the type string of each
 * item's first content entry, the row's icon, its tap action and its overflow menu. The
 * constructor injects moduleMediator and preferences through the application component, so the
 * context's application must be a SelvivoApplication. onBindViewHolder first resets the views that
 * vary by type, because holders are reused. Taps open lectures or courses through moduleMediator,
 * start LobbyActivity or ExamPreparationCategoriesActivity, or show a dialog. Menu actions post
 * OpenSelfAssignmentViewEvent or RemoveSelfAssignmentViewEvent on the default EventBus for another
 * class to handle. getItemCount caps the row count at limit.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.lobby.LobbyActivity;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class AssignmentsAdapter extends RecyclerView.Adapter<AssignmentsViewHolder> {

    /**
     * Matches the "catalog_category" literal used in the other switches. Only the last switch uses
     * the constant.
     */
    private static final String TYPE_CATALOG_CATEGORY = "catalog_category";

    /**
     * May be null. getItemCount then reports 0, but appendItems needs a non-null, mutable list.
     */
    private List<Item> items;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    /**
     * A null limit means no cap. Otherwise at most this many items are shown.
     */
    private Integer limit;
    /**
     * Gates both the per-row overflow menu and the percent label on catalog-category rows.
     */
    private boolean canRemove;
    private final Context context;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection runs inside the constructor, so moduleMediator and preferences are set before any
     * row is bound.
     */
    public AssignmentsAdapter(Context context, List<Item> items, Integer limit, boolean canRemove) {
        this.items = items;
        this.limit = limit;
        this.canRemove = canRemove;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public AssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_assignment, parent, false);
        return new AssignmentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssignmentsViewHolder holder, int position) {
        Item item = items.get(position);
        holder.assignmentTitleTitleTextView.setText(item.getTitle());
        // The stored uid is parsed on every bind. A non-numeric or null uid throws
        // NumberFormatException here.
        int currentUserId = Integer.valueOf(preferences.getUserUid());

        // The assigner is shown only when another user assigned the task. For example, assigner id
        // 12 and current id 12 hides the line, and so does a null assigner.
        if (item.getAssigner() != null && item.getAssigner().getId() != currentUserId) {
            holder.assignerTextView.setVisibility(View.VISIBLE);

            holder.assignerTextView.setText(String.format(Locale.US, context.getString(R.string.label_assigner), item.getAssigner().getFirstName(), item.getAssigner().getLastName()));
        } else {
            holder.assignerTextView.setVisibility(View.GONE);

        }

        // A null formatted due date hides the due-date line, so rows without a due date take no
        // space for it.
        String dueDateFormat = DateUtils.getDueDateFormat(context, item.getDueDate());
        if (dueDateFormat != null) {
            holder.dueDateTextView.setVisibility(View.VISIBLE);

            holder.dueDateTextView.setText(dueDateFormat);
        } else {
            holder.dueDateTextView.setVisibility(View.GONE);

        }

        holder.isMandatoryView.setVisibility(item.isMandatory() ? View.VISIBLE : View.GONE);

        // All three exam states use the same quiz icon and differ only in tint: grey for not
        // completed, cosmopolitan_600 for failed, le_frog_600 for completed.
        if(item.getExam() != null) {
            holder.examStateView.setVisibility(View.VISIBLE);
            holder.examStateImageView.setVisibility(View.VISIBLE);

            switch (item.getExam().getExamState()) {
                case NON_COMPLETED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey));
                    break;
                case FAILED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.cosmopolitan_600));
                    break;
                case COMPLETED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
                    break;
            }

        } else {
            holder.examStateView.setVisibility(View.GONE);
            holder.examStateImageView.setVisibility(View.GONE);
        }

        // A null progress shows an empty progress bar.
        holder.linearProgressBar.setProgress(item.getProgress() != null ? item.getProgress().getPercentage().intValue() : 0);

        // The badges, icon, click listener and menu are cleared on every bind. A reused holder
        // would otherwise keep these from the item it showed before.
        holder.securedExamStateView.setVisibility(View.GONE);
        holder.proctoredExamStateView.setVisibility(View.GONE);
        holder.iconImageView.setImageDrawable(null);
        holder.itemView.setOnClickListener(null);
        holder.menuImage.setVisibility(View.GONE);

        // Only the first content entry is used. An empty list or a null first entry leaves the row
        // with no icon, no tap action and no menu.
        if (!item.getContent().isEmpty()) {
            AssignmentContent assignmentContent = item.getContent().get(0);
            if (assignmentContent != null) {
                switch (assignmentContent.getType()) {
                    case "lecture":
                        // This switch has no default. An unknown type shows no icon, and the
                        // secured and proctored badges are hidden before this switch.
                        holder.iconImageView.setImageResource(R.drawable.ic_play_arrow_24px);
                        break;
                    case "basic_course":
                        holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                        break;
                    case "course":
                        holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                        break;
                    case "qbank_test":
                        holder.iconImageView.setImageResource(R.drawable.ic_qbank_24px);
                        break;
                    case "catalog_category":
                        holder.iconImageView.setImageResource(R.drawable.ic_learning_path_24px);
                        break;
                    case "qbank_exam":
                        holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                        break;
                    // Secured and proctored exams share the exam icon and add their own badge,
                    // which was hidden during the reset above.
                    case "secure_qbank_exam":
                        holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                        holder.securedExamStateView.setVisibility(View.VISIBLE);

                        break;
                    case "proctored_exam":
                        holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                        holder.proctoredExamStateView.setVisibility(View.VISIBLE);

                        break;
                }

                // "overdue" maps to the not-in-progress icon, and any unknown status falls back to
                // the not-attempted icon. With no progress or no status, the status background is
                // not set in this bind.
                if (item.getProgress() != null && item.getProgress().getStatus() != null) {
                    switch (item.getProgress().getStatus()) {
                        case "not-attempted":
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                            break;
                        case "in-progress":
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                            break;
                        case "completed":
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_completed);
                            break;
                        case "not-on-track":
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_on_track);
                            break;
                        case "overdue":
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_in_progress);
                            break;
                        default:
                            holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                            break;
                    }

                }


                // The lambda captures this item's content and item, so the type is checked again
                // at tap time against the values bound here.
                holder.itemView.setOnClickListener(view -> {

                    Bundle arg = new Bundle();


                    switch (assignmentContent.getType()) {
                        case "lecture":
                            arg.putString("arg_lecture_uid", Lecture.getLuid(assignmentContent.getId()));
                            arg.putString("normalized_title", assignmentContent.getNormalizedTitle());
                            arg.putString("title", assignmentContent.getTitle());
                            Log.d("her3", "onBindViewHolder: " + Lecture.getLuid(assignmentContent.getId()));

                            moduleMediator.openLecture(arg);
                            break;
                        // Both course types build a Course from the content and save it in a Realm
                        // transaction before openCourse is called. The try-with-resources closes
                        // the default Realm instance after the write.
                        case "basic_course":
                        case "course":
                            Course selectedCourse = new Course();
                            selectedCourse.setNormalizedTitle(assignmentContent.getNormalizedTitle());
                            selectedCourse.setTitle(assignmentContent.getTitle());
                            selectedCourse.setUId(String.valueOf(assignmentContent.getId()));

                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm backgroundRealm) {
                                        Course.updateCourse(selectedCourse);
                                    }
                                });
                            }

                            Bundle courseArgs = new Bundle();
                            courseArgs.putString("arg_course_uid", selectedCourse.getUId());
                            moduleMediator.openCourse(courseArgs);
                            break;
                        // The four exam-like types share this case. Secured and proctored exams
                        // only show a "not supported" dialog and leave the switch, so only
                        // qbank_test and qbank_exam reach LobbyActivity.
                        case "qbank_test":
                        case "qbank_exam":
                        case "proctored_exam":
                        case "secure_qbank_exam":
                            if (assignmentContent.getType().equals("secure_qbank_exam") || assignmentContent.getType().equals("proctored_exam")) {
                                // The dialog title depends on the type: the secured-exam label for
                                // secure_qbank_exam, the proctored label otherwise. The message
                                // fills in the web address through String.format.
                                String type = TextUtils.equals(assignmentContent.getType(), "secure_qbank_exam") ?
                                        context.getString(R.string.dialog_qbank_label_secured_exam) : context.getString(R.string.dialog_qbank_label_proctored_exam);
                                AlertDialog.Builder presentDialog = new AlertDialog.Builder(context)
                                        .setTitle(type)
                                        .setMessage(String.format(context.getString(R.string.dialog_qbank_test_type_not_supported_content), "https://ul.selvivo.com/"))
                                        .setPositiveButton(R.string.response_ok, (dialog, which) -> dialog.dismiss());

                                presentDialog.create().show();
                                break;
                            }

                            // LobbyActivity receives the user assignment id and the whole content
                            // object as extras.
                            Intent intent = new Intent(context, LobbyActivity.class);
                            intent.putExtra("assignmentId", item.getUserAssignmentId());
                            intent.putExtra("assignment", assignmentContent);
                            context.startActivity(intent);
                            break;
                        case "catalog_category":
                            // The catalog id and the content id, used as the category id, are
                            // passed under the keys defined by ExamPreparationActivity.
                            Intent examPreparationIntent = new Intent(context, ExamPreparationCategoriesActivity.class);
                            examPreparationIntent.putExtra(ExamPreparationActivity.CATALOG_ID, assignmentContent.getCatalogId());
                            examPreparationIntent.putExtra(ExamPreparationActivity.CATEGORY_ID, assignmentContent.getId());
                            context.startActivity(examPreparationIntent);
                            break;
                        // A tap on a row with an unknown content type does nothing.
                        default:
                            break;
                    }
                });


                // This last switch sets the subline, the percent label and the overflow menu.
                // Catalog categories get a different layout and menu from all other types.
                switch (assignmentContent.getType()) {
                    case TYPE_CATALOG_CATEGORY:

                        holder.percentView.setVisibility(canRemove ? View.VISIBLE : View.GONE);

                        // Null progress shows "0%". Otherwise the percentage value's string form
                        // is followed by "%", for example 42 becomes "42%".
                        holder.percentView.setText(item.getProgress() != null ? item.getProgress().getPercentage() + "%" : "0%");

                        holder.durationTextView.setText(R.string.title_exam_preparation);

                        // The menu appears only when removal is allowed and the current user is
                        // the assigner. For example, canRemove true with assigner id 5 and current
                        // id 5 shows it, and assigner id 9 hides it.
                        holder.menuImage.setVisibility(canRemove && item.getAssigner() != null && item.getAssigner().getId() == currentUserId ? View.VISIBLE : View.GONE);
                        holder.menuImage.setOnClickListener(view -> {

                            PopupMenu menu = new PopupMenu(context, view);
                            menu.setOnMenuItemClickListener(menuItem -> {

                                // This menu offers only removal. Any other item id is ignored, but
                                // the click is still reported as handled.
                                switch (menuItem.getItemId()) {
                                    case R.id.remove:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setCancelable(false);
                                        builder.setTitle(R.string.title_remove_self_assigned_task).setMessage(R.string.text_remove_self_assigned_task)
                                                .setNegativeButton(R.string.response_cancel, (dialog, which) -> {
                                                    dialog.dismiss();
                                                }).setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                            // The event carries the user assignment id, not the
                                            // item id. The actual removal is left to whatever
                                            // handles the event.
                                            EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));
                                            dialog.dismiss();
                                        }).show();
                                        break;
                                }

                                return true;
                            });
                            menu.inflate(R.menu.context_exam_preparation_remove);
                            menu.show();

                        });


                        break;
                    // Covers every other type, unknown ones included. Only lecture and course
                    // types can show the menu here.
                    default:
                        holder.durationTextView.setText(item.getFormattedSublineTextVideo(context));

                        boolean flag = assignmentContent.getType().equals("lecture") || assignmentContent.getType().equals("basic_course") || assignmentContent.getType().equals("course");
                        // Menu only for the user's own lecture and course assignments
                        holder.menuImage.setVisibility(flag && canRemove && item.getAssigner() != null && item.getAssigner().getId() == currentUserId ? View.VISIBLE : View.GONE);
                        holder.menuImage.setOnClickListener(view -> {

                            PopupMenu menu = new PopupMenu(context, view);
                            menu.setOnMenuItemClickListener(menuItem -> {

                                switch (menuItem.getItemId()) {
                                    case R.id.edit:
                                        // Edit sends the content type, the content id, the item id
                                        // parsed as an Integer and the due date. A non-numeric
                                        // item id throws here.
                                        EventBus.getDefault().post(new OpenSelfAssignmentViewEvent(assignmentContent.getType(), assignmentContent.getId(), Integer.valueOf(item.getId()), item.getDueDate()));
                                        break;
                                    case R.id.remove:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setCancelable(false);
                                        builder.setTitle(R.string.title_remove_self_assigned_task).setMessage(R.string.text_remove_self_assigned_task)
                                                .setNegativeButton(R.string.response_cancel, (dialog, which) -> {
                                                    dialog.dismiss();
                                                }).setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                            EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));
                                            dialog.dismiss();
                                        }).show();
                                        break;
                                }

                                return true;
                            });
                            menu.inflate(R.menu.context_self_assignments_remove);
                            menu.show();

                        });
                        break;
                }

            }
        }
    }

    /**
     * Returns the smaller of the list size and the limit. For example, 10 items with limit 3 gives
     * 3, 2 items with limit 3 gives 2, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        int size = items != null ? items.size() : 0;
        return limit != null && limit < size ? limit : size;
    }

    /**
     * Replaces the list reference and rebinds every row. Later changes to newItems show up after
     * the next notify.
     */
    public void setItems(List<Item> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place. That list must be non-null and support addAll, and
     * callers that keep a reference to it see the new items.
     */
    public void appendItems(List<Item> newItems) {
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
