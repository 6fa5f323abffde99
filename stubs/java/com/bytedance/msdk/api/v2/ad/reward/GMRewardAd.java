/*
 * Loads at once and shows a placeholder; the slot is ignored, though the SDK requests by it, and
 * onRewardVerify, onVideoComplete and onSkippedVideo, which the SDK sends as the video plays,
 * never come.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/** Stand-in for GroMore (com.bytedance.msdk): a reward video; it behaves as {@link GMBaseAd} says (the placeholder grants no reward). */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        showFullScreen(activity, new Events() {
            public void shown() {
                listener.onRewardedAdShow();
            }

            public void clicked() {
                listener.onRewardClick();
            }

            public void closed() {
                listener.onRewardedAdClosed();
            }

            public void showFailed(AdError error) {
                listener.onRewardedAdShowFail(error);
            }
        });
    }
}
