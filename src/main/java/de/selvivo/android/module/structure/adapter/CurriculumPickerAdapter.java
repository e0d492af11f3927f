/*
 * Supplies a two-level expandable list of Phase objects. Top-level phases are the groups, and each
 * phase's getPhases() list gives its children. selectedPhase holds a uid that the group and child
 * views compare against to color the chosen entry. setSelectedPhase and setPhases both call
 * notifyDataSetChanged so the list redraws. Row views are reused by keeping a ViewHolder in each
 * view's tag.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Phase;

import java.util.List;

public class CurriculumPickerAdapter extends BaseExpandableListAdapter {
    private final Context context;

    /**
     * Must be non-null before the list asks for counts, since getGroupCount calls size() directly.
     */
    List<Phase> phases;
    /**
     * -1 means nothing is selected, so no row is highlighted unless a phase has uid -1.
     */
    int selectedPhase = -1;

    private LayoutInflater mLayoutInflater;

    public CurriculumPickerAdapter(Context context, List<Phase> phases) {
        this.context = context;
        this.phases = phases;
    }

    /**
     * Takes a phase uid, not a position, because it is compared against getUid() of groups and
     * children.
     */
    public void setSelectedPhase(int uid) {
        this.selectedPhase = uid;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return phases.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, which also hides the group's arrow and
        // divider.
        return phases.get(groupPosition).getPhases() != null ? phases.get(groupPosition).getPhases().size() : 0;
    }

    @Override
    public Phase getGroup(int groupPosition) {
        return phases.get(groupPosition);
    }

    @Override
    public Phase getChild(int groupPosition, int childPosition) {
        // The child list is used without a null check; the list asks for a child only at positions
        // below getChildrenCount.
        return phases.get(groupPosition).getPhases().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions and child ids are the child's position within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View contentView, ViewGroup parent) {
        final ViewHolder holder;
        final Phase group = getGroup(groupPosition);

        // A view is inflated only when no recycled one is passed in; the holder saved as its tag
        // lets later calls skip the findViewById lookups.
        if (contentView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = mLayoutInflater.inflate(R.layout.listitem_phrase, parent, false);
            holder = new ViewHolder();

            holder.setTitleView((TextView) contentView.findViewById(R.id.title));
            holder.setCurrentSelectedItem((ImageView) contentView.findViewById(R.id.image_arrow));
            holder.setDivider((View) contentView.findViewById(R.id.phase_divider_top));
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        if (getChildrenCount(groupPosition) == 0) {
            //Remove arrow icon if no children available
            holder.getCurrentSelectedItem().setVisibility(View.GONE);
        } else
            holder.getCurrentSelectedItem().setVisibility(View.VISIBLE);

        String item = group.getTitle();
        holder.getTitleView().setText(item);


        // A group is highlighted when it is expanded or is the selected phase. For example, with
        // selectedPhase 7, a collapsed group with uid 7 still gets the divider and the application
        // color.
        if (!isExpanded && selectedPhase!=group.getUid()) {
            holder.getDivider().setVisibility(View.GONE);
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.raccoon_900));
            // Rotation is reset here because a recycled view may still carry the 180-degree turn
            // from an expanded group.
            holder.getCurrentSelectedItem().setRotation(0);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));

            if (group.getPhases() != null && !group.getPhases().isEmpty()) {
                holder.getCurrentSelectedItem().setRotation(180);
            }
        }

        // This runs after the highlight branch, so a childless group never shows the divider even
        // when highlighted.
        if (getChildrenCount(groupPosition) == 0) {
            holder.getDivider().setVisibility(View.GONE);
        }

        return contentView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View contentView,
                             ViewGroup parent) {
        final ViewHolder holder;
        final Phase child = getChild(groupPosition, childPosition);

        if (contentView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = mLayoutInflater.inflate(R.layout.listitem_sub_phase, parent, false);
            holder = new ViewHolder();

            holder.setTitleView((TextView) contentView.findViewById(R.id.title));
            holder.setCurrentSelectedItem((ImageView) contentView.findViewById(R.id.active_phase));
            holder.setOfflineView((ImageView) contentView.findViewById(R.id.downloaded_icon_view));
            holder.setDivider((View) contentView.findViewById(R.id.divider_end));
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        String item = child.getTitle();
        holder.getTitleView().setText(item);

        // Both branches set the same background, so only the title color marks the selected child.
        if (selectedPhase == child.getUid()) {
            contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_0));
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));
        } else {
            contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_0));
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.raccoon_900));
        }

        // The divider shows only under a group's last child. With three children, only
        // childPosition 2 shows it, and the others hide it so recycled views do not keep it.
        if (phases != null && phases.get(groupPosition) != null && phases.get(groupPosition).getPhases() != null && childPosition==phases.get(groupPosition).getPhases().size()-1){
            holder.getDivider().setVisibility(View.VISIBLE);
        } else {
            holder.getDivider().setVisibility(View.GONE);
        }

        // The offline icon is hidden on every child.
        holder.getOfflineView().setVisibility(View.GONE);

        return contentView;
    }

    /**
     * Stores the given list itself and redraws; later changes to that list show up only after
     * another notify call.
     */
    public void setPhases(List<Phase> data){
        this.phases = data;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's child-click listener.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Caches the row views for both layouts. currentSelectedItem holds the arrow in a group row
     * and the active-phase image in a child row, and offlineView is set only for children.
     */
    class ViewHolder {
        private ImageView currentSelectedItem;
        private TextView titleView;
        private ImageView offlineView;
        private View divider;

        public ImageView getCurrentSelectedItem() {
            return currentSelectedItem;
        }

        public void setCurrentSelectedItem(ImageView currentSelectedItem) {
            this.currentSelectedItem = currentSelectedItem;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public ImageView getOfflineView() {
            return offlineView;
        }

        public void setOfflineView(ImageView offlineView) {
            this.offlineView = offlineView;
        }

        public View getDivider() {
            return divider;
        }

        public void setDivider(View divider) {
            this.divider = divider;
        }
    }

}
