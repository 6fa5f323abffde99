/*
 * A splash adapter that does not fetch an ad itself. load takes a prepared AbstractAdAdapter from
 * the slot's extra request object, reports its status, and tells the mediation SDK whether the
 * load succeeded, passing a price when client bidding applies. That object is kept in the ad
 * field, and showAd uses it to attach a listener, so showAd does something only after a load found
 * an object.
 */
package com.valmelor.android.ad_api_new.adn.topon_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.LogUtil;

import java.util.Map;

public class NewNMCustomerSplashAdapter extends GMCustomSplashAdapter {
    private static final String TAG = StringDecoder.decode("", "") + NewNMCustomerSplashAdapter.class.getSimpleName();

    /**
     * Written on every load, possibly to null, and read later by showAd.
     */
    private AbstractAdAdapter ad;

    /**
     * Bidding type 1 is treated as client bidding, where this adapter must give its own price to
     * callLoadSuccess.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        return getBiddingType() == 1;
    }


    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash, GMCustomServiceConfig gmCustomServiceConfig) {
        String tag = TAG;
        LogUtil.logLongMessage(tag, StringDecoder.decode("", "") + Thread.currentThread().getName() + StringDecoder.decode("", "") + gmCustomServiceConfig);
        // A wrong type under this key throws ClassCastException here; a null result sends the load
        // to the failure branch below.
        ad = (AbstractAdAdapter) gmAdSlotSplash.getTTRequestExtraParams().getExtraObject().get(StringDecoder.decode("", ""));
        AdReportUtil.reportAdStatus(tag, ad);
        // Only an object whose isBidding() is true counts as a loaded ad; anything else fails with
        // code -1.
        if (null != ad && ad.isBidding()) {
            if (isClientBidding()) { // 客户端竞价
                double price = ad.getPrice();
                LogUtil.logLongMessage(tag, StringDecoder.decode("", "") + price);
                // For example, if getPrice() returns 12.5, the SDK receives 12.5 as this network's
                // bid.
                callLoadSuccess(price);
            } else {
                // Under any bidding type other than 1, success is reported with no price.
                callLoadSuccess();
            }
        } else {
            callLoadFail(new GMCustomAdError(-1, StringDecoder.decode("", "")));
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int reason, Map<String, Object> extraOffers) {
        // The base class still receives the bid outcome.
        super.receiveBidResult(win, winnerPrice, reason, extraOffers);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(win);
        sb.append(StringDecoder.decode("", ""));
        sb.append(winnerPrice);
        sb.append(StringDecoder.decode("", ""));
        sb.append(reason);
        sb.append(StringDecoder.decode("", ""));
        sb.append(extraOffers);
        sb.append(StringDecoder.decode("", ""));
    }

    @Override
    public void showAd(ViewGroup container) {
        if (null != ad) {
            // The precondition is that the container's context is an Activity, or this cast throws
            // ClassCastException.
            ad.setAdListener((Activity) container.getContext(), new AdSlotParams.AdAdapter() {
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
