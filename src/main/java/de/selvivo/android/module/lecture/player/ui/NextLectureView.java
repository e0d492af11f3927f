/*
 * An end-of-video screen with replay, previous-lecture and next-lecture buttons and a countdown
 * that loads the next lecture on its own. setNextLectureVideoController must come first; init then
 * asks the controller whether lectures exist at offsets +1 and -1, sets up the buttons and loads a
 * thumbnail background off the main thread. show starts a TimerView countdown when there is a next
 * lecture, and a TimerFinishedEvent received over EventBus loads it. isLoadedNextVideo limits
 * loading to once per view. hide and showOnResume record and restore whether the countdown should
 * start again.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NextLectureView extends RelativeLayout {
    public static final String LOG_TAG = NextLectureView.class.getSimpleName();

    /**
     * Number of seconds passed to every timerView.start call, so a restarted countdown always
     * begins from this full length.
     */
    private static final int TIMER_LENGTH_IN_SECONDS = 6;

    @BindView(R.id.action_replay)
    ImageView replayButton;
    @BindView(R.id.action_replay_no_timer)
    ImageView replayActionButton;
    @BindView(R.id.skip_previous)
    ImageView skipPreviousButton;
    @BindView(R.id.skip_next)
    ImageView skipNextButton;
    @BindView(R.id.play_next_lecture)
    ImageView playActionButton;
    @BindView(R.id.pause_timer)
    ImageView pauseActionButton;
    @BindView(R.id.view_image_background)
    ImageView backgroundImageView;

    @BindView(R.id.timer)
    TimerView timerView;

    IFinishedVideoController finishedVideoController;
    /**
     * Cached by init; it decides whether show starts the countdown and whether the pause button
     * does anything.
     */
    private boolean hasNextLecture;
    /**
     * Once true, no further lecture is loaded and onAttachedToWindow no longer registers for timer
     * events.
     */
    private boolean isLoadedNextVideo;
    /**
     * Set by hide to true when the replay-without-timer button is hidden, which init leaves so
     * only when a next lecture exists.
     */
    private boolean shouldTimerResume;

    public NextLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_next_lecture, this, true);
        ButterKnife.bind(this, rootView);

        // Registered in the constructor and again on re-attach until a video is loaded; loading any
        // video or detaching unregisters it, so this view handles at most one timer event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if a subscriber is registered twice, hence the isRegistered check; after
        // a load the view stays unregistered.
        if (!isLoadedNextVideo && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setNextLectureVideoController(IFinishedVideoController finishedVideoController) {
        this.finishedVideoController = finishedVideoController;
    }

    public void init() {
        // Throws if no controller has been set yet. The answer is read once here and not refreshed
        // later.
        hasNextLecture = finishedVideoController.hasLectureWithOffset(1);
        initActionButtons();
        initBackground();
    }

    public void show() {
        Log.d("http", "Show NEXT lecture video" );
        // Calling show again while visible changes nothing, and the countdown neither restarts
        // while running nor starts when there is no next lecture.
        if (!isVisible()) {
            setVisibility(View.VISIBLE);

            if (!timerView.isRunning() && hasNextLecture) {
                timerView.start(TIMER_LENGTH_IN_SECONDS);
            }
        }
    }

    public void showOnResume() {
        Log.d("http", "Show on resume NEXT lecture video" );
        // Becomes visible even if it already was. A countdown that should resume starts over from
        // the full length, and the button pair goes back to its paused-timer look.
        setVisibility(View.VISIBLE);

        if (shouldTimerResume) {
            timerView.start(TIMER_LENGTH_IN_SECONDS);
            playActionButton.setVisibility(View.GONE);
            pauseActionButton.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        // Clicking pause stops the countdown and swaps in the play button, but only when a next
        // lecture exists; the view's visibility is not changed.
        pauseActionButton.performClick();
        shouldTimerResume = replayActionButton.getVisibility() == View.GONE;
    }

    public void pauseTimer() {
        pauseActionButton.performClick();
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void stop() {
        setVisibility(View.GONE);
        timerView.stop();
    }

    private void initBackground() {
        // The thumbnail is fetched on a background thread from the controller's video URI and set
        // on the background image when it is ready.
        new LoadVideoThumbnail().execute(finishedVideoController.getVideoUri());
    }

    private void initActionButtons() {
        skipNextButton.setOnClickListener(v -> loadNextVideoByOffset(1));
        skipPreviousButton.setOnClickListener(v -> loadNextVideoByOffset(-1));

        // Pausing turns the countdown into a play button, and tapping that loads the next lecture
        // at once rather than resuming the timer.
        pauseActionButton.setOnClickListener(v -> {
            if (hasNextLecture) {
                playActionButton.setVisibility(VISIBLE);
                pauseActionButton.setVisibility(GONE);
                timerView.pause();
            }
        });

        playActionButton.setOnClickListener(v -> loadNextVideoByOffset(1));

        // Starting state while the countdown runs: pause is shown and play is hidden.
        pauseActionButton.setVisibility(VISIBLE);
        playActionButton.setVisibility(GONE);

        // With no next lecture the skip-next button is greyed out and disabled, both countdown
        // buttons are hidden, and the replay button without a timer takes the place of the timed
        // one.
        if (!hasNextLecture) {
            skipNextButton.setEnabled(false);
            skipNextButton.setColorFilter(getResources().getColor(R.color.raccoon_600));
            skipNextButton.setBackground(null);
            playActionButton.setVisibility(GONE);
            pauseActionButton.setVisibility(GONE);
            replayActionButton.setVisibility(VISIBLE);
            replayButton.setVisibility(GONE);
        }

        boolean hasPreviousLecture = finishedVideoController.hasLectureWithOffset(-1);
        if (!hasPreviousLecture) {
            skipPreviousButton.setEnabled(false);
            skipPreviousButton.setColorFilter(getResources().getColor(R.color.raccoon_600));
            skipPreviousButton.setBackground(null);
        }

        // Repeats the hiding of play when neither neighbour exists; the no-next branch above has
        // already hidden it.
        if (!hasNextLecture && !hasPreviousLecture) {
            playActionButton.setVisibility(GONE);
        }

        // Replay hides this screen and stops the countdown, so no timer event can load another
        // lecture while the video replays.
        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishedVideoController.replay();
                setVisibility(GONE);
                timerView.stop();
            }
        });

        replayActionButton.setOnClickListener(v -> {
            finishedVideoController.replay();
            setVisibility(GONE);
            timerView.stop();
        });
    }

    private void loadNextVideoByOffset(int offset) {
        // Loading runs only once and only while visible, so a timer event arriving after the view
        // is hidden is ignored.
        if (!isLoadedNextVideo && isVisible()) {
            setVisibility(GONE);
            isLoadedNextVideo = true;

            // Unregistering before loading stops any later timer event from reaching this view.
            EventBus.getDefault().unregister(NextLectureView.this);

            finishedVideoController.loadVideoWithOffset(offset);
            timerView.stop();
        }
    }

    /**
     * Called by EventBus when a TimerFinishedEvent is posted; it goes through the same once-only
     * and visibility checks as the skip-next button.
     */
    @Subscribe
    public void onTimerFinishedEvent(TimerFinishedEvent timerFinishedEvent) {
        Log.d(LOG_TAG, "Timer finished. Load next video.");
        loadNextVideoByOffset(1);
    }

    private class LoadVideoThumbnail extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap result = null;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(params[0], new HashMap<>());
                // A negative time lets the retriever return any representative frame, with the
                // nearest sync frame chosen. On failure the result stays null and the error is
                // only logged.
                result = mediaMetadataRetriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException ex) {
                Log.d(LOG_TAG, "", ex);
            } finally {
                try {
                    // release runs in finally so the retriever is freed whether or not a frame was
                    // found; errors from release are logged as well.
                    mediaMetadataRetriever.release();
                } catch (RuntimeException | IOException ex) {
                    Log.d(LOG_TAG, "", ex);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, after a failed extraction, clears the background image.
            backgroundImageView.setImageBitmap(bitmap);
        }
    }
}
