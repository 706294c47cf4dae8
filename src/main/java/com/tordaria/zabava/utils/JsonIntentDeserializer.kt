package com.tordaria.zabava.utils

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import ru.rt.video.app.ext.content.withArguments
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Deserializer of [Intent]
 * Deserialize and parse it extras to the types saved with them, like [Integer], [Long], [Boolean] etc.
 * @see deserialize
 */
internal class JsonIntentDeserializer<T> : JsonDeserializer<T> {

    /**
     * Deserializes JSON into [Intent]
     * @param json The JSON data being deserialized
     * @return A deserialized intent
     * @throws ParseIntentException if can't parse the Intent
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T? =
        deserializeIntent(json) as T?

    /**
     * Deserialize [Intent] item from [json]
     * Deserialize and parse Intent extras to the types saved with them, like [Integer], [Long], [Boolean] etc.
     * @param json The JSON tree for deserializing
     * @return A deserialized intent
     * @throws ParseIntentException if can't parse the Intent
     */
    private fun deserializeIntent(json: JsonElement): Intent? {
        val intent: Intent

        try {
            // Plain Gson reads the Intent fields. The typed extras are rebuilt separately below.
            intent = Gson().fromJson(json, Intent::class.java)
        } catch (exception: RuntimeException) {
            // Reached only when parsing fails. The component class name is read just for the log
            // line.
            val componentJson = json.asJsonObject["mComponent"]
            val className = componentJson?.takeIf { it.isJsonObject }?.asJsonObject?.get("mClass")
                ?.takeIf { it.isJsonPrimitive }?.asString
            Timber.e(exception, "Can't parse saved Intent. Class $className")
            throw GsonIntentConverter.ParseIntentException()
        }

        val jsonObject = json.asJsonObject
        val mExtras = jsonObject["mExtras"]


        // Expected mExtras shape as written by JsonIntentSerializer: key to one-entry map of class
        // name to value, e.g. "id": {"java.lang.Long": 42}.
        val mType = object : TypeToken<HashMap<String, HashMap<String, JsonElement>>>() {}
        val extras = Gson().fromJson<HashMap<String, HashMap<String, JsonElement>>>(mExtras, mType.type)

        // An absent or empty mExtras returns the Intent exactly as Gson read it.
        if (extras == null || extras.isEmpty()) {
            return intent
        }

        val extrasList = ArrayList<Pair<String, Any?>>()
        for (entry in extras) {
            val (key, valueMap) = entry
            // Each extra holds a single entry keyed by its class name, and only the first entry is
            // read.
            val extraData = valueMap.entries.first()
            // The stored class name is the Gson target type, so a Long comes back as Long rather
            // than Gson's default Double.
            try {
                extrasList.add(
                    Pair(
                        key,
                        Gson().fromJson<Any>(
                            extraData.value,
                            GsonIntentConverter.getTypeByClassName(extraData.key)
                        )
                    )
                )
            } catch (exception: Exception) {
                // The stored class name is logged as is, since it may not resolve to a type.
                Timber.e(
                    exception,
                    "Can't parse saved Intent extra. Extra key: $key. Extra type " +
                        extraData.key
                )
                // One unreadable extra fails the whole Intent, and no partial Intent is returned.
                throw GsonIntentConverter.ParseIntentException()
            }
        }

        return intent.withArguments(*extrasList.toTypedArray())
    }
}
