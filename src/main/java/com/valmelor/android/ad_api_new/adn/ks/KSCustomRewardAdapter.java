/*
 * Bridges a KsAdSDK rewarded-video ad into the mediation layer's custom reward adapter. load
 * requests an ad on a ThreadUtils background thread and stores the first returned ad in a shared
 * volatile field. It attaches event listeners to that ad and reports success, with an eCPM under
 * client bidding, or failure to the mediation layer. isReadyStatus, receiveBidResult and showAd
 * all read that field, so they act only after a load has stored an ad. Events from the ad's main
 * listener are forwarded as mediation callbacks for click, close, reward, completion, error and
 * skip.
 */
package com.valmelor.android.ad_api_new.adn.ks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.utils.ThreadUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomRewardAdapter extends GMCustomRewardAdapter {


    public static final String TAG = StringDecoder.decode("", "") + KSCustomRewardAdapter.class.getSimpleName();

    /**
     * Written on the SDK's load callback and read from the isReadyStatus worker, showAd and
     * receiveBidResult; volatile makes the stored ad visible across those threads. It is null
     * until a load returns a non-empty list, and each later load overwrites it.
     */
    private volatile KsRewardVideoAd rewardVideoAd;

    /**
     * @return 是否是client bidding，True:client bidding; False :server bidding
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");

        // Any bidding type other than 1 is handled as server bidding, which decides whether load
        // reports a price.
        return getBiddingType() == 1;
    }

    /**
     * @return 判断广告资源是否有效
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The check runs as a ThreadUtils task while the caller waits at most 600 ms for it. A
        // timeout, an interruption or an exception thrown by isAdEnable all end in the catch below
        // and report not ready.
        Future<GMAdConstant.AdIsReadyStatus> f = ThreadUtils.submit(new Callable<GMAdConstant.AdIsReadyStatus>() {
            @Override
            public GMAdConstant.AdIsReadyStatus call() throws Exception {
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });

        try {
            GMAdConstant.AdIsReadyStatus status = f.get(600L, TimeUnit.MILLISECONDS);
            // Guards against a null result so the caller always receives one of the two statuses.
            return status != null ? status : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /***
     *   Two things are needed when loading ad
     *   1. The loading interface of the current SDK Ad interface
     *   2. Callback mediation ad loading
     * @param context
     * @param adSlot
     * @param serviceConfig
     */
    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig) {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The slot id from the service config must parse as a long. A
                // NumberFormatException thrown here escapes the runnable before the request is
                // made, so neither callLoadSuccess nor callLoadFail is reached.
                KsScene scene = new KsScene.Builder(Long.parseLong(serviceConfig.getADNNetworkSlotId())).screenOrientation(1).build();
                System.currentTimeMillis();
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        new StringBuilder().append(StringDecoder.decode("", "")).append(code).append(msg);
                        // The SDK's error code and message are passed through unchanged to the
                        // mediation layer.
                        callLoadFail(new GMCustomAdError(code, msg));
                    }

                    @Override
                    public void onRequestResult(int i) {
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        StringDecoder.decode("", "");

                        // Only the first ad in the list is used. A null or empty list, or a first
                        // ad that is not enabled, falls through to the -1 failure below.
                        if (list != null && !list.isEmpty()) {
                            StringDecoder.decode("", "");

                            // The ad is stored before the enabled check, so a disabled ad stays in
                            // the field; isReadyStatus then reports not ready because isAdEnable
                            // is false.
                            rewardVideoAd = list.get(0);
                            if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                                // 注册广告事件回调监听器，其中rewardVideoAd是从onRewardVideoAdLoad返回的对象
                                bindRewardListeners(rewardVideoAd, adSlot);
                                if (isClientBidding()) {
                                    // A negative eCPM is clamped to 0 before being reported as the
                                    // bid price, for example -5 becomes 0 while 1200 is passed on
                                    // as 1200.
                                    double showEcpm = rewardVideoAd.getECPM();
                                    if (showEcpm < 0) {
                                        showEcpm = 0;
                                    }
                                    Log.e(TAG, StringDecoder.decode("", "") + showEcpm);
                                    callLoadSuccess(showEcpm);
                                } else {
                                    callLoadSuccess();
                                }
                                // Returning here prevents the failure callback below from also
                                // firing after a success has been reported.
                                return;
                            }
                        }
                        callLoadFail(new GMCustomAdError(-1, "无广告"));
                    }
                });
            }
        });
    }


    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        // The superclass sees the result first. After that, only a win with a stored ad passes the
        // price on, truncated to int, so 1234.9 becomes 1234. A lost bid leaves the ad untouched.
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(win)
                .append(StringDecoder.decode("", "")).append(winnerPrice)
                .append(StringDecoder.decode("", "")).append(loseReason)
                .append(StringDecoder.decode("", ""))
                .append(adm).append(StringDecoder.decode("", ""));
        if (win && rewardVideoAd != null)
            rewardVideoAd.setBidEcpm((int) winnerPrice);
    }

    @Override
    public void showAd(Activity activity) {
        // Plays in portrait. If no ad has been stored, the call does nothing and no callback is
        // raised to the mediation layer.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }


    /**
     * Attaches two listeners to the ad. The main one maps playback events to mediation callbacks;
     * the play-again one forwards nothing to the mediation layer.
     */
    private void bindRewardListeners(@NonNull KsRewardVideoAd ad, final GMAdSlotRewardVideo slot) {
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");

                callRewardClick();
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");

                callRewardedAdClosed();
            }

            @Override
            public void onRewardStepVerify(int currentStep, int totalStep) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onRewardVerify() {
                StringDecoder.decode("", "");

                // The reward item reads its amount and name from the slot each time it is asked. A
                // null slot yields 0 and an empty name, custom data is null, and verification is
                // always reported as passed.
                callRewardVerify(new RewardItem() {

                    @Override
                    public float getAmount() {
                        if (slot != null) {
                            return slot.getRewardAmount();
                        }
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        if (slot != null) {
                            return slot.getRewardName();
                        }
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                });
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");

                callRewardVideoComplete();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");

                callRewardVideoError();
            }

            // Play start is not forwarded; completion, error and skip are each reported through
            // their own callbacks.
            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                StringDecoder.decode("", "");

                callRewardSkippedVideo();
            }
        });

        // Events from a replayed video only run decode calls and raise no clicks, closes or
        // rewards, so one rewarded view yields at most the callbacks from the main listener.
        ad.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            private final String logTag = StringDecoder.decode("", "");


            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onRewardStepVerify(int currentStep, int totalStep) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onRewardVerify() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                StringDecoder.decode("", "");
            }
        });
    }


}
