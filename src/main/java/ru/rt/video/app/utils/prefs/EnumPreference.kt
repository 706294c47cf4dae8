/*
 * Keeps an enum in SharedPreferences as its ordinal under one key, so reordering the enum's
 * constants changes what saved values decode to.
 */
package ru.rt.video.app.utils.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

class EnumPreference(
        private val preferences: SharedPreferences,
        private val key: String
) : ICleanablePreference {

    private fun <T : Enum<T>> getEnumConstant(clazz: Class<T>, value: Int): T? = clazz.enumConstants.getOrNull(value)

    /**
     * A missing key reads as -1, and getOrNull turns -1, or an ordinal past the last constant,
     * into the default.
     */
    fun <T : Enum<T>> getEnum(clazz: Class<T>, defaultValue: T): T =
            getEnumConstant(clazz, preferences.getInt(key, -1)) ?: defaultValue

    fun <T : Enum<T>> putEnum(value: T) {
        preferences.edit().putInt(key, value.ordinal).apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        preferences.edit().remove(key).commit()
    }

    override fun toString(): String {
        return "ObjectPreference{key='$key'}"
    }
}
