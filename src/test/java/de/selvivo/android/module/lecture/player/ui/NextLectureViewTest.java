/*
 * Drives NextLectureView, the screen shown when a lecture video ends, with a stub controller that
 * records the offsets it is asked to load. showFor builds the view, gives it the controller, then
 * calls init and show; the tests then advance the main looper so the countdown fires. Offset 1
 * stands for the next lecture and -1 for the previous one, because the stub's hasLectureWithOffset
 * answers by the offset's sign.
 */
package de.selvivo.android.module.lecture.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The end-of-video screen: the countdown to the next lecture, pausing it and the last lecture. */
@RunWith(RobolectricTestRunner.class)
public class NextLectureViewTest {

    /**
     * Offsets passed to loadVideoWithOffset, in order. An empty list means no lecture was loaded.
     */
    private final List<Integer> loadedOffsets = new ArrayList<>();
    private NextLectureView view;

    private NextLectureView showFor(boolean hasNext, boolean hasPrevious) {
        view = new NextLectureView(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.AppTheme), null);
        // Starts hidden, so the test can see show make it visible.
        view.setVisibility(View.GONE);
        view.setNextLectureVideoController(new IFinishedVideoController() {
            // Positive offsets ask about the next lecture; zero and negative offsets ask about the
            // previous one.
            @Override public boolean hasLectureWithOffset(int offset) { return offset > 0 ? hasNext : hasPrevious; }
            @Override public void loadVideoWithOffset(int offset) { loadedOffsets.add(offset); }
            @Override public String getVideoUri() { return "file:///no/video.mp4"; }
            @Override public void replay() { }
        });
        view.init();
        view.show();
        return view;
    }

    /**
     * The view may register itself with the default EventBus. Unregistering keeps an old view from
     * receiving events in later tests.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().unregister(view);
        }
    }

    @Test
    public void countdownLoadsTheNextLectureOnce() {
        showFor(true, true);
        assertEquals(View.VISIBLE, view.getVisibility());

        // Seven seconds of looper time let the countdown end, which loads offset 1 and hides the
        // view.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(List.of(1), loadedOffsets);
        assertEquals(View.GONE, view.getVisibility());

        // Pressing skip-next after the countdown has already loaded the next lecture does not load
        // it a second time.
        view.setVisibility(View.VISIBLE);
        view.skipNextButton.performClick();
        assertEquals(List.of(1), loadedOffsets);
    }

    @Test
    public void pausedCountdownLoadsNothing() {
        showFor(true, true);
        // With the timer paused the countdown never loads anything; the play button is offered
        // instead and loads offset 1 when clicked.
        view.pauseTimer();

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        assertEquals(List.of(), loadedOffsets);
        assertEquals(View.VISIBLE, view.playActionButton.getVisibility());
        view.playActionButton.performClick();
        assertEquals(List.of(1), loadedOffsets);
    }

    @Test
    public void lastLectureOffersOnlyReplay() {
        // With no next lecture the countdown loads nothing, and skip-next is disabled. The large
        // replay action replaces the small replay button, and skip-previous still loads offset -1.
        showFor(false, true);

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        assertEquals(List.of(), loadedOffsets);
        assertFalse(view.skipNextButton.isEnabled());
        assertEquals(View.VISIBLE, view.replayActionButton.getVisibility());
        assertEquals(View.GONE, view.replayButton.getVisibility());
        view.skipPreviousButton.performClick();
        assertEquals(List.of(-1), loadedOffsets);
    }
}
