/*
 * Loads at once and shows a placeholder; the slot and its timeout are ignored here, so
 * onAdLoadTimeout and onAdSkip never come, unlike the SDK.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Stand-in for GroMore (com.bytedance.msdk): a splash ad, shown in the container it is given; it behaves as {@link GMBaseAd} says. */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        answerLoad(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        showIn(container, new Events() {
            public void shown() {
                listener.onAdShow();
            }

            public void clicked() {
                listener.onAdClicked();
            }

            public void closed() {
                listener.onAdDismiss();
            }

            public void showFailed(AdError error) {
                listener.onAdShowFail(error);
            }
        });
    }
}
