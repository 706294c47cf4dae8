/*
 * Wraps one boolean key in SharedPreferences, reading it with a default that is false unless one
 * is given, and removing it through ICleanablePreference.
 */
package ru.rt.video.app.utils.prefs;

import android.content.SharedPreferences;

public class BooleanPreference implements ICleanablePreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences sharedPreferences, String key) {
        this(sharedPreferences, key, false);
    }

    public BooleanPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public final boolean getValue() {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final void clear() {
        // commit, unlike setValue, writes synchronously, so the key is gone from disk on return.
        preferences.edit().remove(key).commit();
    }
}
