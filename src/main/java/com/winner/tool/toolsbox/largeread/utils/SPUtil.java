/*
 * Thin wrapper over the private "settings" SharedPreferences for reading and writing boolean
 * values.
 */
package com.winner.tool.toolsbox.largeread.utils;

import android.content.*;

public class SPUtil {
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        // Each call builds a new wrapper, and all of them open the same preferences file.
        return new SPUtil(context);
    }

    public SPUtil prefs() {
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
