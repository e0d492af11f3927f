// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served here).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie, with the gap left between two slices.
 */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * The gap in degrees, kept between 0 and 20.
     */
    public void setSliceSpace(float spaceDegrees) {
        // MPAndroidChart also converts this value from dp to pixels.
        sliceSpace = Math.max(0f, Math.min(20f, spaceDegrees));
    }

    /**
     * The sum of all slice values.
     */
    public float getValueSum() {
        float sum = 0f;
        for (PieEntry entry : getValues()) {
            sum += entry.getValue();
        }
        return sum;
    }
}
