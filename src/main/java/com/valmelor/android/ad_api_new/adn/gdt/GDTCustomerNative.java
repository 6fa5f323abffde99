/*
 * Wraps native ads from the ad network SDK imported here so the mediation SDK's custom native
 * adapter can serve them. load runs on a background thread and takes one of two paths.
 * Self-rendered ads are wrapped as GDTUnifiedNativeAd. Template-rendered views are wrapped as
 * ContextHolder and tracked in a per-load map, so that later render, exposure, click and close
 * callbacks reach the right wrapper. Both paths report through callLoadSuccess or callLoadFail
 * and, in bidding mode, set each ad's eCPM (clamped at zero) as its bidding price.
 * receiveBidResult reports the auction outcome for the express view held in nativeAd, so it acts
 * only after a template load.
 */
package com.valmelor.android.ad_api_new.adn.gdt;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.wifimaster.utils.ThreadUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GDT Native Ad Adapter.
 */
public class GDTCustomerNative extends GMCustomNativeAdapter {

    /**
     * Log prefix from StringDecoder followed by the simple class name; used by the bidding price
     * logs in both load paths.
     */
    static final String TAG = StringDecoder.decode("", "") + GDTCustomerNative.class.getSimpleName();
/**
 * Set in the template path once per loaded view, so after a load it holds the wrapper of the last
 * view in the list; receiveBidResult returns early while it is null.
 */
ContextHolder nativeAd;

    /**
     * A bidding type of 1 means bidding, and both load paths then set a price on each ad; any
     * other value skips pricing.
     */
    public boolean isBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, final GMAdSlotNative gmAdSlotNative, final GMCustomServiceConfig config) {
        // Runs the whole load off the calling thread; the listeners below are then invoked by the
        // network SDK.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // 自渲染
                if (isNativeAd()) {
                    StringDecoder.decode("", "");

                    // Self-rendered path: the loader uses the slot id from config, and its results
                    // arrive only through this listener.
                    NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, config.getADNNetworkSlotId(), new NativeADUnifiedListener() {
                        @Override
                        public void onADLoaded(List<NativeUnifiedADData> ads) {
                            // Each returned ad becomes one GDTUnifiedNativeAd, in the SDK's order;
                            // an empty result still reaches callLoadSuccess with an empty list.
                            List list = new ArrayList<>();
                            for (NativeUnifiedADData nativeUnifiedADData : ads) {
                                GMCustomBaseNativeAd nativeAd = new GDTUnifiedNativeAd(context, nativeUnifiedADData, gmAdSlotNative);
                                if (isBidding()) {
                                    double ecpm = nativeUnifiedADData.getECPM();
                                    // Negative eCPM is clamped, e.g. -5 becomes 0, so every ad in
                                    // bidding mode carries a price of at least zero.
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }
                                    Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                                    nativeAd.setBiddingPrice(ecpm);
                                }
                                list.add(nativeAd);
                            }
                            callLoadSuccess(list);
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // A null error still ends the load, mapped to ErrorCodes.UNKNOWN, so
                            // the mediation layer always gets a failure callback.
                            if (adError != null) {
                                new StringBuilder()
                                        .append(StringDecoder.decode("", "")).append(adError.getErrorCode())
                                        .append(StringDecoder.decode("", "")).append(adError.getErrorMsg());
                                callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                            } else {
                                callLoadFail(new GMCustomAdError(ErrorCodes.UNKNOWN, StringDecoder.decode("", "")));
                            }
                        }
                    });
                    // Both video duration limits come from the slot's option and are set before
                    // loadData issues the request.
                    nativeUnifiedAD.setMaxVideoDuration(gmAdSlotNative.getGMAdSlotGDTOption().getGDTMaxVideoDuration());
                    nativeUnifiedAD.setMinVideoDuration(gmAdSlotNative.getGMAdSlotGDTOption().getGDTMinVideoDuration());
                    // Requests a single ad.
                    nativeUnifiedAD.loadData(1);
                }
                // 模板渲染
                else if (isExpressRender()) {
                    StringDecoder.decode("", "");
                    // Template path: the ad size comes from buildAdSize, so the slot width decides
                    // between a fixed width and full width.
                    new NativeExpressAD(context, buildAdSize(gmAdSlotNative), config.getADNNetworkSlotId(), new NativeExpressAD.NativeExpressADListener() {
                        // Belongs to this one listener, hence to one load call; it lets the
                        // per-view callbacks find the wrapper made in onADLoaded.
                        private Map<NativeExpressADView, ContextHolder> adMap = new HashMap<>();

                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            List expressAdList = new ArrayList<>();
                            for (NativeExpressADView view : list) {
                                // Overwrites the shared field on each iteration, which is the
                                // value receiveBidResult later reads.
                                nativeAd = new ContextHolder(view, gmAdSlotNative);
                                if (isBidding()) {
                                    double ecpm = view.getECPM();
                                    if (ecpm < 0) {
                                        ecpm = 0;
                                    }
                                    Log.e(TAG, StringDecoder.decode("", "") + ecpm);
                                    nativeAd.setBiddingPrice(ecpm);
                                }
                                // Registering the view here is what lets the later render,
                                // exposure, click and close callbacks reach this wrapper.
                                adMap.put(view, nativeAd);
                                expressAdList.add(nativeAd);
                            }
                            callLoadSuccess(expressAdList);
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView view) {
                            StringDecoder.decode("", "");
                            // 模板渲染失败时会收到这个回调
                            ContextHolder holder = adMap.get(view);
                            // A view with no entry, for example one already closed, is ignored.
                            if (holder != null) {
                                holder.callNativeRenderFail(view, StringDecoder.decode("", ""), ErrorCodes.RENDER_FAIL);
                            }
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView view) {

                            StringDecoder.decode("", "");
                            ContextHolder holder = adMap.get(view);
                            if (holder != null) {
                                holder.callNativeRenderSuccess(-1, -2);
                            }
                        }

                        @Override
                        public void onADExposure(NativeExpressADView view) {
                            StringDecoder.decode("", "");
                            ContextHolder holder = adMap.get(view);
                            if (holder != null) {
                                holder.callNativeAdShow();
                            }
                        }

                        @Override
                        public void onADClicked(NativeExpressADView view) {
                            StringDecoder.decode("", "");
                            ContextHolder holder = adMap.get(view);
                            if (holder != null) {
                                holder.callNativeAdClick();
                            }
                        }

                        @Override
                        public void onADClosed(NativeExpressADView view) {
                            StringDecoder.decode("", "");
                            ContextHolder holder = adMap.get(view);
                            if (holder != null) {
                                // The wrapper is destroyed and then unmapped, so any later
                                // callback for this view finds nothing and does nothing.
                                holder.onDestroy();
                            }
                            adMap.remove(view);
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView view) {
                            StringDecoder.decode("", "");
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (adError != null) {
                                new StringBuilder()
                                        .append(StringDecoder.decode("", "")).append(adError.getErrorCode())
                                        .append(StringDecoder.decode("", "")).append(adError.getErrorMsg());
                                callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                            } else {
                                callLoadFail(new GMCustomAdError(ErrorCodes.UNKNOWN, StringDecoder.decode("", "")));
                            }
                        }
                    }).loadAD(1);
                } else {
                    // Neither render mode applies: no request is made, and neither callLoadSuccess
                    // nor callLoadFail is called here.
                    StringDecoder.decode("", "");
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Passes the outcome to the base adapter before anything is reported to the network.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        new StringBuilder()
                .append(StringDecoder.decode("", "")).append(isWin)
                .append(StringDecoder.decode("", "")).append(winnerPrice)
                .append(StringDecoder.decode("", "")).append(loseReason)
                .append(StringDecoder.decode("", "")).append(extra)
                .append(StringDecoder.decode("", ""));
        // Returns when no template load has set nativeAd or its view is null, which covers the
        // case where only a self-rendered load ran.
        if(nativeAd == null || nativeAd.getExpressView() == null)
        {
            return;
        }
        if (isWin) {
            // The express view is cast to IBidding for BiddingManager; a loss passes the constant
            // 1 along with the mediation lose reason and winner price.
            BiddingManager.getInstance().reportBidSuccess((IBidding) nativeAd.getExpressView(), winnerPrice);
        } else {
            BiddingManager.getInstance().reportBidFail((IBidding) nativeAd.getExpressView(), winnerPrice, 1, loseReason);
        }
    }

    /**
     * A positive slot width gives ADSize(width, AUTO_HEIGHT), e.g. 300 gives a 300-wide ad; a
     * width of 0 or below keeps the full-width default, and height is always automatic.
     */
    final ADSize buildAdSize(GMAdSlotNative gmAdSlotNative) {

        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        int width = gmAdSlotNative.getWidth();
        if (width > 0) {
            size = new ADSize(width, ADSize.AUTO_HEIGHT);
        }
        return size;
    }
}
