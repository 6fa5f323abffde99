/*
 * Loads at once and shows a placeholder; the slot is ignored, though the SDK requests by it, and
 * onVideoComplete, onVideoError and onSkippedVideo never come here.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Stand-in for GroMore (com.bytedance.msdk): a full-screen video; it behaves as {@link GMBaseAd} says. */
public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        showFullScreen(activity, new Events() {
            public void shown() {
                listener.onFullVideoAdShow();
            }

            public void clicked() {
                listener.onFullVideoAdClick();
            }

            public void closed() {
                listener.onFullVideoAdClosed();
            }

            public void showFailed(AdError error) {
                listener.onFullVideoAdShowFail(error);
            }
        });
    }
}
