package de.selvivo.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers for amounts shown or reported to tracking.
 */
public class CalculationUtils {

    /**
     * Rounds half up to the given number of decimal places: 1.905 with 2 places gives 1.91.
     */
    public double roundNumber(final double value, final int places) {
        // valueOf goes through the shortest decimal text, so 1.905 stays 1.905 before rounding;
        // NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
