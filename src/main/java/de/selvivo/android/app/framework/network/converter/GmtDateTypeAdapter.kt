/*
 * Converts dates to and from JSON strings with Gson. Serializing always writes the full date-time
 * pattern in UTC. Deserializing picks the full or the date-only pattern by the string's length.
 * Both formatters are shared, so each use locks on the full-date formatter.
 */
package de.selvivo.android.app.framework.network.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GmtDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    val SHORT_DATE_FORMAT = "yyyy-MM-dd"

    private val dateFormat: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)

    private val shortDateFormat: DateFormat = SimpleDateFormat(SHORT_DATE_FORMAT, Locale.US)

    init {
        // Only the full format is set to UTC; the date-only format keeps the default time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Throws(JsonSyntaxException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): Date {
        try {
            synchronized(dateFormat) {
                // A 19-character value, matching the pattern's length, uses the full format; any
                // other length, such as a 10-character date, uses the short one.
                return if (jsonElement.asString.length == DATE_FORMAT.length) {
                    dateFormat.parse(jsonElement.asString)
                } else {
                    shortDateFormat.parse(jsonElement.asString)
                }
            }
        } catch (e: ParseException) {
            throw JsonSyntaxException(jsonElement.asString, e)
        }

    }

    override fun serialize(
        date: Date?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = synchronized(dateFormat) {
        JsonPrimitive(dateFormat.format(date))
    }
}
