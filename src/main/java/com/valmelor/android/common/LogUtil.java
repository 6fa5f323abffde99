package com.valmelor.android.common;

import android.util.Log;

import org.json.JSONObject;

/** Log output: Logcat cuts a line at about 4000 characters, so long messages go out in pieces. */
public final class LogUtil {
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logLongMessage(String tag, String message) {
        String text = String.valueOf(message);
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }

    public static void logJson(String tag, String title, JSONObject json) {
        logLongMessage(tag, title + json);
    }
}
