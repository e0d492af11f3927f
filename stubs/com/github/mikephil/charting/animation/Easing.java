// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (not served here).
package com.github.mikephil.charting.animation;

/**
 * Easing curves for chart animations: each maps the elapsed fraction 0..1 to the drawn fraction.
 */
public final class Easing {

    /**
     * Not a TimeInterpolator, unlike MPAndroidChart.
     */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseOutCubic = input -> {
        float t = input - 1f;
        return t * t * t + 1f;
    };

    private Easing() {
    }
}
