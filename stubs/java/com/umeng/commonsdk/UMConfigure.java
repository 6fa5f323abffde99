package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for Umeng's common SDK (com.umeng.commonsdk), written from the app's calls. init starts the SDK
 * (isInit) only with an app key, as Umeng does; the app's key is hidden (""), so it stays off (README).
 * There is no device-id service (OAID) here: getOaid answers "" on the main thread. The stand-in keeps no log
 * switch of its own and needs nothing from preInit.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = context != null && !TextUtils.isEmpty(appKey);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }
}
