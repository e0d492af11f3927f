// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (not served here).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A view that keeps the data it is given and draws it; subclasses draw their own kind of chart.
 * Without data it writes a short "no data" text. The animation phases run from 0 to 1 and tell
 * the subclass how much of the data to draw.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Recomputes from the data and draws again.
     */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
        setClickable(enabled);
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0, Easing.Linear);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        animate(durationMillisX, durationMillisY, easing);
    }

    /**
     * Runs phaseX over durationX and, when durationY is above 0, phaseY over durationY, both
     * through the easing curve, drawing again on every step.
     */
    private void animate(int durationX, int durationY, Easing.EasingFunction easing) {
        phaseX = 0f;
        if (durationY > 0) {
            phaseY = 0f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            long played = animation.getCurrentPlayTime();
            phaseX = easing.getInterpolation(durationX > 0 ? Math.min(1f, played / (float) durationX) : fraction);
            if (durationY > 0) {
                phaseY = easing.getInterpolation(Math.min(1f, played / (float) durationY));
            }
            if (fraction >= 1f) {
                phaseX = 1f;
                phaseY = 1f;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            // The no-data text goes at the top left here, while MPAndroidChart centres it in the
            // view.
            canvas.drawText("No chart data available.", getPaddingLeft(),
                    getPaddingTop() + textPaint.getTextSize(), textPaint);
            return;
        }
        // The legend is never drawn in this stub, whereas MPAndroidChart draws it when enabled.
        drawData(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            float width = textPaint.measureText(description.getText());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - width,
                    getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
        }
    }

    /**
     * Draws the data, which is not null here.
     */
    protected abstract void drawData(Canvas canvas);
}
