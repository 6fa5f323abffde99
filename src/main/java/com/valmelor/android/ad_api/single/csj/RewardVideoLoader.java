/*
 * Loads a rewarded video for the placement AdPlacements.RewardSlots.keyDate and shows it once it
 * is cached. loadRewardVideoAd initializes the SDK, builds a vertical ad slot and requests the ad.
 * The load callback stores the ad in rewardVideoAd. The cached callback tags the impression with a
 * fresh UUID, reports fill to ADTJ and posts showRewardVideo. That method attaches a listener that
 * reports show, click and close under the same request id, then shows the ad and clears the field.
 */
package com.valmelor.android.ad_api.single.csj;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valmelor.android.ad_api.single.AdCallback;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.ad_tj.AdINfo;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.common.HandlerUtils;

import java.util.UUID;

// 穿山甲激励视频广告
public class RewardVideoLoader{
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Shared between the load callback, which sets it, and showRewardVideo, which shows and clears
     * it. A second load on the same instance before showing replaces the stored ad.
     */
    private TTRewardVideoAd rewardVideoAd;

    public void loadRewardVideoAd(Activity activity,AdCallback callback) {
        // Initialization runs on every load, before the ad manager is asked for a loader.
        com.valmelor.android.ad_api.single.AdSdkInitializer.init();

        new StringBuilder().append(StringDecoder.decode("", "")).append(AdPlacements.RewardSlots.keyDate);

        // 实例化广告加载器
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // Uses the LOAD type with vertical orientation. The code id is the same placement id later
        // put into each NATAdInfo.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdPlacements.RewardSlots.keyDate) //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message);
                // Calls end() on a load error so the caller is not left waiting. A null callback
                // is accepted everywhere in this class.
                if(callback != null) callback.end();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // This overload signals end() without showing anything, so a caller may get end()
                // from here as well as after the ad closes.
                if(callback != null) callback.end();
            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");

                // One id per cached ad, reused for the fill, show, click and close events so they
                // can be matched.
                String requestId = UUID.randomUUID().toString();

                ADTJ.onAdFull(requestId, StringDecoder.decode("", ""), new AdINfo());


                // Showing is posted rather than done inline. showRewardVideo reads rewardVideoAd
                // when the post runs, so it shows whatever the load callback stored, not the ad
                // passed to this method.
                HandlerUtils.post(() -> showRewardVideo(requestId, callback, activity));
            }

            private void showRewardVideo(String requestId, AdCallback callback, Activity activity) {
                // If no ad was stored, nothing is shown and the callback receives nothing from
                // this path.
                if(rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            ADTJ.onAdShow(requestId,StringDecoder.decode("", ""),new NATAdInfo("",AdPlacements.RewardSlots.keyDate,"",0));
                         }

                        @Override
                        public void onAdVideoBarClick() {
                            ADTJ.onAdClick(requestId,StringDecoder.decode("", ""),new NATAdInfo("",AdPlacements.RewardSlots.keyDate,"",0));
                        }

                        @Override
                        public void onAdClose() {
                            ADTJ.onAdClose(requestId,StringDecoder.decode("", ""),new NATAdInfo("",AdPlacements.RewardSlots.keyDate,"",0));
                            // end() can arrive more than once per ad, for example from
                            // onVideoComplete and then onAdClose, so callbacks should tolerate
                            // repeats.
                            if(callback != null) callback.end();
                        }
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onSkippedVideo() {
                            if(callback != null) callback.end();
                        }

                        @Override
                        public void onVideoComplete() {
                            if(callback != null) callback.end();
                        }

                        @Override
                        public void onVideoError() {
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        }
                    });
                    // Shows the ad with the customize-scenes constant and a decoded scene name.
                    rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, StringDecoder.decode("", ""));
                    // Cleared right after showing so a later post does not show the same ad object
                    // again.
                    rewardVideoAd = null;

                } else {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                }
            }

        });

    }
}
