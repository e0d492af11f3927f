/*
 * Checks the app's date helpers and JSON converters directly, without starting the app. The tests
 * cover string-to-date parsing and formatting, a parse that falls back to the current time,
 * second-to-duration text, time windows whose bounds are exclusive and whose null bounds are open,
 * GmtDateTypeAdapter's two accepted input forms and its error text, and how exam-state codes map
 * to ExamState.
 */
package de.selvivo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import de.selvivo.android.app.core.extentions.SecondsToDurationKt;
import de.selvivo.android.app.core.extentions.ToLongDateFormatKt;
import de.selvivo.android.app.framework.network.converter.GmtDateTypeAdapter;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.service.utils.ExamStateDeserializer;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date and JSON rules that the app's screens and requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    @Test
    public void parsesFormatsAndFallsBackToNow() {
        Date date = ToLongDateFormatKt.toDate("2021-03-04", "yyyy-MM-dd");
        assertEquals("2021-03-04", ToLongDateFormatKt.toSimpleDateFormat(date));
        // Taken before the failing parse, so a fallback at or after it can only be the current
        // time.
        long before = System.currentTimeMillis();
        Date fallback = ToLongDateFormatKt.toDate("not a date", "yyyy-MM-dd");
        assertTrue(fallback.getTime() >= before);
        // 3725 s is 3600 + 120 + 5, so 1 hour, 2 minutes and 5 seconds become "01:02:05".
        assertEquals("01:02:05", SecondsToDurationKt.secondsToDuration(3725));
    }

    @Test
    public void timeWindowBoundsAreExclusiveAndOpenWhenNull() {
        Date start = new Date(1000), inside = new Date(2000), end = new Date(3000);
        assertTrue(ToLongDateFormatKt.withinTimeWindow(inside, start, end));
        // A date equal to either bound counts as outside, so both bounds are exclusive.
        assertFalse(ToLongDateFormatKt.withinTimeWindow(start, start, end));
        assertFalse(ToLongDateFormatKt.withinTimeWindow(end, start, end));
        assertTrue(ToLongDateFormatKt.withinTimeWindow(inside, null, end));
        assertTrue(ToLongDateFormatKt.withinTimeWindow(inside, start, null));
        assertTrue(ToLongDateFormatKt.withinTimeWindow(inside, null, null));
        // Both argument orders give 1000, so minus returns the distance between the dates whatever
        // their order.
        assertEquals(1000L, ToLongDateFormatKt.minus(start, inside));
        assertEquals(1000L, ToLongDateFormatKt.minus(inside, start));
    }

    @Test
    public void gmtAdapterReadsBothFormsAndWritesUtc() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GmtDateTypeAdapter()).create();
        Date full = gson.fromJson("\"1970-01-01 01:00:00\"", Date.class);
        // The full form is read as UTC: one hour after the epoch is 3,600,000 ms, whatever the
        // machine's zone.
        assertEquals(3_600_000L, full.getTime());
        assertEquals("\"1970-01-01 01:00:00\"", gson.toJson(full));
        Date shortForm = gson.fromJson("\"1970-01-02\"", Date.class);
        // The date-only form is read at local midnight, so the expected instant moves with the
        // default zone. At UTC+1 it is 86,400,000 − 3,600,000 = 82,800,000 ms.
        assertEquals(86_400_000L - TimeZone.getDefault().getOffset(86_400_000L), shortForm.getTime());
        try {
            gson.fromJson("\"yesterday\"", Date.class);
            throw new AssertionError("no error for a bad date");
        } catch (JsonParseException expected) {
            // The error message must carry the rejected text.
            assertTrue(expected.getMessage().contains("yesterday"));
        }
    }

    @Test
    public void examStateMatchesItsCodeExactly() {
        ExamStateDeserializer deserializer = new ExamStateDeserializer();
        assertEquals(ExamState.COMPLETED, deserializer.deserialize(new JsonPrimitive("passed"), null, null));
        // The deserializer is case-sensitive, and an unknown code gives null rather than an error.
        assertEquals(null, deserializer.deserialize(new JsonPrimitive("PASSED"), null, null));
        // valueFor accepts the uppercase form that the deserializer rejects.
        assertEquals(ExamState.COMPLETED, ExamState.valueFor("PASSED"));
    }
}
