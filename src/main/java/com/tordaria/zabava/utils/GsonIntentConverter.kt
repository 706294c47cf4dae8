package com.tordaria.zabava.utils

import android.os.Bundle
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Helpers for converting [android.content.Intent] to JSON and vice versa:
 * resolving types of saved extras and getting [ExclusionStrategy] for excluding bundle fields from
 * creating a JSON.
 */
class GsonIntentConverter {
    companion object {
        /**
         * Converts provided class name [data] into [Type]
         * @throws ClassNotFoundException if there is no class with provided name
         */
        internal fun getTypeByClassName(data: String): Type =
            TypeToken.get(Class.forName(data)).type

        /**
         * Skips every field declared as Bundle, so the raw extras bundle stays out of the Gson
         * tree. JsonIntentSerializer writes the extras itself, each with its class name.
         */
        internal fun getBundleExcludeStrategy(): ExclusionStrategy = object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaredClass == Bundle::class.java

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        }
    }

    /**
     * Carries no message. The cause is logged with Timber before this is thrown.
     */
    class ParseIntentException : Exception()
}
