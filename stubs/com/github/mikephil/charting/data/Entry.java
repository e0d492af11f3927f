// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not served here).
package com.github.mikephil.charting.data;

/**
 * One point of a data set: x and y, plus any object the caller hangs on it.
 */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

}
