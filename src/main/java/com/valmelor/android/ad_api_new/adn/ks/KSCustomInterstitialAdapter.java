/*
 * Bridges the mediation framework's custom interstitial adapter to the Kuaishou ad SDK. load runs
 * its request through ThreadUtils and builds a KsScene from the network slot id. The first
 * returned ad is stored in interstitialAd and wired to a listener that forwards show, click and
 * close events. Load success is reported with an eCPM when client bidding, otherwise plainly; any
 * other outcome is reported as a failure. receiveBidResult passes a winning price to the stored ad
 * and showAd displays it, so both depend on an earlier successful load.
 */
package com.valmelor.android.ad_api_new.adn.ks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.utils.ThreadUtils;

import java.util.List;
import java.util.Map;

public class KSCustomInterstitialAdapter extends GMCustomInterstitialAdapter {
    public static final String TAG = StringDecoder.decode("", "") + KSCustomInterstitialAdapter.class.getSimpleName();
    /**
     * Set on the SDK's load callback and read later by showAd and receiveBidResult, possibly from
     * other threads, hence volatile; it stays null until a load delivers an ad.
     */
    private volatile KsInterstitialAd interstitialAd;

    /**
     * Both onAdClosed and onPageDismiss call callInterstitialClosed, so one ad can report a close
     * from either event.
     */
    private void bindInteractionListener(KsInterstitialAd interstitialAd) {
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringDecoder.decode("", "");
                callInterstitialAdClick();
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("", "");
                callInterstitialClosed();
            }

            @Override
            public void onAdShow() {
                StringDecoder.decode("", "");
                callInterstitialShow();
            }

            @Override
            public void onPageDismiss() {
                StringDecoder.decode("", "");
                callInterstitialClosed();
            }

            // Skip, video end, video error and video start events reach no framework callback.
            @Override
            public void onSkippedAd() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayEnd() {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                StringDecoder.decode("", "");
            }

            @Override
            public void onVideoPlayStart() {
                StringDecoder.decode("", "");
            }
        });
    }

    /**
     * load uses this to choose between reporting success with a price and reporting it without
     * one.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("", "");
        // 1 = client-side bidding
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial gmAdSlotInterstitial, GMCustomServiceConfig gmCustomServiceConfig) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Long.parseLong throws NumberFormatException for a non-numeric slot id; that
                // happens inside the runnable before any listener exists, so neither
                // callLoadSuccess nor callLoadFail runs.
                KsScene scene = new KsScene.Builder(Long.parseLong(gmCustomServiceConfig.getADNNetworkSlotId())).setBackUrl(StringDecoder.decode("", "")).build();
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        new StringBuilder().append(StringDecoder.decode("", "")).append(i).append(s);
                        // The SDK's error code and message are passed to the framework unchanged.
                        callLoadFail(new GMCustomAdError(i, s));
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        StringDecoder.decode("", "");
                        // Only the first ad is kept. A null list, an empty list or a null first
                        // element all fall through to the failure with code -1.
                        if (null != list && list.size() > 0) {
                            interstitialAd = list.get(0);
                            if (null != interstitialAd) {
                                bindInteractionListener(interstitialAd);
                                if (isClientBidding()) {
                                    //竞价逻辑
                                    double ecpm = interstitialAd.getECPM();
                                    // A negative eCPM is clamped, e.g. -5 becomes 0, so the
                                    // framework is never given a negative price.
                                    ecpm = ecpm < 0 ? 0 : ecpm;
                                    Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                                    callLoadSuccess(ecpm);
                                } else {
                                    callLoadSuccess();
                                }
                                return;
                            }
                        }
                        callLoadFail(new GMCustomAdError(-1, "无广告"));
                    }

                    @Override
                    public void onRequestResult(int i) {
                        StringDecoder.decode("", "");
                    }
                });
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> ext) {
        super.receiveBidResult(isWin, winPrice, loseReason, ext);
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(isWin)
                .append(StringDecoder.decode("", "")).append(winPrice)
                .append(StringDecoder.decode("", "")).append(loseReason)
                .append(StringDecoder.decode("", "")).append(ext)
                .append(StringDecoder.decode("", ""));
        // The cast truncates the price, e.g. 12.9 becomes 12. A lost bid, or a result arriving
        // before any ad loaded, changes nothing.
        if (isWin && null != interstitialAd) {
            interstitialAd.setBidEcpm((int) winPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // 设置视频播放页配置
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(false)//可配置视频播放页的默认静音
                .build();
        // With no loaded ad this returns silently and no show or close callbacks fire.
        if (null != interstitialAd) {
            interstitialAd.showInterstitialAd(activity, config);
        }
    }


}
