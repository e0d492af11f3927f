/*
 * Adds small conversions between Date and String, using locale-dependent long formats for display
 * and fixed US-locale patterns for parsing and ISO-style output. Also adds an absolute time
 * difference and a check for whether a date falls within an optional window.
 */
package de.selvivo.android.app.core.extentions

import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toLongDateFormat(): String = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(this)

fun String.toDate(format: String): Date {
    // Locale.US makes parsing of month and day names independent of the device language.
    val formatter = SimpleDateFormat(format, Locale.US)
    try {
        return formatter.parse(this)
    } catch (e: ParseException) {
        Log.e("parseError", e.localizedMessage)
    }
    // Reached only after a ParseException is logged, so a failed parse returns the current time
    // instead of throwing.
    return Date()
}

fun Date.toSimpleDateFormat(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

fun Date.toFullDateFormat(): String = DateFormat.getDateTimeInstance(
    DateFormat.LONG, DateFormat.LONG, Locale.getDefault()).format(this)

/**
 * Absolute difference in milliseconds, so operand order does not matter: 5000 ms minus 2000 ms and
 * 2000 ms minus 5000 ms both give 3000.
 */
operator fun Date.minus(firstDate: Date) = Math.abs(this.time - firstDate.time)

/**
 * Both bounds are exclusive. A null bound leaves that side open, and two null bounds accept any
 * date.
 */
fun Date.withinTimeWindow(startDate: Date?, endDate: Date?): Boolean =
    (endDate == null && startDate == null)
            || (startDate == null && endDate != null && this.before(endDate))
            || (endDate == null && startDate != null && this.after(startDate))
            || (startDate != null && endDate != null && this.after(startDate) && this.before(endDate))
