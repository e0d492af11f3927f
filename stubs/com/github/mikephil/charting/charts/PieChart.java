// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws the slices of its data set as a pie from the top clockwise, each slice as large as its
 * share of the sum, in the colours of the set. A hole in the middle turns the pie into a ring.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawEntryLabels = true;
    private Object[] highlighted;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PieChart(Context context) {
        super(context);
        holePaint.setColor(Color.WHITE);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holePaint.setColor(Color.WHITE);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /**
     * The hole's radius in percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /**
     * The half transparent circle around the hole, in percent of the pie's radius.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /**
     * Keeps the given values as the highlighted ones; null or empty clears them.
     */
    public void highlightValues(Object[] highlights) {
        // Highlights are kept but never drawn here. MPAndroidChart draws highlighted slices pushed
        // outward.
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieData data = getData();
        float sum = data.getYValueSum();
        if (data.getDataSetCount() == 0 || sum <= 0f) {
            return;
        }
        PieDataSet set = data.getDataSetByIndex(0);

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = -90f;
        float total = 360f * phaseX;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * total * phaseY;
            float drawn = Math.max(0f, sweep - set.getSliceSpace());
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, drawn, true, slicePaint);
            // Entry labels here write the entry's value. In MPAndroidChart they write the entry's
            // label, and values are drawn on their own.
            if (drawEntryLabels && drawn > 0f) {
                double middle = Math.toRadians(angle + drawn / 2f);
                String label = String.valueOf(entry.getValue());
                canvas.drawText(label,
                        cx + (float) Math.cos(middle) * radius * 0.7f - textPaint.measureText(label) / 2f,
                        cy + (float) Math.sin(middle) * radius * 0.7f, textPaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            holePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, holePaint);
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }
    }
}
