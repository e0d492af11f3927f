/*
 * Decorates an ExpandableListAdapter without changing its data: every ExpandableListAdapter call
 * is forwarded unchanged, and the four HeterogeneousExpandableList methods ask the wrapped adapter
 * only when it implements that interface too, otherwise reporting a single type. It keeps no state
 * besides the wrapped adapter, so everything the list shows comes from that adapter.
 */
package de.selvivo.android.utils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.HeterogeneousExpandableList;

/**
 * Hands every call on to the wrapped adapter, its view types and data set observers included, so
 * the list sees the wrapped adapter's changes and recycles its rows by their types.
 */
public class WrapperExpandableListAdapter implements ExpandableListAdapter, HeterogeneousExpandableList {

    /**
     * Set once and must not be null, as every method calls it directly.
     */
    private final ExpandableListAdapter wrappedAdapter;

    public WrapperExpandableListAdapter(final ExpandableListAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * Observers are registered on the wrapped adapter itself, so its change notifications reach
     * the list without any observer list kept here.
     */
    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return wrappedAdapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return wrappedAdapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return wrappedAdapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return wrappedAdapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // Ids pass through unchanged, so with hasStableIds true the list can match rows across
        // changes by the wrapped adapter's own ids.
        return wrappedAdapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return wrappedAdapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        // The list hands back a recycled convertView of the type reported by getGroupType, so the
        // wrapped adapter receives a view it built for that type.
        return wrappedAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             final View convertView, final ViewGroup parent) {
        return wrappedAdapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return wrappedAdapter.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public void onGroupExpanded(final int groupPosition) {
        // Forwarded so a wrapped adapter that tracks which groups are open stays in step with the
        // list.
        wrappedAdapter.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(final int groupPosition) {
        wrappedAdapter.onGroupCollapsed(groupPosition);
    }

    @Override
    public long getCombinedChildId(final long groupId, final long childId) {
        return wrappedAdapter.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(final long groupId) {
        return wrappedAdapter.getCombinedGroupId(groupId);
    }

    /**
     * A wrapped adapter without view types has one group type and one child type.
     */
    @Override
    public int getGroupType(final int groupPosition) {
        // The fallback 0 lies inside the range set by the count of 1 below; for example, a plain
        // adapter reports type 0 of 1 type for every group.
        return wrappedAdapter instanceof HeterogeneousExpandableList
                ? ((HeterogeneousExpandableList) wrappedAdapter).getGroupType(groupPosition) : 0;
    }

    @Override
    public int getChildType(final int groupPosition, final int childPosition) {
        return wrappedAdapter instanceof HeterogeneousExpandableList
                ? ((HeterogeneousExpandableList) wrappedAdapter).getChildType(groupPosition, childPosition) : 0;
    }

    @Override
    public int getGroupTypeCount() {
        // The list keeps one recycle pool per type, so this count must exceed every value
        // getGroupType returns.
        return wrappedAdapter instanceof HeterogeneousExpandableList
                ? ((HeterogeneousExpandableList) wrappedAdapter).getGroupTypeCount() : 1;
    }

    @Override
    public int getChildTypeCount() {
        return wrappedAdapter instanceof HeterogeneousExpandableList
                ? ((HeterogeneousExpandableList) wrappedAdapter).getChildTypeCount() : 1;
    }
}
