package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for TopOn (com.anythink): the SDK's start. Nothing is fetched. init with an app id and an app key
 * starts the SDK; with either empty it stays off, as with the SDK. With the network log on, the result is
 * written to Logcat (tag "anythink"). The channel and sub-channel only label reports, which the stand-in does
 * not send; integration checking looks at the ad networks' adapters, which it does not have. The stand-in's
 * ads (ATInterstitial) do not wait for the start.
 */
public final class ATSDK {
    private static final String TAG = "anythink";
    private static boolean networkLog;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLog = debug;
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }

    public static void init(Context context, String appId, String appKey) {
        boolean started = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        if (networkLog) {
            if (started) Log.i(TAG, "init ok, app id " + appId);
            else Log.e(TAG, "init failed: the app id or app key is empty");
        }
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
