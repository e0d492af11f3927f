/*
 * Builds a list of at most two cards for one assignment: one showing the assignment itself and one
 * listing its parent assignments. loadAssignment and loadParentAssignment store the assignment and
 * its type in shared fields, then add or refresh the card of their view type. Both cards read
 * those same fields, so the most recent load call decides what both cards show. Each bind creates
 * a fresh AssignmentsStatusAdapter for the card's inner list; the parent card starts collapsed to
 * one entry and can be expanded.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.home.HomeItem;
import de.selvivo.android.module.medicalcourse.AssignmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AssignmentsCardAdapter extends RecyclerView.Adapter<AssignmentsCardViewHolder> {
	public static final int VIEW_TYPE_ASSIGNMENT = 1;
	public static final int VIEW_TYPE_PARENT_ASSIGNMENTS = 2;

	private final Context context;
	/**
	 * Holds at most one HomeItem per view type; only its itemType is read, to choose the card
	 * layout and to find the card's position.
	 */
	private List<HomeItem> items;

	private Assignment assignment;
	private AssignmentType assignmentType;

	public AssignmentsCardAdapter(Context context) {
		items = new ArrayList<>();
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).itemType;
	}

	@Override
	public AssignmentsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		switch (viewType) {
			case VIEW_TYPE_ASSIGNMENT:
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.fragment_assignments_card, parent, false);
				break;
			case VIEW_TYPE_PARENT_ASSIGNMENTS:
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.fragment_assignments_card, parent, false);
				break;
		}

		return new AssignmentsCardViewHolder(view);
	}

	@Override
	public void onBindViewHolder(AssignmentsCardViewHolder holder, int position) {

		switch (holder.getItemViewType()) {
			case VIEW_TYPE_ASSIGNMENT:
				List<Assignment> assignments = new ArrayList<>();
				assignments.add(assignment);
				// The single assignment is wrapped in a one-element list and shown as editable, so
				// its menu can appear, with a limit of 1.
				AssignmentsStatusAdapter statusAdapter = new AssignmentsStatusAdapter(context, assignments, true, assignmentType, 1);
				holder.itemsRecycler.setAdapter(statusAdapter);
				holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));

				break;
			case VIEW_TYPE_PARENT_ASSIGNMENTS:
				holder.headerTextView.setVisibility(View.VISIBLE);
				// Parent assignments are shown as non-editable and start limited to one row.
				AssignmentsStatusAdapter adapter = new AssignmentsStatusAdapter(context, assignment.getParentAssignments(), false, assignmentType, 1);
				holder.itemsRecycler.setAdapter(adapter);
				holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));

				// The expand control appears only when there are more parents than the limit; for
				// example, 3 parents with limit 1 show it with a count of 2 more.
				boolean hasExtraText = assignment.getParentAssignments().size() > adapter.getLimit();
				holder.expandableAreaView.setVisibility(hasExtraText ? View.VISIBLE : View.GONE);
				holder.expandableTextView.setText(String.format(
						Locale.US,
						context.getString(R.string.label_show_more_number),
						assignment.getParentAssignments().size() - 1));
				// A limit of 0 means no cap in AssignmentsStatusAdapter, so this toggles between
				// all parents (arrow rotated 180 degrees, show-less text) and one parent with the
				// show-more count.
				holder.expandableAreaView.setOnClickListener(v -> {
					if (adapter.getLimit() == 0) {
						holder.expandCollapseImageView.setRotation(0.0f);
						adapter.setLimit(1);

						holder.expandableTextView.setText(String.format(
								Locale.US,
								context.getString(R.string.label_show_more_number),
								assignment.getParentAssignments().size() - 1));
					} else {
						holder.expandCollapseImageView.setRotation(180.0f);
						adapter.setLimit(0);

						holder.expandableTextView.setText(R.string.label_show_less);
					}
				});

				break;
		}
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public void loadAssignment(Assignment assignment, AssignmentType assignmentType) {
		this.assignment = assignment;
		this.assignmentType = assignmentType;
		loadCardByType(VIEW_TYPE_ASSIGNMENT);
	}

	public void loadParentAssignment(Assignment parent, AssignmentType assignmentType) {
		this.assignment = parent;
		this.assignmentType = assignmentType;
		loadCardByType(VIEW_TYPE_PARENT_ASSIGNMENTS);
	}

	private void loadCardByType(int type) {
		// A card of this type that already exists is only refreshed; otherwise a new HomeItem is
		// added and the list re-sorted, which may shift the other card, so the whole data set is
		// notified.
		int position = getPositionForViewType(type);

		if (position != -1) {
			notifyItemChanged(position);
		} else {
			items.add(new HomeItem(type));
			Collections.sort(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * Scans every item and returns the last index holding the given type, or -1 if there is none.
	 */
	public int getPositionForViewType(int type) {
		int position = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).itemType == type) {
				position = i;
			}
		}

		return position;
	}
}
