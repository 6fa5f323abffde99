package com.valmelor.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's plain preferences (only what RequestInterceptor reads and writes: an int by key). */
public final class SharedPrefsHelper {
    private static SharedPrefsHelper instance;
    private final SharedPreferences prefs;

    private SharedPrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper(ContextHolder.getApplication()
                    .getSharedPreferences("app_prefs", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public int getIntPref(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putIntPref(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
