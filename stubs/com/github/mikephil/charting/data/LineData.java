// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The lines of a line chart and their common bounds.
 */
public class LineData extends ChartData<ILineDataSet> {
    /**
     * One y range serves both axes here, where MPAndroidChart keeps separate bounds for the left
     * and the right axis.
     */
    private float xMin, xMax, yMin, yMax;
    private boolean empty;

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        empty = true;
        for (ILineDataSet set : getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            empty = false;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (empty) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    /**
     * True when no set holds a point.
     */
    public boolean isEmpty() {
        return empty;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
