/*
 * An interstitial adapter that follows the same pattern as the splash and video adapters. load
 * takes a prepared AbstractAdAdapter from the slot's extra request object and reports success,
 * with a price under client bidding, or failure. isReady and showAd read that same stored object,
 * so they are meaningful only after load.
 */
package com.valmelor.android.ad_api_new.adn.topon_adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.LogUtil;

public class NewNMGMCustomInterstitialAdapter extends GMCustomInterstitialAdapter {
    private static final String TAG = StringDecoder.decode("", "") + NewNMGMCustomInterstitialAdapter.class.getSimpleName();

    private AbstractAdAdapter ad;

    /**
     * Bidding type 1 is taken as client bidding.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        return getBiddingType() == 1;
    }

    /**
     * This is true exactly when load's success condition holds for the stored object.
     */
    @Override
    public boolean isReady() {
        return null != ad && ad.isBidding();
    }


    @Override
    public void load(Context context, final GMAdSlotInterstitial gmAdSlotInterstitial, final GMCustomServiceConfig gmCustomServiceConfig) {
        String tag = TAG;
        LogUtil.logLongMessage(tag, StringDecoder.decode("", "") + context + StringDecoder.decode("", "") + gmAdSlotInterstitial + StringDecoder.decode("", "") + gmCustomServiceConfig+StringDecoder.decode("",""));
        // The lookup may return null, and load then reports failure; an object of another type
        // throws ClassCastException.
        ad = (AbstractAdAdapter) gmAdSlotInterstitial.getTTRequestExtraParams().getExtraObject().get(StringDecoder.decode("", ""));
        AdReportUtil.reportAdStatus(tag, ad);
        // Success needs a non-null object whose isBidding() is true; otherwise the SDK gets error
        // code -1.
        if (null != ad && ad.isBidding()) {
            if (isClientBidding()) { // 客户端竞价
                LogUtil.logLongMessage(tag, StringDecoder.decode("", ""));
                // Under client bidding the ad's own price is the bid, so a getPrice() of 5.0 bids
                // 5.0.
                callLoadSuccess(ad.getPrice());
            } else {
                callLoadSuccess();
            }
        } else {
            callLoadFail(new GMCustomAdError(-1, StringDecoder.decode("", "")));
        }
    }

    @Override
    public void showAd(Activity context) {
        if (null != ad) {
            // The listener is attached only if load stored an object.
            ad.setAdListener(context, new AdSlotParams.AdAdapter() {
                @Override
                public void show() {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void close() {

                }
            });
        }
    }
}
