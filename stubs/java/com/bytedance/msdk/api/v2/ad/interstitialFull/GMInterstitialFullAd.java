/*
 * Loads at once and shows a placeholder; the slot is ignored, though the SDK requests by it, and
 * only show, show-fail, click and close reach the listener.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/** Stand-in for GroMore (com.bytedance.msdk): a full-screen interstitial; it behaves as {@link GMBaseAd} says. */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        showFullScreen(activity, new Events() {
            public void shown() {
                listener.onInterstitialFullShow();
            }

            public void clicked() {
                listener.onInterstitialFullClick();
            }

            public void closed() {
                listener.onInterstitialFullClosed();
            }

            public void showFailed(AdError error) {
                listener.onInterstitialFullShowFail(error);
            }
        });
    }
}
