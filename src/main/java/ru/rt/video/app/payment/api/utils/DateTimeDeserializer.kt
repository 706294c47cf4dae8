/*
 * Turns JSON date strings into Date for the bank API's Gson, returning null instead of throwing
 * when a string does not match.
 */
package ru.rt.video.app.payment.api.utils

import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeDeserializer : JsonDeserializer<Date> {

    companion object {

        private fun parseDate(json: JsonElement): Date? {
            val rawString = json.asString
            // Expects seconds plus an explicit offset after the date part, e.g. T12:30:00+03:00 or
            // T12:30:00Z. A new formatter per call keeps SimpleDateFormat's mutable parsing state
            // from being shared between calls.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            var date: Date? = null
            try {
                date = format.parse(rawString)
            } catch (ex: ParseException) {
                System.err.println("Failed to parse Date due to:")
            }
            return date
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        return parseDate(json)
    }
}
