// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served here).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the charts read when they draw an axis: its line, its grid, its lowest value and how its
 * labels are written.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean granularityEnabled = false;
    private float[] gridDashIntervals;
    private Float axisMinimum;
    private ValueFormatter valueFormatter;

    /**
     * Grid lines are drawn dashed: lineLength on, spaceLength off, starting at phase.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashIntervals = new float[] {lineLength, spaceLength, phase};
    }

    public float[] getGridDashIntervals() {
        return gridDashIntervals;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /**
     * With granularity on, labels are only written at whole steps of the axis.
     */
    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /**
     * The lowest value of the axis; NaN while the data decides it.
     */
    public float getAxisMinimum() {
        // This stub gives NaN when no minimum is set. MPAndroidChart returns the minimum worked
        // out from the data.
        return axisMinimum != null ? axisMinimum : Float.NaN;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public boolean hasAxisMinimum() {
        return axisMinimum != null;
    }

    /**
     * Without a formatter set, labels are the plain numbers.
     */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
