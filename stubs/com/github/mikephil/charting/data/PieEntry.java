// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (not served here).
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value (the entry's y) and the caller's object.
 */
public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
