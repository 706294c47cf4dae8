/*
 * Gson deserializer that reads a JSON number of seconds as a Date, scaling it to milliseconds:
 * 1500 becomes Date(1500000).
 */
package ru.rt.video.app.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        val asLong: Long = json.asJsonPrimitive.asLong
        return Date(asLong * 1000)
    }
}
