/*
 * Converts date strings between server patterns and locale-dependent display text, and measures
 * gaps in whole days. Each parsing method builds a new SimpleDateFormat per call and returns null
 * when the text does not match, so callers must check for null. getDueDateFormat chains the
 * timestamp parser and the short display formatter into a localized due-date label.
 */
package de.selvivo.android.utils;

import android.content.Context;

import de.selvivo.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * The XXX zone pattern accepts offsets written with a colon, such as +02:00, on Android and on
     * the JVM alike (the JVM's ZZZZZ does not).
     */
    public static String DD_MM_YYYY_HHmm_SSSZZZZZ_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static String YYMMDD_DATE_FORMAT = "yyyyMMdd";
    public static String YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Same pattern as YYYY_MM_DD_DATE_FORMAT. The date-only parsers below use this one.
     */
    public static String YY_MM_DD_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Parses yyyy-MM-dd text in US locale and re-formats it as a LONG date in the device locale.
     * parse reads only a leading match, so trailing text such as a time part is ignored. A
     * non-matching string yields null.
     */
    public static String getMMDDYYYYByDate(String dueDateDD_MM_YYYY) {
        SimpleDateFormat fromServerUTCFmt = new SimpleDateFormat(YY_MM_DD_DATE_FORMAT, Locale.US);
        String fmtDate = null;
        Date dueDate = null;

        try {
            dueDate = fromServerUTCFmt.parse(dueDateDD_MM_YYYY);
            fmtDate = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmtDate;
    }

    /**
     * The offset in the text fixes the instant, but the result is shown in the device's default
     * time zone. The displayed hour can therefore differ from the one in the string. Returns null
     * on a parse failure.
     */
    public static String getMMDDYYYYHHMMXXXByDate(String dueDateDD_MM_YYYY) {
        SimpleDateFormat fromServerUTCFmt = new SimpleDateFormat(DD_MM_YYYY_HHmm_SSSZZZZZ_DATE_FORMAT, Locale.getDefault());
        String fmtDate = null;
        Date dueDate = null;

        try {
            dueDate = fromServerUTCFmt.parse(dueDateDD_MM_YYYY);
            fmtDate = formatDateTimeShort(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fmtDate;
    }

    /**
     * MEDIUM date with SHORT time, both in the default locale.
     */
    public static String formatDateTimeShort(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }

    /**
     * Same parse as getMMDDYYYYByDate, but returns the Date at midnight in the default time zone,
     * or null.
     */
    public static Date getMMDDYYYYDate(String dueDateDD_MM_YYYY) {
        SimpleDateFormat fromServerUTCFmt = new SimpleDateFormat(YY_MM_DD_DATE_FORMAT, Locale.US);
        Date dueDate = null;

        try {
            dueDate = fromServerUTCFmt.parse(dueDateDD_MM_YYYY);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dueDate;
    }

    /**
     * The result is positive when d2 is later. TimeUnit.convert truncates toward zero, so 47 hours
     * gives 1 and minus 47 hours gives -1.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Takes epoch milliseconds. Returns true only from 31 whole days back, since 30 days plus some
     * hours still counts as 30.
     */
    static boolean isMoreThanMonthAgo(Long date) {
        Date d1 = new Date(date);
        Date d2 = new Date();
        long days = getDifferenceDays(d1, d2);
        return days > 30;
    }

    /**
     * Returns null for null input or an unparsable timestamp. Otherwise it inserts the formatted
     * date into the label_due string via String.format.
     */
    public static String getDueDateFormat(Context context, String dueDate) {
        if (dueDate == null) return null;
        String formatedDate = getMMDDYYYYHHMMXXXByDate(dueDate);
        if (formatedDate == null) return null;

        String formattedDueDate = String.format(
                context.getString(R.string.label_due),
                formatedDate);
        return formattedDueDate;
    }
}
