/*
 * Wraps one long preference key; hasValue records whether the key exists only at construction and
 * is never refreshed.
 */
package ru.rt.video.app.utils.prefs

import android.content.SharedPreferences

class LongPreference(
        val preferences: SharedPreferences,
        val key: String
) {
    val defaultValue: Long = 0L

    private val hasValue: Boolean = preferences.contains(key)
}
