/*
 * Stores one Serializable object under a SharedPreferences key as the string ObjectSerializer
 * produces, and decodes it again on every read. Missing, empty or undecodable data reads as the
 * caller's default, and serialization errors are only logged, leaving the stored value as it was.
 */
package ru.rt.video.app.utils.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;

import ru.rt.video.app.utils.ObjectSerializer;

import timber.log.Timber;

public class ObjectPreference<T extends Serializable> implements ICleanablePreference {
    private final SharedPreferences preferences;
    private final String key;

    public ObjectPreference(SharedPreferences sharedPreferences, String key) {
        this.preferences = sharedPreferences;
        this.key = key;
    }

    public final T getOrDefault(T defaultValue) {
        String encodedValue = preferences.getString(key, "");
        if (TextUtils.isEmpty(encodedValue)) {
            return defaultValue;
        }
        try {
            // The cast is unchecked because of erasure, so a stored object of another type fails
            // only where the caller uses it.
            return (T) ObjectSerializer.deserialize(encodedValue);
        } catch (Exception e) {
            Timber.d(e, "deserialization error");
            return defaultValue;
        }
    }

    public boolean hasValue() {
        // True only if the key exists and decodes to a non-null object, so a corrupt value counts
        // as absent.
        return preferences.contains(key) && getValue() != null;
    }

    @Override
    public final void clear() {
        preferences.edit().remove(key).commit();
    }

    public final void setValue(T value) {
        try {
            preferences.edit().putString(key, ObjectSerializer.serialize(value)).apply();
        } catch (Exception e) {
            Timber.d(e, "serialization error");
        }
    }

    public final T getValue() {
        return getOrDefault(null);
    }

    public final void commitValue(T value) {
        try {
            // Same as setValue, but commits synchronously.
            preferences.edit().putString(key, ObjectSerializer.serialize(value)).commit();
        } catch (Exception e) {
            Timber.d(e, "serialization error");
        }
    }

    public final void removeAsync() {
        preferences.edit().remove(key).apply();
    }

    @Override
    public String toString() {
        return "ObjectPreference{" +
                "key='" + key + '\'' +
                "value='" + (hasValue() ? getValue() : "null") +
                '\'' +
                '}';
    }


}
