// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served here).
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label; subclasses override getFormattedValue.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
