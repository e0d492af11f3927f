// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served here).
package com.github.mikephil.charting.components;

/**
 * The chart's legend: one coloured mark per data set label, drawn above the chart when enabled.
 */
public class Legend extends ComponentBase {
}
