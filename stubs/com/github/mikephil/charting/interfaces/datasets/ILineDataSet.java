// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet (not served here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * What a line chart reads from a series to draw it.
 */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    float getCircleHoleRadius();

    /**
     * Dash on, dash off and phase of the highlight line; null when it is drawn solid.
     */
    float[] getHighlightDashIntervals();

    boolean isDrawValuesEnabled();
}
