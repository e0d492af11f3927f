// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series with its label, colours and bounds. A null entry list counts as
 * empty; null entries in it are skipped.
 */
public abstract class DataSet<T extends Entry> {
    private final String label;
    private final List<T> values = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private float xMin, xMax, yMin, yMax;

    public DataSet(List<T> values, String label) {
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        setValues(values);
    }

    public void setValues(List<T> newValues) {
        values.clear();
        if (newValues != null) {
            for (T entry : newValues) {
                if (entry != null) {
                    values.add(entry);
                }
            }
        }
        calcMinMax();
    }

    /**
     * Bounds over all entries; all 0 for an empty set.
     */
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T entry : values) {
            xMin = Math.min(xMin, entry.getX());
            xMax = Math.max(xMax, entry.getX());
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
        // An empty set reads all 0 here; MPAndroidChart leaves the bounds at ±Float.MAX_VALUE.
        if (values.isEmpty()) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public List<T> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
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

    public int getColor() {
        return colors.get(0);
    }

    /**
     * The colour of entry index; the colours repeat when there are fewer colours than entries.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /**
     * An empty call keeps the colours there are.
     */
    public void setColors(int... newColors) {
        if (newColors == null || newColors.length == 0) {
            return;
        }
        colors.clear();
        for (int color : newColors) {
            colors.add(color);
        }
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }
}
