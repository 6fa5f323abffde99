/*
 * Loads an interstitial ad for a position id, shows it as soon as the SDK reports it received, and
 * reports progress to an InterstitialCallback. loadAd stores the callback, createAd reuses or
 * rebuilds the single UnifiedInterstitialAD held in the fields, and then loadAD is requested. The
 * SDK answers on this object as the listener: onADReceive or onNoAD ends the loading state,
 * onADExposure maps to show and onADClicked to onAdClick. Because the callback field is shared, a
 * later loadAd call replaces the callback that pending events reach.
 */
package com.valmelor.android.ad_api.single.gdt;

import android.app.Activity;

import com.valmelor.android.ad_api.StringDecoder;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通插屏广告：收到广告后直接展示，并通过 {@link InterstitialCallback} 回调加载状态
 */
public class InterstitialAdLoader implements UnifiedInterstitialADListener {

    private static final String defaultKey = StringDecoder.decode("",
            "");
    /**
     * The current ad object; it is null until the first createAd and is replaced whenever a
     * different position id is requested.
     */
    UnifiedInterstitialAD interstitialAd;
    /**
     * Position id the current ad was built for, compared against the requested id in createAd to
     * decide whether the existing object can be reused.
     */
    private String posId = "";
    /**
     * Set on every loadAd and may be null, so each use is null-checked.
     */
    private InterstitialCallback callback;

    //初始化广告view
    private void createAd(String id, Activity activity) {
        // Same position and an existing object: keep it, so repeated loads for one id reuse one ad
        // instead of creating another.
        if (interstitialAd != null && posId.equals(id)) {
            //对象已经存在且广告位相同
            return;
        }
        posId = id;
        // The old ad belongs to a different position, so it is closed and destroyed before the
        // reference is dropped.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, this);
            // Every video event handler is empty, so playback progress and video errors are not
            // reported to the callback.
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            });
        }
    }


    @Override
    public void onADReceive() {
        // end() runs before show(), so the caller leaves its loading state and then the ad is
        // displayed.
        if (callback != null) {
            callback.end();
        }
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load ends the loading state and nothing is shown.
        if (callback != null) {
            callback.end();
        }
        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(adError.getErrorCode())
                .append(StringDecoder.decode("", ""))
                .append(adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {
        // The callback's show() means the ad was actually exposed, not merely received.
        if (callback != null) {
            callback.show();
        }
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            callback.onAdClick();
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }

    /**
     * start() is called before loadAD, and end() arrives later through onADReceive or onNoAD; when
     * no ad object exists, end() is called at once so start() is not left without its matching
     * end().
     */
    public void loadAd(String id, Activity ctx, InterstitialCallback callback) {
        this.callback = callback;
        createAd(id, ctx);
        if (callback != null) {
            callback.start();
        }
        if (interstitialAd != null) {
            interstitialAd.loadAD();
        } else {
            if (callback != null) {
                callback.end();
            }
        }
    }

    /**
     * Contract: start when a load is requested, end when it finishes either way, show on exposure
     * and onAdClick on a click.
     */
    public interface InterstitialCallback {
        void start();

        void show();

        void end();

        void onAdClick();
    }
}
