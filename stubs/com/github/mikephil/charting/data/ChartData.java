// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (not served here).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets a chart draws.
 */
public abstract class ChartData<T> {
    private final List<T> dataSets = new ArrayList<>();

    protected ChartData(List<T> sets) {
        if (sets != null) {
            // Copied here; MPAndroidChart keeps the caller's list.
            dataSets.addAll(sets);
        }
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Recomputes what the chart reads from the sets after their values were replaced.
     */
    public abstract void notifyDataChanged();
}
