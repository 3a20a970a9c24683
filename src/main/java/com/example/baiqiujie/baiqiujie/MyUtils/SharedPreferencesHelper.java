/*
 * Typed wrapper over one private SharedPreferences file. put picks the editor method from the
 * value's runtime class, and getSharedPreference picks the getter from the default's class, so a
 * key must be read with a default of the same type it was stored with.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its String.valueOf text; null becomes
            // the string "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background and returns at once, while the new values are
        // visible to readers straight away.
        editor.apply();
    }

    /** The stored value, read as the type of the default. */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // A String or null default reads a string; reading a key stored as an Integer with a
        // String default throws ClassCastException.
        return sharedPreferences.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
