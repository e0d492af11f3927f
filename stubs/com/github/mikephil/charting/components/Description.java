// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served here).
package com.github.mikephil.charting.components;

/**
 * Text drawn in the chart's bottom right corner; empty text draws nothing.
 */
public class Description extends ComponentBase {
    /**
     * Empty by default, unlike MPAndroidChart's "Description Label".
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
