/*
 * Reads and writes single values in the private SharedPreferences file
 * "MOVIE_MENTOR_SHARED_PREFS". It picks the typed getter or setter from the runtime type of the
 * value passed, so get and put on the same key must use the same type.
 */
package com.garlelio.seripro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferenceStore<T> {

    private final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public T get(String key, T defaultValue) {
        T result = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
        // The default decides the type. A null default, or a type with no branch such as Double,
        // leaves result null. If the stored value has another type, the typed getter throws
        // ClassCastException; for example, reading a stored Integer with a Long default throws.
        if (defaultValue instanceof Boolean)
            result = (T) (Boolean) sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Set)
            result = (T) sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        else if (defaultValue instanceof String)
            result = (T) sharedPreferences.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Float)
            result = (T) (Float) sharedPreferences.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            result = (T) (Long) sharedPreferences.getLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Integer)
            result = (T) (Integer) sharedPreferences.getInt(key, (Integer) defaultValue);
        return result;
    }

    public void put(String key, T value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE).edit();
        // A null or unsupported value matches no branch, so nothing is written, but apply still
        // runs. apply updates memory at once and saves to disk in the background.
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Set)
            editor.putStringSet(key, (Set) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        editor.apply();
    }

}
