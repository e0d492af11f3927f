package de.selvivo.android.utils;

import java.util.Locale;

/**
 * Formats durations given in seconds, and rounds percentages for display.
 */
public class SecondsUtils {

    /**
     * Hours and minutes, seconds dropped: 5400 gives "01:30", 59 gives "00:00".
     */
    public static String convertSecondsToHhMm(final int seconds) {
        // Hours are padded to two digits but not capped: 360000 gives "100:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /**
     * Minutes and seconds, with the hours in front only when there are any: 754 gives "12:34",
     * 3725 gives "1:02:05".
     */
    public static String convertSecondsToHMmSs(final int seconds) {
        final int hours = seconds / 3600;
        final int minutes = seconds % 3600 / 60;
        final int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        // Under an hour: 59 gives "00:59"; exactly 3600 gives "1:00:00" above.
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * The nearest whole number, halves rounded up: 66.5 gives 67. NaN (0 of 0) gives 0.
     */
    public static int round(final float value) {
        // Halves go towards positive infinity: -0.5 gives 0.
        return Math.round(value);
    }
}
