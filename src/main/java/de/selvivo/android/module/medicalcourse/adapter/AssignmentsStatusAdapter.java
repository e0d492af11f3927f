/*
 * Lists assignments as status rows, each showing a due date, a status icon with its label, and the
 * assignment title when one exists. A limit caps the row count, with 0 meaning no cap;
 * AssignmentsCardAdapter toggles it to expand or collapse its card. Tapping a titled row asks the
 * injected module mediator to open that row's course. For editable, self-assigned rows, a popup
 * menu posts EventBus events to edit the assignment or, after a confirmation dialog, to remove it.
 * Dagger fills moduleMediator in the constructor, so it is set before any row is bound.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.home.AssignmentsViewHolder;
import de.selvivo.android.module.medicalcourse.AssignmentType;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.utils.DateUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class AssignmentsStatusAdapter extends RecyclerView.Adapter<AssignmentsViewHolder> {

	@Inject
	@Named("medicalwl")
	ModuleMediator moduleMediator;

	private List<Assignment> items;
	private final Context context;
	/**
	 * Maximum number of rows to show; 0 disables the cap, as getItemCount shows.
	 */
	private int limit;
	private final String TAG = AssignmentsStatusAdapter.class.getSimpleName();
	/**
	 * The dots menu can appear only when this is true, and even then only for self-assigned rows.
	 */
	private boolean editable;
	private AssignmentType assignmentType;

	public AssignmentsStatusAdapter(Context context, List<Assignment> items, boolean editable, AssignmentType assignmentType, int limit) {
		((SelvivoApplication) context.getApplicationContext()).component().inject(this);

		this.items = items;
		this.limit = limit;
		this.context = context;
		this.assignmentType = assignmentType;
		this.editable = editable;
	}

	@Override
	public AssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.listitem_assignment_status, parent, false);
		AssignmentsViewHolder viewHolder = new AssignmentsViewHolder(view);

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(AssignmentsViewHolder holder, int position) {

		Assignment assignment = items.get(position);

		// due date
		String dueDate = DateUtils.getDueDateFormat(context, assignment.getDueDate());
		// A null formatted due date falls back to the "not set" label.
		holder.dueDateTextView.setText(dueDate != null
				? dueDate
				: context.getString(R.string.label_due_date_not_set));

		// status
		switch(assignment.getStatus()) {
			// Unknown statuses fall through to the not-attempted icon and label. The label set
			// here is only a fallback, since a non-null title overwrites it below.
			case "not-attempted":
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_attempted);
				break;
			case "in-progress":
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_in_progress);
				break;
			case "not-on-track":
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_on_track);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_on_track);
				break;
			case "overdue":
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_in_progress);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_overdue);
				break;
			case "completed":
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_completed);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_completed);
				break;
			default:
				holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
				holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_attempted);
		}

		// title
		if (assignment.getTitle() != null) {
			// The click listener is attached only to titled rows; it passes the course id as a
			// string under arg_course_uid.
			holder.assignmentTitleTitleTextView.setText(assignment.getTitle());
			holder.itemView.setOnClickListener(view -> {
				Bundle args = new Bundle();
				args.putString("arg_course_uid", String.valueOf(assignment.getCourseId()));

				moduleMediator.openCourse(args);
			});
		}

		// color according to type
		switch (assignmentType) {
			// Lecture cards use raccoon_900 for the title and menu tint; every other type uses
			// raccoon_0.
			case LECTURE:
				holder.assignmentTitleTitleTextView.setTextColor(context.getResources().getColor(R.color.raccoon_900));
				holder.menuImage.setImageTintList(ContextCompat.getColorStateList(context, R.color.raccoon_900));
				break;
			default:
				holder.assignmentTitleTitleTextView.setTextColor(context.getResources().getColor(R.color.raccoon_0));
				holder.menuImage.setImageTintList(ContextCompat.getColorStateList(context, R.color.raccoon_0));

		}

		// show dots menu for editable self assignments
		holder.menuImage.setVisibility(editable && assignment.isSelfAssigned() ? View.VISIBLE : View.GONE);
		// The listener is set even when the icon is hidden; each tap builds a new PopupMenu that
		// handles the edit and remove items.
		holder.menuImage.setOnClickListener(v -> {
			PopupMenu popupMenu = new PopupMenu(context, v);
			popupMenu.setOnMenuItemClickListener(item -> {
				int itemId = item.getItemId();
				if (itemId == R.id.edit) {
					// The edit event carries no assignment data.
					EventBus.getDefault().post(
							new OpenSelfAssignmentViewEvent());
				} else if (itemId == R.id.remove) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					// Not cancelable, so the dialog closes only through one of its two buttons.
					builder.setCancelable(false);
					builder.setTitle(R.string.title_remove_self_assigned_task)
							.setMessage(R.string.text_remove_self_assigned_task)
							.setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
							.setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
								// Removal is only requested through the event, identified by the
								// user assignment id; this adapter's list is not changed here.
								EventBus.getDefault().post(
										new RemoveSelfAssignmentViewEvent(assignment.getUserAssignmentId()));
								dialog.dismiss();
							})
							.show();
				}
				// Returns true for every menu item, marking each click as handled.
				return true;
			});

			popupMenu.inflate(R.menu.context_self_assignments_remove);
			popupMenu.show();
		});
	}

	@Override
	public int getItemCount() {
		int itemCount = 0;
		if (items != null) itemCount = items.size();

		// If actual item count is larger than the limit, use the limit
		if (limit != 0 && limit < itemCount) itemCount = limit;

		// For example, 5 items give 1 with limit 1, and 5 with limit 0 or limit 8.
		return itemCount;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
		// A full rebind makes the new cap take effect at once.
		notifyDataSetChanged();
	}

	public void setItems(List<Assignment> list) {
		// The given list itself is stored, and the whole list is rebound.
		this.items = list;
		notifyDataSetChanged();
	}
}
