/*
 * Reward-video adapter for the bytedance msdk mediation layer that wraps an AbstractAdAdapter
 * taken from the slot's request extras. load logs that adapter's state and reports failure unless
 * it exists and isBidding is true. For client bidding it passes the adapter's price to
 * callLoadSuccess. The adapter is kept in a field, so isReady and showAd depend on load having run
 * first.
 */
package com.valmelor.android.ad_api_new.adn.topon_adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.LogUtil;

public class NewNMGMCustomRewardAdapter extends GMCustomRewardAdapter {
    private static final String TAG = StringDecoder.decode("","") + NewNMGMCustomRewardAdapter.class.getSimpleName();

    private AbstractAdAdapter ad;

    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // Only bidding type 1 counts as client bidding; any other value takes the success path
        // without a price in load.
        return getBiddingType() == 1;
    }

    @Override
    public boolean isReady() {
        return ad != null && ad.isBidding();
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotRewardVideo, GMCustomServiceConfig gmCustomServiceConfig) {
        LogUtil.logLongMessage(TAG, StringDecoder.decode("","") + Thread.currentThread().getName() + StringDecoder.decode("","")+ gmCustomServiceConfig);
        // A missing map entry gives null, handled below; a stored object of another type makes the
        // cast throw ClassCastException.
        ad = (AbstractAdAdapter) gmAdSlotRewardVideo.getTTRequestExtraParams().getExtraObject().get(StringDecoder.decode("",""));
        AdReportUtil.reportAdStatus(TAG,ad);
        if (ad==null||!ad.isBidding()){
            callLoadFail(new GMCustomAdError(-1, StringDecoder.decode("","")));
        } else {
            if (isClientBidding()){
                double price =ad.getPrice();
                LogUtil.logLongMessage(TAG,StringDecoder.decode("","") + price);
                callLoadSuccess(price);
            }else {
                callLoadSuccess();
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // If load never ran or found no adapter, showAd does nothing and makes no callback.
        if (ad!=null){
            ad.setAdListener(activity, new AdSlotParams.AdAdapter() {
                @Override
                public void show() {

                }


                @Override
                public void close() {

                }

                @Override
                public void onReward() {

                }
            });
        }
    }


}
