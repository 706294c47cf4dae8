/*
 * Wraps one string key in SharedPreferences, with a default of null unless one is given; writes
 * use apply, while clear uses a synchronous commit.
 */
package ru.rt.video.app.utils.prefs;

import android.content.SharedPreferences;

public class StringPreference implements ICleanablePreference {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences sharedPreferences, String key) {
        this(sharedPreferences, key, null);
    }

    public StringPreference(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getValue() {
        return preferences.getString(key, defaultValue);
    }

    public final void setValue(String value) {
        // Passing null here removes the key from SharedPreferences.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public final void clear() {
        preferences.edit().remove(key).commit();
    }

    @Override
    public String toString() {
        return "StringPreference{" +
                "key='" + key + '\'' +
                "value='" + (preferences.contains(key) ? getValue() : "null") +
                '\'' +
                '}';
    }

}
