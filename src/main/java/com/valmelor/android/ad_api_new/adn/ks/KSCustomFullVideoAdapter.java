/*
 * Loads and shows a full-screen video ad from the Ks SDK for the mediation framework. load sends
 * the request from a ThreadUtils background task and keeps the first ad returned in fullScreenAd.
 * It then binds the interaction listener and reports success, with an eCPM price under client
 * bidding, or reports failure. isReadyStatus checks the stored ad with a bounded wait, and showAd
 * displays it, so both rely on a load having succeeded first. The listener turns SDK playback
 * events into the base class's click, close, complete and error callbacks.
 */
package com.valmelor.android.ad_api_new.adn.ks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.utils.ThreadUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomFullVideoAdapter extends GMCustomFullVideoAdapter {

    public static final String TAG = StringDecoder.decode("", "")
            + KSCustomFullVideoAdapter.class.getSimpleName();
    /**
     * The load callback writes this field, while isReadyStatus's worker task and showAd read it,
     * possibly on other threads, so volatile makes the latest ad visible to them. It stays null
     * until a load returns an ad.
     */
    private volatile KsFullScreenVideoAd fullScreenAd;

    /**
     * [必须调用]对广告类型绑定监听器
     */
    private void bindInteractionListener(@NonNull KsFullScreenVideoAd ad) {
        // Each SDK event goes to the matching base-class callback: both skipping and page
        // dismissal report a close, and play start forwards nothing.
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
                KSCustomFullVideoAdapter.this.callFullVideoAdClick();
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");
                KSCustomFullVideoAdapter.this.callFullVideoAdClosed();
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("", "");
                KSCustomFullVideoAdapter.this.callFullVideoAdClosed();
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
                KSCustomFullVideoAdapter.this.callFullVideoComplete();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                StringDecoder.decode("", "");
                // The SDK's code and extra values are dropped, so the framework only learns that
                // playback failed.
                KSCustomFullVideoAdapter.this.callFullVideoError();
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }
        });
    }

    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // A bidding type of 1 counts as client bidding, which decides whether load reports success
        // with a price or without one.
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The check runs on a ThreadUtils worker so the caller never blocks on the SDK for more
        // than the timeout below.
        Future<GMAdConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<GMAdConstant.AdIsReadyStatus>() {
            @Override
            public GMAdConstant.AdIsReadyStatus call() throws Exception {
                if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
                    return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });

        try {
            // After 600 ms the get throws; a timeout, an interruption or an exception inside the
            // task is caught and reported as not ready, and so is a null result.
            GMAdConstant.AdIsReadyStatus ret = future.get(600L, TimeUnit.MILLISECONDS);
            if (ret != null) {
                return ret;
            }
            return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotFullVideo gmAdSlotFullVideo, GMCustomServiceConfig serviceConfig) {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The slot ID string must parse as a long; otherwise parseLong throws inside run
                // before the request is made, and neither load callback is reached from here.
                KsScene scene = new KsScene.Builder(Long.parseLong(serviceConfig.getADNNetworkSlotId()))
                        .screenOrientation(1)
                        .build();
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        StringDecoder.decode("", "");
                        callLoadFail(new GMCustomAdError(errorCode, errorMsg));
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        StringDecoder.decode("", "");
                        // A null or empty list is turned into a load failure with code -1, so the
                        // framework is not left waiting for an answer.
                        if (list == null || list.isEmpty()) {
                            callLoadFail(new GMCustomAdError(-1, "无广告"));
                            return;
                        }
                        StringDecoder.decode("", "");
                        // Only the first ad is kept, and any further ads in the list are ignored.
                        fullScreenAd = list.get(0);
                        if (fullScreenAd != null) {
                            //必须调用
                            bindInteractionListener(fullScreenAd);
                            if (isClientBidding()) {
                                double ecpm = fullScreenAd.getECPM();
                                // A negative eCPM is clamped before it is reported as the bid
                                // price: -5 is sent as 0, while 12.5 passes through unchanged.
                                if (ecpm < 0) ecpm = 0;
                                Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess();
                            }
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {

                    }
                });
            }
        });

    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Only the base-class handling applies, and the stored ad is kept whether the bid was won
        // or lost.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    @Override
    public void showAd(Activity activity) {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        if (fullScreenAd != null) {
            //配置好去展示广告
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        // The show callback is sent whether or not an ad is stored, so it also fires when no ad
        // was displayed.
        callFullVideoAdShow();
    }


}
