/*
 * Loads and shows a full-screen video ad through the mediation SDK for the base adapter. doLoad
 * needs an Activity and requests a portrait slot with bid notification. Its load callbacks record
 * success or failure in adSdkHolder, and isBidding reads that flag. setAdListener therefore
 * attaches show callbacks and calls showFullAd only for a loaded ad, then clears the flag so the
 * same ad is not shown twice. reset destroys the SDK ad and drops the reference.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

public class GMFullVideoAdapter extends AbstractAdAdapter {

    /**
     * Created on each load and cleared by reset; the show callbacks check it for null because
     * reset can clear it while SDK events are still arriving.
     */
    private GMFullVideoAd fullVideoAd;

    public GMFullVideoAdapter(String slotId) {
        super(slotId);
    }

    @Override
    protected void doLoad(Context context) {
        // The SDK ad constructor takes an Activity, so any other Context is reported through
        // onAdError and no load is started.
        if (!(context instanceof Activity)) {
            onAdError(new NAdError(StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")));
            return;
        }
        fullVideoAd = new GMFullVideoAd((Activity) context, getPlacementId());
        GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setUserID(StringDecoder.decode("", ""))
            .setBidNotify(true)
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .setRewardName(StringDecoder.decode("", ""))
            .setRewardAmount(3);
        // The parent object is attached as extra data only when present; with a null parent the
        // slot is built without it.
        if (getParent() != null) {
            builder.setExtraObject(StringDecoder.decode("", ""), getParent());
        }
        fullVideoAd.loadAd(builder.build(), new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError loadAdError) {
                // Clearing the flag on failure keeps isBidding false, so a later setAdListener
                // does not try to show.
                adSdkHolder.setLoaded(false);
                onAdError(AdCallbackUtils.AdMapper.toNAdError(loadAdError));
            }

            @Override
            public void onFullVideoAdLoad() {
                // The flag is set before reportLoadResult so isBidding already answers true when
                // the result is reported.
                adSdkHolder.setLoaded(true);
                reportLoadResult();
            }

            // Caching is not tracked; readiness comes from onFullVideoAdLoad alone.
            @Override
            public void onFullVideoCached() {
            }
        });
    }

    @Override
    public boolean isBidding() {
        // True only between a successful load and the next show or reset: after onFullVideoAdLoad
        // it returns true, and after showFullAd it returns false.
        if (fullVideoAd != null && adSdkHolder.isLoaded()) {
            return true;
        }
        return false;
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    public boolean isCacheValid() {
        // The cache is always reported as valid; no expiry is checked here.
        return true;
    }

    @Override
    public void reset() {
        // The base state is reset first, then the SDK ad is destroyed and nulled so isBidding
        // returns false.
        super.reset();
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
            fullVideoAd = null;
        }
    }

    @Override
    public void setAdListener(Activity activity, AdSlotParams.AdAdapter adLifecycleCallback) {
        super.setAdListener(activity, adLifecycleCallback);
        // With nothing loaded, only the base lifecycle callback is registered and no show is
        // attempted.
        if (!isBidding() || fullVideoAd == null) {
            return;
        }
        fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                if (fullVideoAd != null) {
                    // The shown ad's eCPM is mapped to ad info for the report, and the timeout
                    // starts only once the ad is actually visible.
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(fullVideoAd.getShowEcpm()));
                    startTimeout();
                }
            }

            @Override
            public void onFullVideoAdShowFail(@NonNull AdError adError) {
                // A show failure is reported as a close with empty info, so the caller gets the
                // same end signal as a normal dismissal.
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onFullVideoAdClick() {
                if (fullVideoAd != null) {
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(fullVideoAd.getShowEcpm()));
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                StringDecoder.decode("", "");
                onAdClosed(new NATAdInfo());
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }
        });
        // The listener is set before showFullAd so the show event is not missed; clearing the flag
        // afterwards keeps isBidding false until the next load.
        fullVideoAd.showFullAd(activity);
        adSdkHolder.setLoaded(false);
    }

}
