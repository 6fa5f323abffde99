package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), written from the app's calls; nothing is
 * fetched. It decides as an ad server would with the ids it is given:
 * - init with an app id starts the SDK (success); with an empty one it fails (fail) and the SDK stays off.
 * - a splash request loads only when the SDK was started and the slot names a code id; otherwise onError.
 *   The app's CSJ ids are hidden ("") unless the launch config supplies them, so as the tree stands the
 *   splash request ends in onError and the app goes on (README, "Where hidden strings stop a job").
 *   A request not answered within its timeout ends in onTimeout instead. Nothing is fetched, so an answer takes
 *   no time: only a test that sets loadMillis (a stand-in switch, no SDK member) makes a load outlast it.
 * - a loaded splash ad (TTSplashAd) is a placeholder view, a solid block with the word "AD": onAdShow when it
 *   is shown, onAdTimeOver after a 3 s countdown, onAdSkip when the user taps it; it ends once.
 * Callbacks come on the main thread. updateAdConfig is taken and has nothing to change here.
 */
public final class TTAdSdk {
    static final int ERROR_NOT_STARTED = 4000;
    static final int ERROR_NO_CODE_ID = 4001;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static String appId;
    /** Stand-in switch for tests: how long a splash load takes (0: nothing is fetched). */
    public static long loadMillis;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        appId = TextUtils.isEmpty(config.appId) ? null : config.appId;
        final boolean started = appId != null;
        MAIN.post(() -> {
            if (callback == null) return;
            if (started) callback.success();
            else callback.fail(ERROR_NOT_STARTED, "app id is empty");
        });
    }

    public static TTAdManager getAdManager() {
        return SplashLoader::new;
    }

    public static void updateAdConfig(TTAdConfig config) {
    }
}
