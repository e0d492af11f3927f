/*
 * Fills an MPAndroidChart PieChart with one slice per value in a float array. The first call on a
 * chart builds a styled data set: a thin ring with no labels, legend, description or touch, which
 * may also animate. Later calls on the same chart only swap the slice values and redraw.
 */
package de.selvivo.android.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class ChartManager {
    private static final int HORIZONTAL_ANIMATION_DURATION_MILLIS = 1000;

    private Context context;

    public ChartManager(final Context context) {
        this.context = context;
    }

    /**
     * The colors and animated arguments only take effect when the chart has no data set yet. On a
     * refill, the colors set the first time stay.
     */
    public void populatePieChart(final PieChart pieChart,
                                 final float[] data,
                                 @Nullable int[] colors,
                                 final boolean animated) {
        if (colors == null) {
            colors = getColors(this.context);
        }

        List<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < data.length; i++) {
            // Each value becomes one entry whose extra data is its array index. An empty array
            // gives a pie with no slices.
            entries.add(new PieEntry(data[i], i));
        }

        // A chart that already holds a data set keeps that set and its styling. Only the entries
        // of set 0 are replaced.
        if (pieChart.getData() != null &&
                pieChart.getData().getDataSetCount() > 0) {
            final PieDataSet dataSet = (PieDataSet)pieChart.getData().getDataSetByIndex(0);
            dataSet.setValues(entries);

            // Data bounds are recomputed first, then the chart's own layout, then a redraw is
            // requested. Without these calls the chart keeps drawing the old values.
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
            pieChart.invalidate();
        } else {
            final PieDataSet dataSet = new PieDataSet(entries, "");

            PieData pieData = new PieData(dataSet);
            dataSet.setSliceSpace(0.05f);
            dataSet.setColors(colors);
            dataSet.setDrawValues(false);

            pieChart.setDrawHoleEnabled(true);
            // The radius is a percent of the pie, so 90 leaves a ring one tenth of the radius
            // wide.
            pieChart.setHoleRadius(90f);
            pieChart.setTransparentCircleRadius(90f); //to fill center with color
            Description description = new Description();
            description.setText("");
            pieChart.setDescription(description);
            pieChart.setTouchEnabled(false);
            pieChart.setDrawEntryLabels(false);
            pieChart.highlightValues(null);
            pieChart.getLegend().setEnabled(false);
            pieChart.setData(pieData);

            if(animated) {
                // Both axes animate over 1000 ms with cubic ease-out.
                pieChart.animateXY(HORIZONTAL_ANIMATION_DURATION_MILLIS,
                        HORIZONTAL_ANIMATION_DURATION_MILLIS,
                        Easing.EaseOutCubic);
            }

        }
    }

    /**
     * This is the default palette of three colors. With more than three values, the data set
     * repeats them in order.
     */
    private int[] getColors(final Context context) {
        return new int[] {
                ContextCompat.getColor(context, R.color.le_frog_600),
                ContextCompat.getColor(context, R.color.cosmopolitan_600),
                ContextCompat.getColor(context, R.color.raccoon_300)
        };
    }
}
