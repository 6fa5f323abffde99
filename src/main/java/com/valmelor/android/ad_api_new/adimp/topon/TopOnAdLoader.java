/*
 * Wraps one TopOn interstitial. doLoad builds a fresh ATInterstitial and loads it, and its
 * listener turns the SDK's callbacks into the base class's load, show, click and close reports.
 * Showing goes through setAdListener, which shows the ad only when isBidding agrees with both the
 * loaded flag and the SDK. It then clears the flag, so the same ad is not shown twice.
 */
package com.valmelor.android.ad_api_new.adimp.topon;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

import AdSlotParams.AdAdapter;

/** A TopOn interstitial for a placement: loaded in doLoad, shown over the activity by setAdListener. */
public class TopOnAdLoader extends AbstractAdAdapter {
    private ATInterstitial interstitial;

    public TopOnAdLoader(String placementId) {
        super(placementId);
    }

    @Override
    protected void doLoad(Context context) {
        // Each call builds a new interstitial and drops any earlier one.
        interstitial = new ATInterstitial(context, getPlacementId());
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                adSdkHolder.setLoaded(true);
                reportLoadResult();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                adSdkHolder.setLoaded(false);
                onAdError(new NAdError(adError.getCode(), adError.getDesc(), "", ""));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                reportShow(toAdInfo(adInfo));
                // Starts the 60 s timer after reporting the show, so that if TopOn never reports
                // the close, the base class reports it itself.
                startTimeout();
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                reportClick(toAdInfo(adInfo));
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                onAdClosed(toAdInfo(adInfo));
            }
        });
        interstitial.load();
    }

    private static NATAdInfo toAdInfo(ATAdInfo adInfo) {
        // Only the placement id comes from TopOn's info; the network name is fixed, and the price
        // fields are empty and zero.
        return new NATAdInfo("topon", adInfo.getTopOnPlacementId(), "", 0);
    }

    @Override
    public boolean isBidding() {
        return interstitial != null && adSdkHolder.isLoaded() && interstitial.isAdReady();
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    public void setAdListener(Activity activity, AdAdapter adAdapter) {
        super.setAdListener(activity, adAdapter);
        if (!isBidding()) {
            return;
        }
        interstitial.show(activity);
        // Cleared after showing, so a second call shows nothing until a new load sets the flag
        // again.
        adSdkHolder.setLoaded(false);
    }
}
