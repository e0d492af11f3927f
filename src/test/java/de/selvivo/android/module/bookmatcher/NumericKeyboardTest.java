/*
 * Checks the page-number keyboard on the book-page entry screen by inflating the real layout,
 * wiring the keyboard's listener to a list, tapping keys and comparing the values the listener
 * received. Each tap reports the whole current page, so the list holds one entry per tap.
 */
package de.selvivo.android.module.bookmatcher;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The page entry of the book page screen, as its keyboard is inflated there. */
@RunWith(RobolectricTestRunner.class)
public class NumericKeyboardTest {

    /**
     * One entry per listener call, in call order, so the assertions check both the values and how
     * many taps were reported.
     */
    private final List<Integer> pages = new ArrayList<>();
    private View screen;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        // Inflated without a parent; the tests only look views up and click them.
        screen = LayoutInflater.from(context).inflate(R.layout.activity_enter_book_page, null);
        NumericKeyboard keyboard = screen.findViewById(R.id.numeric_keyboard);
        keyboard.setListener(pages::add);
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        // ButterKnife's click listener lets the next click through only after the main looper ran.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void digitsAreAppendedToThePage() {
        tap(R.id.button4);
        tap(R.id.button0);
        tap(R.id.button2);

        // Each digit shifts the page one place: 4, then 4*10+0 = 40, then 40*10+2 = 402.
        assertEquals(Arrays.asList(4, 40, 402), pages);
    }

    @Test
    public void aDigitThatWouldReachTenThousandIsDropped() {
        tap(R.id.button9);
        tap(R.id.button9);
        tap(R.id.button9);
        tap(R.id.button9);
        tap(R.id.button1);

        // After 9999 the fifth tap would give 9999*10+1 = 99991, so the digit is ignored, yet the
        // listener still reports 9999.
        assertEquals(Arrays.asList(9, 99, 999, 9999, 9999), pages);
    }

    @Test
    public void deleteRemovesTheLastDigitAndStopsAtZero() {
        tap(R.id.button1);
        tap(R.id.button5);
        tap(R.id.delete_container);
        tap(R.id.delete_container);
        tap(R.id.delete_container);

        // Delete drops the last digit, 15 to 1 to 0, and a further delete at zero still reports 0.
        assertEquals(Arrays.asList(1, 15, 1, 0, 0), pages);
    }
}
