/*
 * Wraps one int key in SharedPreferences: getValue returns the stored int or the given default,
 * and setValue saves through apply, which persists in the background.
 */
package ru.rt.video.app.utils.prefs;

import android.content.SharedPreferences;

public class IntegerPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntegerPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final int getValue() {
        return preferences.getInt(key, defaultValue);
    }

    public final void setValue(int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
