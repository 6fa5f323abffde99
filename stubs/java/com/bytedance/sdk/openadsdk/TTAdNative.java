package com.bytedance.sdk.openadsdk;

/** Stand-in (CSJ SDK, see TTAdSdk): requests ads. */
public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
