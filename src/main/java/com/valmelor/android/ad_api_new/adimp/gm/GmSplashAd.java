/*
 * Adapts the mediation SDK's splash ad to the AbstractAdAdapter contract. doLoad creates a
 * GMSplashAd only for an Activity and requests a preloaded, screen-sized splash with sound and a
 * 5000 ms timeout. On success it marks adSdkHolder as loaded; a timeout or failure instead clears
 * the flag and reports an error. showAd clears the given container, attaches the show, click and
 * close callbacks, renders the splash into it and clears the flag. When the splash appears, a
 * base-class timeout starts, and reset cancels it.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

public class GmSplashAd extends AbstractAdAdapter {
    private String logTag = StringDecoder.decode("", "");
    /**
     * SDK load timeout in milliseconds, so 5000 is five seconds; when it runs out, onAdLoadTimeout
     * reports an error.
     */
    private static final int timeoutMs = 5000;
    private GMSplashAd splashAd;

    public GmSplashAd(String placementId) {
        super(placementId);
    }

    @Override
    public boolean shouldSkipLoad() {
        return true;
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    public boolean isCacheValid() {
        return true;
    }

    @Override
    protected void doLoad(Context activity) {

        StringDecoder.decode("", "");
        // The SDK splash needs an Activity; any other Context ends the load with an error before a
        // slot is built.
        if (activity instanceof Activity) {
            splashAd = new GMSplashAd((Activity) activity, getPlacementId());
        } else {
            onAdError(new NAdError(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            return;
        }

        GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1.0F)
                .setBidNotify(true)
                .setTimeOut(timeoutMs);

        if (getParent() != null) {
            builder.setExtraObject(StringDecoder.decode("", ""), getParent());
        }


        splashAd.loadAd(builder.build(), new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {

                StringDecoder.decode("", "");

                adSdkHolder.setLoaded(false);
                // A timeout comes with no SDK error, so an AdError with code 0 is built and sent
                // through the same mapper as real failures.
                onAdError(AdCallbackUtils.AdMapper.toNAdError(new AdError(0, StringDecoder.decode("", ""))));
            }

            @Override
            public void onSplashAdLoadFail(AdError error) {

                new StringBuilder().append(StringDecoder.decode("", "")).append(error.toString());

                adSdkHolder.setLoaded(false);
                onAdError(AdCallbackUtils.AdMapper.toNAdError(error));
            }

            @Override
            public void onSplashAdLoadSuccess() {

                StringDecoder.decode("", "");

                // The flag is set before reportLoadResult, so anything that report triggers
                // already sees isBidding as true.
                adSdkHolder.setLoaded(true);
                reportLoadResult();
            }

        });
    }

    @Override
    public boolean isBidding() {
        // True only for a splash that loaded and has not yet been shown.
        return splashAd != null
                && adSdkHolder.isLoaded();
    }

    @Override
    public void showAd(Activity context, ViewGroup viewContainer, AdSlotParams.AdAdapter adapter) {
        super.showAd(context, viewContainer, adapter);

        if (!isBidding()) {
            return;
        }

        // With no container there is nowhere to render; the loaded flag stays set, so a later call
        // with a container can still show this ad.
        if (viewContainer == null) {
            return;
        }

        // Old content is removed and the container made visible before the splash is placed in it.
        viewContainer.removeAllViews();
        viewContainer.setVisibility(View.VISIBLE);

        StringDecoder.decode("", "");

        if (splashAd == null) {
            return;
        }

        StringDecoder.decode("", "");

        // The listener is attached before showAd, so the first show callback is not missed.
        splashAd.setAdSplashListener(new GMSplashAdListener() {

            @Override
            public void onAdShow() {

                StringDecoder.decode("", "");

                if (splashAd != null) {
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(splashAd.getShowEcpm()));
                    // The base timeout starts only once the splash is actually on screen; reset
                    // cancels it.
                    startTimeout();
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError error) {

                new StringBuilder().append(StringDecoder.decode("", "")).append(error.toString());
                // A failed show, a dismiss and a skip all end in onAdClosed with empty info, so
                // callers see the same closing path however the splash ends.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onAdDismiss() {

                onAdClosed(new NATAdInfo());

            }

            @Override
            public void onAdClicked() {

                if (splashAd != null) {
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(splashAd.getShowEcpm()));
                }
            }

            @Override
            public void onAdSkip() {

                onAdClosed(new NATAdInfo());

            }


        });

        splashAd.showAd(viewContainer);

        if (adSdkHolder == null) {
            return;
        }

        // Clearing the flag makes isBidding false, so the same splash cannot be shown twice
        // without another doLoad.
        adSdkHolder.setLoaded(false);

    }

    @Override
    public void reset() {
        super.reset();
        // The timer started in onAdShow is cancelled after the base reset, so it cannot fire for
        // an adapter that has been reset.
        cancelTimeout();
    }
}
