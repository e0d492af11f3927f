// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its points, each point as a ring, scaled into the view
 * between the smallest and largest x and y of the data, with an x axis and a left and right y
 * axis. The x animation phase decides how much of each line is drawn.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Starts as true here, whereas MPAndroidChart draws no grid background until it is turned on.
     */
    private boolean drawGridBackground = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * No legend is drawn here, although the chart holds one; MPAndroidChart draws the legend of an
     * enabled chart that has data.
     */
    @Override
    protected void drawData(Canvas canvas) {
        LineData data = getData();
        float density = getResources().getDisplayMetrics().density;
        float labelSpace = textPaint.getTextSize() * 1.5f;
        // The left margin for labels is the width of a fixed sample text, not the width of the
        // labels actually written, as MPAndroidChart measures them.
        float labelWidth = axisLeft.isEnabled() ? textPaint.measureText("00 h 00 min ") : 0f;

        float left = getPaddingLeft() + labelWidth;
        float right = getWidth() - getPaddingRight() - 8f * density;
        float top = getPaddingTop() + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelSpace : 8f * density);
        float bottom = getHeight() - getPaddingBottom() - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace : 8f * density);
        if (right <= left || bottom <= top) {
            return;
        }

        float xMin = data.getXMin();
        float xMax = data.getXMax();
        // A set axis minimum can only lower the range here, so a minimum above the data is
        // ignored; MPAndroidChart uses the set minimum as given.
        float yMin = axisLeft.hasAxisMinimum() ? Math.min(axisLeft.getAxisMinimum(), data.getYMin()) : data.getYMin();
        float yMax = data.getYMax();
        float xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        float yRange = yMax - yMin == 0f ? 1f : yMax - yMin;

        if (drawGridBackground) {
            canvas.drawRect(left, top, right, bottom, gridBackgroundPaint);
        }

        if (xAxis.isEnabled()) {
            float axisY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(left, axisY, right, axisY, axisPaint);
            }
            if (!data.isEmpty()) {
                float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + labelSpace : top - textPaint.descent();
                int steps = Math.max(1, Math.min(5, (int) Math.ceil(xRange)));
                for (int i = 0; i <= steps; i++) {
                    float value = xMin + xRange * i / steps;
                    if (xAxis.isGranularityEnabled()) {
                        value = Math.round(value);
                    }
                    String label = xAxis.getValueFormatter().getFormattedValue(value);
                    float x = left + (value - xMin) / xRange * (right - left) - textPaint.measureText(label) / 2f;
                    canvas.drawText(label, x, labelY, textPaint);
                }
            }
        }
        // Both y axes share one range from the left axis and the data, and each writes only its
        // lowest and highest value; MPAndroidChart scales each axis on its own and labels several
        // steps.
        drawYAxis(canvas, axisLeft, left, top, bottom, yMin, yMax, true, data.isEmpty());
        drawYAxis(canvas, axisRight, right, top, bottom, yMin, yMax, false, data.isEmpty());

        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            // The x phase decides how many of the points are drawn.
            int drawn = (int) Math.ceil(count * phaseX);
            if (drawn == 0) {
                continue;
            }
            Path path = new Path();
            float[] xs = new float[drawn];
            float[] ys = new float[drawn];
            for (int i = 0; i < drawn; i++) {
                Entry entry = set.getEntryForIndex(i);
                xs[i] = left + (entry.getX() - xMin) / xRange * (right - left);
                ys[i] = bottom - (entry.getY() - yMin) * phaseY / yRange * (bottom - top);
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);

            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < drawn; i++) {
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() * density, linePaint);
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], set.getCircleHoleRadius() * density, linePaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getY()), xs[i],
                            ys[i] - set.getCircleRadius() * density - textPaint.descent(), textPaint);
                }
            }
        }
    }

    /**
     * Draws an enabled y axis at x with its lowest and highest value written beside it, and dashed
     * grid lines at both when the axis asks for them.
     */
    private void drawYAxis(Canvas canvas, YAxis axis, float x, float top, float bottom,
                           float yMin, float yMax, boolean labelsLeft, boolean empty) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, top, x, bottom, axisPaint);
        }
        if (axis.isDrawGridLinesEnabled()) {
            Paint gridPaint = new Paint(axisPaint);
            float[] dash = axis.getGridDashIntervals();
            if (dash != null) {
                gridPaint.setPathEffect(new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
            }
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, gridPaint);
        }
        if (empty) {
            return;
        }
        String minLabel = axis.getValueFormatter().getFormattedValue(yMin);
        String maxLabel = axis.getValueFormatter().getFormattedValue(yMax);
        float minX = labelsLeft ? x - textPaint.measureText(minLabel) : x;
        float maxX = labelsLeft ? x - textPaint.measureText(maxLabel) : x;
        canvas.drawText(minLabel, minX, bottom, textPaint);
        canvas.drawText(maxLabel, maxX, top + textPaint.getTextSize(), textPaint);
    }
}
