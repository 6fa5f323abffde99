package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GroMore (com.bytedance.msdk): the SDK's start. Nothing is fetched. initialize with an app id
 * starts the SDK, and its mediation config is then loaded (on the main thread): configLoadSuccess() turns true and
 * each registered GMSettingConfigCallback is called once. With an empty app id the SDK stays off and the config
 * never loads, as with the SDK. Only the first start counts. The stand-in's ads (GMBaseAd) do not wait for it.
 */
public final class GMMediationAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();
    private static String appId;
    private static boolean configLoaded;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
        if (appId != null || TextUtils.isEmpty(config.appId)) return;
        appId = config.appId;
        MAIN.post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (GMSettingConfigCallback callback : callbacks) callback.configLoad();
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) callback.configLoad();
        else waiting.add(callback);
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    /** Banners for a Unity host: there is no Unity here, so nothing to prepare. */
    public static void initUnityForBanner(Activity activity) {
    }
}
