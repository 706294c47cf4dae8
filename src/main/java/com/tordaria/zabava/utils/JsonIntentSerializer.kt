package com.tordaria.zabava.utils

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializer of [Intent]
 * Serialize it to a Json object. Method [serialize] stores every extra of the Intent's bundle
 * together with the name of its class.
 * @see serialize
 */
internal class JsonIntentSerializer<T> : JsonSerializer<T> {

    /**
     * Serialize a [Intent] to a Json object
     * @param src The object that needs to be converted to Json.
     * @param typeOfSrc The actual type (fully genericized version) of the source object.
     * @return A JsonElement containing the Json representation of the src object.
     */
    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Only Intents are handled. Any other T fails this cast with ClassCastException.
        val intent = src as Intent

        val gson = GsonBuilder()
            .addSerializationExclusionStrategy(GsonIntentConverter.getBundleExcludeStrategy())
            .create()
        // Bundle fields are excluded, so this tree has no usable extras yet.
        val jsonIntent = gson.toJsonTree(intent, Intent::class.java)

        // Without an extras bundle no mExtras is written, which the deserializer treats as empty.
        val mapOfExtra = intent.extras ?: return jsonIntent

        val subOutPut = JsonObject()
        for (key in mapOfExtra.keySet()) {
            // Null-valued extras are dropped and don't survive the round trip.
            val value = mapOfExtra.get(key) ?: continue

            val subObject = JsonObject()
            // The runtime class name becomes the key. For example, 42L is written as
            // {"java.lang.Long": 42}, letting the deserializer restore the exact type.
            subObject.add(value::class.java.name, Gson().toJsonTree(value))

            subOutPut.add(key, subObject)
        }
        jsonIntent.asJsonObject.add("mExtras", subOutPut)

        return jsonIntent
    }
}
