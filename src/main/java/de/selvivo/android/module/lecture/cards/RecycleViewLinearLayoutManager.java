/*
 * Lays out a RecyclerView's items in a line while measuring the view itself as large as all of its
 * items together. Auto-measure is switched off in the constructor, so RecyclerView calls the
 * overridden onMeasure. That method measures every item through measureScrapChild and adds up
 * their sizes along the orientation. The shared mMeasuredDimension array carries each child's size
 * from measureScrapChild back to onMeasure. canScrollVertically returns false, so the list never
 * scrolls vertically by itself.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer reused for every child: index 0 holds the width and index 1 the height, both
     * including margins, and each measureScrapChild call overwrites them.
     */
    private int[] mMeasuredDimension = new int[2];

    public RecycleViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Without this, RecyclerView would measure itself and never reach the onMeasure below.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Example, a vertical list with three items, each 100 px tall and 300 px wide including
        // margins: the height sums to 300, and the width comes from item 0 alone, giving 300 by
        // 300 before the spec modes are applied.
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                measureScrapChild(recycler, i,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);

                if (getOrientation() == RecyclerView.HORIZONTAL) {
                    width = width + mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    height = height + mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
        }
        // Only an EXACTLY mode replaces the content size with the given size; AT_MOST and
        // UNSPECIFIED keep the summed size. In the example above, an EXACTLY height of 500 yields
        // 500.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }


        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Gets a real item view for the position so its actual content can be measured; the view
        // is handed back to the recycler afterwards so layout can reuse it.
        View view = recycler.getViewForPosition(position);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false turns off vertical scrolling of the list itself, which pairs with
        // onMeasure reporting the full content height.
        return false;
    }
}
