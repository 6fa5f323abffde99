/*
 * Bridges a GDT UnifiedInterstitialAD full-screen ad into the mediation SDK's full-video adapter
 * contract. load builds the ad on a ThreadUtils worker, wires ad, media and reward listeners whose
 * events go to the inherited call methods, then starts loading; onADReceive reports success, with
 * an eCPM when client bidding is on. isReadyStatus, showAd, receiveBidResult and onDestroy all
 * reach the ad through the volatile fullVideoAd field from other threads. The ad only exists after
 * a load whose context is an Activity.
 */
package com.valmelor.android.ad_api_new.adn.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.common.LogUtil;
import com.valmelor.android.wifimaster.utils.ThreadUtils;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GDTCustomFullVideoAdapter extends GMCustomFullVideoAdapter {

    private static final String TAG =StringDecoder.decode("","").concat( GDTCustomFullVideoAdapter.class.getSimpleName());

    /**
     * Written on a worker in load and cleared on a worker in onDestroy, read from isReadyStatus,
     * showAd and receiveBidResult; volatile so each thread sees the latest reference. Null before
     * load, after a non-Activity load and after destroy.
     */
    private volatile UnifiedInterstitialAD fullVideoAd;

    private AbstractAdAdapter adInfo;

    /**
     * Outcome of the latest load callback: true after onADReceive, false after onNoAD.
     */
    private boolean adReceived;

    /**
     * Bidding type 1 counts as client bidding, which decides whether onADReceive passes an eCPM to
     * callLoadSuccess.
     */
    public boolean isClientBidding(){

        StringDecoder.decode("","");

        return getBiddingType() == 1;

    }

    /**
     * Runs the validity check on a ThreadUtils worker and waits at most 500 ms for it; a timeout,
     * interruption, task exception or null result all give AD_IS_NOT_READY, so a caller is never
     * held much longer than half a second.
     */
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {


        Future<GMAdConstant.AdIsReadyStatus> future= ThreadUtils.submit(new Callable<GMAdConstant.AdIsReadyStatus>() {

            @Override
            public GMAdConstant.AdIsReadyStatus call() throws Exception {

                // Ready needs both a created ad and the GDT isValid check to pass.
                if(fullVideoAd!=null&&fullVideoAd.isValid())
                    return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
                else
                    return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });

        try {

            GMAdConstant.AdIsReadyStatus statusReady=future.get(500, TimeUnit.MILLISECONDS);
            return statusReady != null ? statusReady : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;


    }

    /**
     * Returns at once; the result arrives later through callLoadSuccess or callLoadFail, from the
     * SDK callbacks or from the non-Activity branch.
     */
    @Override
    public void load(final Context context, final GMAdSlotFullVideo adSlot, final GMCustomServiceConfig serviceConfig) {

        LogUtil.logLongMessage(TAG,  StringDecoder.decode("","").concat(Thread.currentThread().getName()).concat( StringDecoder.decode("",""))
        .concat( String.valueOf(serviceConfig)));

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                // UnifiedInterstitialAD is built from an Activity, so any other Context fails the
                // load with UNKNOWN_ERROR and leaves fullVideoAd as it was.
                if(context instanceof Activity) {

                    // The network slot id from serviceConfig selects the GDT placement for this
                    // ad.
                    fullVideoAd = new UnifiedInterstitialAD((Activity) context, serviceConfig.getADNNetworkSlotId(), new UnifiedInterstitialADListener() {

                        @Override
                        public void onADClicked() {

                            StringDecoder.decode("","");

                            callFullVideoAdClick();

                        }

                        @Override
                        public void onADClosed() {

                            StringDecoder.decode("","");
                            callFullVideoAdClosed();

                        }

                        @Override
                        public void onADExposure() {

                            StringDecoder.decode("","");

                                // Exposure, not onADOpened, is the event reported to the mediation
                                // layer as the ad being shown.
                                callFullVideoAdShow();

                        }

                        @Override
                        public void onADLeftApplication() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onADOpened() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onADReceive() {

                            adReceived=true;

                            StringDecoder.decode("","");


                            // In client bidding the price comes from the loaded GDT ad; a negative
                            // eCPM is clamped, so -1 is reported as 0 while 35.5 passes through
                            // unchanged.
                            if(isClientBidding()) {

                                double ecpm = fullVideoAd.getECPM();

                                if (ecpm < 0)
                                    ecpm = 0;

                                Log.e(TAG, StringDecoder.decode("","")+ecpm);

                                callLoadSuccess(ecpm);
                            }
                            else {

                                // Without client bidding, success is reported with no price.
                                callLoadSuccess();
                            }

                        }


                        @Override
                        public void onNoAD(AdError adError) {

                            adReceived=false;



                            // A null error still fails the load, with UNKNOWN_ERROR, so every
                            // onNoAD ends in a callLoadFail.
                            if(adError != null) {

                                new StringBuilder().append(StringDecoder.decode("","")).append(adError.getErrorCode()).append( StringDecoder.decode("","")).append(adError.getErrorMsg());

                                // The SDK's error code and message are passed through unchanged.
                                callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));

                            }
                            else
                                callLoadFail(new GMCustomAdError(AdErrorCode.UNKNOWN_ERROR,  StringDecoder.decode("","")));

                        }

                        @Override
                        public void onRenderFail() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onRenderSuccess() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoCached() {

                            StringDecoder.decode("","");

                            // Video caching is forwarded as its own event, apart from the load
                            // success sent from onADReceive.
                            callAdVideoCache();

                        }
                    });

                    // Of the media events, only onVideoComplete and onVideoError reach the
                    // mediation layer.
                    fullVideoAd.setMediaListener(new UnifiedInterstitialMediaListener() {


                        @Override
                        public void onVideoComplete() {

                            StringDecoder.decode("","");
                            callFullVideoComplete();

                        }

                        @Override
                        public void onVideoError(AdError adError) {

                            StringDecoder.decode("","");
                            callFullVideoError();

                        }

                        @Override
                        public void onVideoInit() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoLoading() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoPageClose() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoPageOpen() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoPause() {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoReady(long l) {

                            StringDecoder.decode("","");

                        }

                        @Override
                        public void onVideoStart() {

                            StringDecoder.decode("","");

                        }



                    });

                    // Each GDT reward triggers callFullVideoRewardVerify with rewardVerify fixed
                    // to true. The amount and name come from the load slot, falling back to 0 and
                    // an empty name when adSlot is null, and the SDK's map is passed as custom
                    // data.
                    fullVideoAd.setRewardListener(new ADRewardListener() {

                        @Override
                        public void onReward(final Map<String, Object> map) {


                            Log.e(TAG, StringDecoder.decode("",""));

                            callFullVideoRewardVerify(new RewardItem() {

                                @Override
                                public float getAmount() {

                                    return adSlot!=null?adSlot.getRewardAmount():0;
                                }

                                @Override
                                public Map<String, Object> getCustomData() {

                                    return map;
                                }

                                @Override
                                public String getRewardName() {

                                    return adSlot!=null?adSlot.getRewardName():"";
                                }

                                @Override
                                public boolean rewardVerify() {
                                    return true;
                                }
                            });

                        }


                    });

                    // All listeners are attached before loading starts, so callbacks from this
                    // load reach them.
                    fullVideoAd.loadFullScreenAD();

                }
                else
                    callLoadFail(new GMCustomAdError(AdErrorCode.UNKNOWN_ERROR,  StringDecoder.decode("","")));


            }
        });

    }

    /**
     * Parent cleanup runs first on the calling thread; the GDT ad is destroyed and the field
     * cleared later on a worker, so isReadyStatus or showAd can still see the old ad until that
     * task runs.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();


        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                if (fullVideoAd != null) {
                    fullVideoAd.destroy();
                    fullVideoAd = null;
                }


            }
        });



    }

    /**
     * Forwards the bid outcome to BidManager together with the current GDT ad; a loss also carries
     * the constant 1 and the given loseReason. fullVideoAd is null here if no Activity load
     * happened or destroy has already run.
     */
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);

        new StringBuilder().append(StringDecoder.decode("","")).append(isWin).append( StringDecoder.decode("","")).append(winnerPrice)
        .append( StringDecoder.decode("","")).append(loseReason).append(StringDecoder.decode("","")).append(extra).append(StringDecoder.decode("",""));


        if(isWin) {

            BidManager.getInstance().reportWin(fullVideoAd, winnerPrice);
        }
        else {

            BidManager.getInstance().reportLoss(fullVideoAd, winnerPrice, 1, loseReason);
        }


    }

    /**
     * Scheduled through ThreadUtils.runInBackgroundThenMain; when fullVideoAd is null nothing is
     * shown and no callback is made.
     */
    @Override
    public void showAd(final Activity activity) {

        ThreadUtils.runInBackgroundThenMain(new Runnable() {
            @Override
            public void run() {

                if (fullVideoAd != null) {
                    fullVideoAd.showFullScreenAD(activity);
                }

            }
        });



    }

    /**
     * Returns false whatever the load state; the live check against the ad is done in
     * isReadyStatus.
     */
    @Override
    public boolean isReady() {

        return false;
    }


}
