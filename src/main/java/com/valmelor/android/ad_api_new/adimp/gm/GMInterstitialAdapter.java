/*
 * Loads and shows an interstitial ad through the mediation SDK for the base adapter, following the
 * same flow as the full-video adapter. doLoad needs an Activity and requests a slot with bid
 * notification and an image size of 0 by 0. The load callbacks set the loaded flag in adSdkHolder.
 * setAdListener shows only a loaded ad, reports show and click with the ad's eCPM, and maps both a
 * close and a show failure to onAdClosed. reset destroys the SDK ad and also cancels any running
 * timeout.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

public class GMInterstitialAdapter extends AbstractAdAdapter {

    /**
     * Created on each load and nulled by reset; the listener callbacks check it because reset can
     * clear it before later SDK events arrive.
     */
    private GMInterstitialAd interstitialAd;


    public GMInterstitialAdapter(String slotId) {
        super(slotId);
    }

    @Override
    protected void doLoad(Context context) {
        // GMInterstitialAd is built from an Activity, so any other Context fails at once through
        // onAdError and no request is made.
        if (!(context instanceof Activity)) {
            onAdError(new NAdError(StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")));
            return;
        }
        interstitialAd = new GMInterstitialAd((Activity) context, getPlacementId());
        GMAdSlotInterstitial.Builder builder = new GMAdSlotInterstitial.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setBidNotify(true)
            .setImageAdSize(0, 0);
        // The parent object is attached as extra data only when one is set.
        if (getParent() != null) {
            builder.setExtraObject(StringDecoder.decode("", ""), getParent());
        }
        interstitialAd.loadAd(builder.build(), new GMInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
                // The loaded flag is set before reporting so isBidding is already true when the
                // result is handled.
                adSdkHolder.setLoaded(true);
                reportLoadResult();
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Failure clears the flag, keeping isBidding false so no show is attempted.
                adSdkHolder.setLoaded(false);
                onAdError(AdCallbackUtils.AdMapper.toNAdError(adError));
            }
        });
    }

    @Override
    public boolean isBidding() {
        // True only while an ad object exists and its load succeeded; showing or reset makes it
        // false.
        if (interstitialAd != null && adSdkHolder.isLoaded()) {
            return true;
        }
        return false;
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    public boolean isCacheValid() {
        // Validity is always reported as true; no expiry is checked.
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // Cancelling after the destroy stops a timeout started in onInterstitialShow from
        // outliving the ad.
        cancelTimeout();
    }

    @Override
    public void setAdListener(Activity activity, AdSlotParams.AdAdapter adLifecycleCallback) {
        super.setAdListener(activity, adLifecycleCallback);
        // Without a loaded ad, only the base callback is registered and nothing is shown.
        if (!isBidding() || interstitialAd == null) {
            return;
        }
        interstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                if (interstitialAd != null) {
                    // The show is reported with the ad's eCPM, and the timeout starts only once
                    // the ad is visible.
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(interstitialAd.getShowEcpm()));
                    startTimeout();
                }
            }

            @Override
            public void onInterstitialShowFail(@NonNull AdError adError) {
                // A show failure ends the cycle like a normal close, with empty ad info.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onInterstitialAdClick() {
                if (interstitialAd != null) {
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(interstitialAd.getShowEcpm()));
                }
            }

            @Override
            public void onInterstitialClosed() {
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        // The listener is attached before showAd so the show and click events reach it.
        interstitialAd.showAd(activity);
        if(adSdkHolder == null){
            return;
        }
        // Clearing the flag after showing makes isBidding false, so a repeated setAdListener does
        // not show the same ad again.
        adSdkHolder.setLoaded(false);
    }


}
