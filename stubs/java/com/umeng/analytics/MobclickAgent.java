package com.umeng.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (com.umeng.analytics), written from the app's calls. It sends nothing: an event
 * that has a context and an id is written to Logcat (tag "MobclickAgent") where it would have been queued for
 * upload; one without either is dropped, as Umeng drops it. Page collection is taken and collects nothing.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        record(context, eventId, "");
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(context, eventId, label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(context, eventId, String.valueOf(map));
    }

    private static void record(Context context, String eventId, String detail) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            Log.w(TAG, "event dropped: no context or no event id");
            return;
        }
        Log.i(TAG, "event " + eventId + " " + detail);
    }
}
