// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served here).
package com.github.mikephil.charting.components;

/**
 * A vertical axis, on the left or the right of the plot.
 */
public class YAxis extends AxisBase {
}
