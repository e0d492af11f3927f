package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Countdown ring of NextLectureView, drawn around its pause and play buttons: it shrinks from full
 * to empty over the given seconds and posts a TimerFinishedEvent when it runs out.
 */
public class TimerView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    /**
     * About 25 redraws a second. The fraction is recomputed from the clock on each tick, so late
     * ticks don't slow the countdown.
     */
    private static final long FRAME_MILLIS = 40;

    // A handler of its own, so the countdown also runs while the view is not attached.
    private final Handler handler = new Handler(Looper.getMainLooper());

    private float remainingFraction = 1f;
    private int lengthInSeconds;
    private long startedAt;
    private boolean running;

    /**
     * Redraws the ring each frame from the time elapsed since start, and posts the event once the
     * time is up.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: 10 seconds is 10000 ms; 2500 ms in, 1 - 0.25 = 0.75 of the ring is left.
            long lengthMillis = lengthInSeconds * 1000L;
            // uptimeMillis is the same clock postDelayed uses, so elapsed time and tick scheduling
            // agree.
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            // A length of zero or less ends on the first tick with an empty ring.
            remainingFraction = lengthMillis > 0 ? Math.max(0f, 1f - (float) elapsed / lengthMillis) : 0f;
            invalidate();
            if (remainingFraction > 0f) {
                handler.postDelayed(this, FRAME_MILLIS);
            } else {
                // running is cleared before posting, so a subscriber that calls start again keeps
                // its new countdown running.
                running = false;
                EventBus.getDefault().post(new TimerFinishedEvent());
            }
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // 4 dp in pixels; at density 2, for example, the stroke is 8 px.
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * Starts the countdown from the full length; a countdown already running is dropped without
     * posting its event.
     */
    public void start(int seconds) {
        // Removing the pending tick first keeps a single tick loop alive.
        handler.removeCallbacks(tick);
        lengthInSeconds = seconds;
        remainingFraction = 1f;
        startedAt = SystemClock.uptimeMillis();
        running = true;
        handler.postDelayed(tick, FRAME_MILLIS);
        invalidate();
    }

    /**
     * Holds the ring where it is; the next start begins again from the full length.
     */
    public void pause() {
        handler.removeCallbacks(tick);
        running = false;
    }

    /**
     * Drops the countdown and shows the ring full again.
     */
    public void stop() {
        pause();
        remainingFraction = 1f;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by the stroke width keeps the stroke, which is drawn centered on the oval,
        // from being clipped at the view's edge.
        float inset = progressPaint.getStrokeWidth();
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ringBounds, trackPaint);
        // The arc starts at twelve o'clock and shrinks clockwise as the time runs out.
        canvas.drawArc(ringBounds, -90f, 360f * remainingFraction, false, progressPaint);
    }
}
