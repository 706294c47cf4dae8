/*
 * Gson adapter that writes a Boolean as the number 1 or 0 and reads it back the same way.
 */
package ru.rt.video.app.api.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanSerializer : JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    override fun serialize(src: Boolean, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(if (src) 1 else 0)

    /**
     * A null element gives false, and so does any number other than 1, such as 0 or 2.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean =
        json != null && json.asInt == 1
}
