/*
 * Loads at once and shows a placeholder; the slot is ignored, though the SDK builds its request
 * from it, and onAdOpened and onAdLeftApplication never come here.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/** Stand-in for GroMore (com.bytedance.msdk): an interstitial; it behaves as {@link GMBaseAd} says. */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        answerLoad(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        showFullScreen(activity, new Events() {
            public void shown() {
                listener.onInterstitialShow();
            }

            public void clicked() {
                listener.onInterstitialAdClick();
            }

            public void closed() {
                listener.onInterstitialClosed();
            }

            public void showFailed(AdError error) {
                listener.onInterstitialShowFail(error);
            }
        });
    }
}
