package de.selvivo.android.module.lecture.player.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.greenrobot.eventbus.EventBus;

/**
 * Countdown ring of NextLectureView: it shrinks from full to empty over the given seconds, shows
 * the seconds left in its centre and posts a TimerFinishedEvent when it runs out.
 */
public class TimerView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private ValueAnimator animator;
    private float remainingFraction = 1f;
    private int lengthInSeconds;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * Starts the countdown from the full length; a countdown already running is dropped without
     * posting its event.
     */
    public void start(int seconds) {
        cancelAnimator();
        lengthInSeconds = seconds;
        remainingFraction = 1f;

        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remainingFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also ends the animation; only a countdown that ran out posts the event.
                if (!cancelled) {
                    remainingFraction = 0f;
                    invalidate();
                    EventBus.getDefault().post(new TimerFinishedEvent());
                }
            }
        });
        animator.start();
    }

    /**
     * Holds the ring where it is; the next start begins again from the full length.
     */
    public void pause() {
        cancelAnimator();
    }

    /**
     * Drops the countdown and shows the ring full again.
     */
    public void stop() {
        cancelAnimator();
        remainingFraction = 1f;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float inset = progressPaint.getStrokeWidth();
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ringBounds, trackPaint);
        // The arc starts at twelve o'clock and shrinks clockwise as the time runs out.
        canvas.drawArc(ringBounds, -90f, 360f * remainingFraction, false, progressPaint);

        if (lengthInSeconds > 0) {
            int secondsLeft = (int) Math.ceil(remainingFraction * lengthInSeconds);
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(secondsLeft), getWidth() / 2f, baseline, textPaint);
        }
    }
}
