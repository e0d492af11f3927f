// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (not served here).
package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * The one slice set of a pie chart and the sum of its values.
 */
public class PieData extends ChartData<PieDataSet> {
    private float valueSum;

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    @Override
    public void notifyDataChanged() {
        valueSum = 0f;
        for (PieDataSet set : getDataSets()) {
            valueSum += set.getValueSum();
        }
    }

    public float getYValueSum() {
        return valueSum;
    }
}
