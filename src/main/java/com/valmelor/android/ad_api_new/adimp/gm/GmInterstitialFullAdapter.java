/*
 * Loads a full-screen interstitial ad for one placement through the GM SDK, then shows it on
 * request and reports its lifecycle to the shared base adapter. doLoad needs an Activity context;
 * it builds the ad slot, attaching the parent adapter when one is set, and starts an asynchronous
 * load. The load callback records success or failure in the inherited adSdkHolder, and isBidding
 * reads that flag. setAdListener must come after a successful load: it registers show, click and
 * close handlers, shows the ad, and clears the loaded flag. reset destroys the SDK ad and cancels
 * the timeout that starts on show.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

public class GmInterstitialFullAdapter extends AbstractAdAdapter {

    /**
     * Null until doLoad gets past its Activity check, and null again after reset; isBidding and
     * the listener callbacks test it before use.
     */
    private GMInterstitialFullAd interstitialAd;
    /**
     * Set only through setParent; while it is null, doLoad skips adding it to the slot as an extra
     * object.
     */
    private AbstractAdAdapter parentAdapter;

    public GmInterstitialFullAdapter(String placementId) {
        super(placementId);
    }

    @Override
    protected void doLoad(Context context) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // GMInterstitialFullAd takes an Activity, so any other context is reported through
        // onAdError and the load ends before an ad object is created.
        if (!(context instanceof Activity)) {
            onAdError(new NAdError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            return;
        }

    StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Each load assigns a new ad object for the current placement id.
        interstitialAd = new GMInterstitialFullAd((Activity) context, getPlacementId());
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度渠道信息透传
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇渠道信息透传
                .setImageAdSize(600, 600) //根据广告平台选择的尺寸，传入同比例的值
                .setVolume(0.5f)
                .setUserID(StringDecoder.decode("", ""))
                .setRewardName(StringDecoder.decode("", ""))
                .setRewardAmount(3) //设置激励数量
                .setBidNotify(true)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // The parent adapter reaches the SDK only as a slot extra, so the builder call is skipped
        // when no parent has been set.
        if (parentAdapter != null) {
            builder.setExtraObject(StringDecoder.decode("", ""), parentAdapter);
        }

        // Loading is asynchronous: isBidding stays false until onInterstitialFullAdLoad sets the
        // loaded flag.
        interstitialAd.loadAd(builder.build(),
                new GMInterstitialFullAdLoadCallback() {
                    @Override
                    public void onInterstitialFullAdLoad() {
                        // The flag is set before reportLoadResult, so isBidding already returns
                        // true while the result is reported.
                        adSdkHolder.setLoaded(true);
                        reportLoadResult();
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                    }

                    @Override
                    public void onInterstitialFullCached() {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");

                    }

                    @Override
                    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                        // Clearing the flag keeps isBidding false after a failed load; the SDK
                        // error is converted to an NAdError before it reaches onAdError.
                        adSdkHolder.setLoaded(false);
                        onAdError(AdCallbackUtils.AdMapper.toNAdError(adError));
                        StringDecoder.decode("", "");
                        new StringBuilder().append(StringDecoder.decode("", "")).append(adError.toString());
                    }
                });

    }

    @Override
    public void setParent(AbstractAdAdapter parent) {
        super.setParent(parent);
        this.parentAdapter = parent;
    }

    @Override
    public boolean isBidding() {
        return interstitialAd != null && adSdkHolder.isLoaded();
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
    public void reset() {
        super.reset();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        cancelTimeout();
    }

    @Override
    public void setAdListener(Activity activity, AdSlotParams.AdAdapter adAdapter) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        super.setAdListener(activity, adAdapter);
        if (!isBidding() || interstitialAd == null) {
            return;
        }
        interstitialAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {

            @Override
            public void onInterstitialFullShow() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                // reset may already have nulled the ad by the time this callback fires.
                if (interstitialAd != null) {
                    // The eCPM of the shown ad is converted into ad info for the show report, and
                    // the timeout that reset cancels starts here.
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(interstitialAd.getShowEcpm()));
                    startTimeout();
                }
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onInterstitialFullClick() {
                if (interstitialAd != null) {
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(interstitialAd.getShowEcpm()));
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onInterstitialFullClosed() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                // A close carries no ad details, so an empty NATAdInfo is passed on.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onAdOpened() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onVideoComplete() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoError() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                if (adError != null) {
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(adError.toString());
                } else {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                }
                // A failed show also ends through onAdClosed, so the caller's flow finishes the
                // same way it does after a normal close.
                onAdClosed(new NATAdInfo());
            }
        });
        // The ad is shown only after its listener is registered, so the show callbacks can reach
        // the handlers above.
        interstitialAd.showAd(activity);
        if (adSdkHolder != null) {
            // Clearing the flag right after showing makes isBidding false, so the same ad is not
            // offered again.
            adSdkHolder.setLoaded(false);
        }
    }

}
