/*
 * Wraps a KsAdSDK splash ad as a custom splash adapter for the GMCustomSplashAdapter mediation
 * layer. load runs on a ThreadUtils background thread. It builds a KsScene from the configured
 * slot id and requests one splash ad. When the ad arrives it is kept in a shared volatile field
 * and success is reported, with an eCPM price under client bidding. isReadyStatus and showAd both
 * read that field, so they only act after a successful load, and showAd also needs the Context
 * that load saved. onDestroy clears the field.
 */
package com.valmelor.android.ad_api_new.adn.ks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KSCustomerSplashAdapter extends GMCustomSplashAdapter {
    private static final String TAG = StringDecoder.decode("","") + KSCustomerSplashAdapter.class.getSimpleName();
    /**
     * Written from the SDK load callback and read by worker threads in isReadyStatus and showAd,
     * hence volatile. It is null until a load succeeds and again after onDestroy.
     */
    private volatile KsSplashScreenAd splashAd;
    /**
     * Saved by load for showAd's getView call. showAd only reaches that call once splashAd is set,
     * and by then load has already stored this.
     */
    private Context context;

    /**
     * Decides whether onSplashScreenAdLoad reports success with a price or without one.
     */
    public boolean isClientBidding() {
        StringDecoder.decode("","");
        // bidding type 1: client-side bidding
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The readiness check runs on the ThreadUtils pool while the caller blocks on the future.
        Future<GMAdConstant.AdIsReadyStatus> future = ThreadUtils.submit(new Callable<GMAdConstant.AdIsReadyStatus>() {
            @Override
            public GMAdConstant.AdIsReadyStatus call() throws Exception {
                boolean isReady = splashAd != null && splashAd.isAdEnable();
                if (isReady) {
                    return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            // A timeout after 600 ms, an interruption or an exception from the check all land in
            // the catch and end as not ready. The same happens for a null result.
            GMAdConstant.AdIsReadyStatus status = future.get(600, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, final GMAdSlotSplash gmAdSlotSplash, final GMCustomServiceConfig serviceConfig) {
        this.context = context;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A slot id that is not numeric makes Long.parseLong throw NumberFormatException
                // here. That happens before any load callback, so neither success nor failure is
                // reported.
                KsScene scene = new KsScene.Builder(Long.parseLong(serviceConfig.getADNNetworkSlotId())).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // message is built but not logged
                        new StringBuilder().append(StringDecoder.decode("","")).append(code).append(errorMsg);
                        // The SDK's error code and message go to the mediation layer unchanged as
                        // the load failure.
                        callLoadFail(new GMCustomAdError(code,errorMsg));
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        new StringBuilder().append(StringDecoder.decode("","")).append(adNumber);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                        StringDecoder.decode("","");
                        // Stored before either success call, so isReadyStatus and showAd already
                        // see the ad once mediation is told it loaded.
                        splashAd = ksSplashScreenAd;
                        if (isClientBidding()) {
                            double ecpm = ksSplashScreenAd.getECPM();
                            // A negative eCPM is clamped to zero, so -1 is reported as 0.0 while 0
                            // or above passes through unchanged.
                            if (ecpm < 0) {
                                ecpm = 0;
                            }
                            Log.e(TAG,  StringDecoder.decode("","")+ecpm);
                            callLoadSuccess(ecpm);
                        } else {
                            // Outside client bidding, success carries no price.
                            callLoadSuccess();
                        }

                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, isReadyStatus reports not ready and showAd adds nothing.
        splashAd = null;
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The bid outcome is handled by the superclass only; this adapter's state is not touched.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        new StringBuilder().append(StringDecoder.decode("",""))
                .append(isWin).append(StringDecoder.decode("","")).append(winnerPrice)
                .append(StringDecoder.decode("","")).append(loseReason).append(StringDecoder.decode("",""))
                .append(extra).append(StringDecoder.decode("",""));
    }

    @Override
    public void showAd(ViewGroup container) {
        ThreadUtils.runInBackgroundThenMain(new Runnable() {
            @Override
            public void run() {
                // If no ad is loaded, nothing is added to the container and no show callback
                // fires.
                if (splashAd != null) {
                    // Of the SDK events, only click, show end and skip are forwarded to mediation,
                    // as click, dismiss and skip. Show errors, show start and the download-tips
                    // dialog events produce no mediation callback.
                    View splashAdView = splashAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            StringDecoder.decode("","");
                            callSplashAdClicked();
                        }

                        @Override
                        public void onAdShowError(int code, String extra) {
                            new StringBuilder().append(StringDecoder.decode("","")).append(code).append(StringDecoder.decode("","")).append(extra);
                        }

                        @Override
                        public void onAdShowStart() {
                            StringDecoder.decode("","");
                        }

                        @Override
                        public void onAdShowEnd() {
                            StringDecoder.decode("","");
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onSkippedAd() {
                            StringDecoder.decode("","");
                            callSplashAdSkip();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            StringDecoder.decode("","");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            StringDecoder.decode("","");
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                            StringDecoder.decode("","");
                        }
                    });
                    // MATCH_PARENT on both axes makes the splash fill the whole container.
                    splashAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(splashAdView);
                    // Show is reported as soon as the view is attached, not when the SDK's
                    // onAdShowStart fires.
                    callSplashAdShow();
                }
            }
        });
    }

}
