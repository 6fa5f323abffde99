/*
 * Adapts the mediation SDK's rewarded video ad to the AbstractAdAdapter contract. doLoad creates a
 * GMRewardAd only when given an Activity, builds a muted portrait slot and loads it. On success it
 * marks the shared adSdkHolder as loaded and reports the load result; on failure it clears the
 * flag and reports an error. setAdListener later attaches the show, click and close callbacks and
 * shows the ad, but only while isBidding sees a loaded ad. It then clears the flag, so doLoad must
 * run again before the next show.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

public class GmRewardVideoAd extends AbstractAdAdapter {
    /**
     * Set in doLoad only when an Activity is passed, and null until then, which isBidding treats
     * as not ready.
     */
    private GMRewardAd rewardAd;

    public GmRewardVideoAd(String placementId) {
        super(placementId);
    }

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    public boolean isCacheValid() {
        // Always reports the cache as valid; readiness is instead gated by the loaded flag checked
        // in isBidding.
        return true;
    }

    @Override
    protected void doLoad(Context activity) {

        // The SDK ad object needs an Activity, so a plain Context ends the load with an error and
        // leaves rewardAd as it was.
        if (activity instanceof Activity) {
            rewardAd = new GMRewardAd((Activity) activity, getPlacementId());
        } else {
            onAdError(new NAdError(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            return;
        }

        GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f) // 设置广告的初始音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName(StringDecoder.decode("", ""))
                .setRewardAmount(3)  //奖励的数量
                .setUserID(StringDecoder.decode("", ""))
                .setBidNotify(true)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT); //期望视频的播放方向

        // The parent is attached to the slot only when one exists; a standalone adapter sends no
        // extra entry.
        if (getParent() != null) {
            builder.setExtraObject(StringDecoder.decode("", ""), getParent());
        }

        // Load callbacks arrive asynchronously; the loaded flag they set is what isBidding and
        // setAdListener read later.
        rewardAd.loadAd(builder.build(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // The flag is set before reportLoadResult, so anything that report triggers
                // already sees isBidding as true.
                adSdkHolder.setLoaded(true);
                reportLoadResult();
            }


            @Override
            public void onRewardVideoLoadFail(AdError error) {

                new StringBuilder().append(StringDecoder.decode("", "")).append(error).append(StringDecoder.decode("", ""));

                // Clearing the flag keeps a failed reload from leaving an earlier success marked
                // as showable.
                adSdkHolder.setLoaded(false);

                onAdError(AdCallbackUtils.AdMapper.toNAdError(error));

            }

            // The cached notice is ignored; readiness is decided only by onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }
        });

    }

    @Override
    public boolean isBidding() {
        // True only when an ad object exists and its last load succeeded and has not been shown
        // since.
        return rewardAd != null && adSdkHolder.isLoaded();
    }

    @Override
    public void setAdListener(Activity context, AdSlotParams.AdAdapter adapter) {
        // Base registration runs first, even when the ad turns out not to be ready.
        super.setAdListener(context, adapter);

        if (!isBidding()) {
            return;
        }

        if (rewardAd == null) {
            return;
        }

        // The listener is attached before showRewardAd, so the first show callback is not missed.
        rewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                if (rewardAd != null) {
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(rewardAd.getShowEcpm()));
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError error) {
                // A failed show is reported as a close with empty info, so whatever waits for the
                // ad to end can continue.
                onAdClosed(new NATAdInfo());
            }


            @Override
            public void onRewardClick() {

                if (rewardAd != null) {
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(rewardAd.getShowEcpm()));
                }

            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onRewardedAdClosed() {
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

        });

        rewardAd.showRewardAd(context);

        if (adSdkHolder == null) {
            return;
        }

        // Clearing the flag makes isBidding false, so a repeated call returns early instead of
        // showing the same ad twice.
        adSdkHolder.setLoaded(false);

    }
}
