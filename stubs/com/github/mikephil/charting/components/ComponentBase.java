// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (not served here).
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off; a disabled part is not drawn.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
