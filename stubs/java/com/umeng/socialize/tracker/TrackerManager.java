package com.umeng.socialize.tracker;

import android.content.Context;

/**
 * Stand-in for Umeng's tracker (com.umeng.socialize.tracker), written from the app's call. The UMID is handed
 * out by Umeng's server, which the stand-in never reaches, so there is none: null.
 */
public class TrackerManager {
    public static String getUMID(Context context) {
        return null;
    }
}
