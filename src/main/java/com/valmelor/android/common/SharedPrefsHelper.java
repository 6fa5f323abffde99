package com.valmelor.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefKeys;

/**
 * The app's plain preferences: an int by key (RequestInterceptor), and the privacy consent of the first start
 * (needsPrivacyConsent is true until the user agrees; setPrivacyAgreed records the Agree).
 */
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

    public boolean needsPrivacyConsent() {
        return !prefs.getBoolean(PrefKeys.IS_PRIVACY, false);
    }

    public void setPrivacyAgreed() {
        prefs.edit().putBoolean(PrefKeys.IS_PRIVACY, true).apply();
    }
}
