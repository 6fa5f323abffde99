/*
 * Loads one native express ad through the msdk unified native API and renders it into a caller's
 * container. doLoad requests a single ad and, on success, keeps it in nativeAd and sets the
 * holder's ready flag. attachToView checks that flag through shouldSkipLoad, renders the stored ad
 * and clears the flag. Rendering registers the dislike, express and video listeners before calling
 * render(). The render-success callback then places the ad view inside a freshly inflated wrapper
 * layout.
 */
package com.valmelor.android.ad_api_new.adimp.gm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.DimensionUtil;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.base_api_net.base_api_bean.NAdError;

import java.util.List;

public class GmNativeExpressAdapter extends AbstractAdAdapter {

    /**
     * Loader created anew by each doLoad call; a non-null value is one of the conditions
     * shouldSkipLoad requires.
     */
    private GMUnifiedNativeAd unifiedNativeAd;
    /**
     * First ad from the latest successful load, shared by the load callback, the show and click
     * reports and the dislike handler.
     */
    private GMNativeAd nativeAd;
    public GmNativeExpressAdapter(String placementId) {
        super(placementId);
    }

    /**
     * The native_view frame of the most recently inflated wrapper layout; it is replaced on every
     * successful render.
     */
    private FrameLayout adContainer;
    /**
     * Android throws if a view that already has a parent is added to another ViewGroup, so this
     * detaches it first; null or parentless views are left alone.
     */
    private void removeFromParent(View expressAdView) {
        if (expressAdView != null) {
            ViewParent viewParent = expressAdView.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(expressAdView);
            }
        }
    }
    /**
     * Registers every callback on feedAd and only then starts rendering; when the ad supports
     * dislike, the context must be an Activity because it is cast for the dislike callback.
     */
    private void renderExpressAd(Context context, GMNativeAd feedAd, final ViewGroup container) {
        if(feedAd.hasDislike()){
            feedAd.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s) {
                    // Choosing a dislike reason pulls the stored ad's view out of the container
                    // and hides the container; nothing happens if either is null.
                    if(container != null && nativeAd != null){
                        container.removeView(nativeAd.getExpressView());
                        container.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        feedAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                StringDecoder.decode("", "");
                if (nativeAd != null){
                    // Show and click reports carry the eCPM of the stored nativeAd rather than
                    // feedAd, so they are skipped when nativeAd is null.
                    reportShow(AdCallbackUtils.AdMapper.toAdInfo(nativeAd.getShowEcpm()));
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                StringDecoder.decode("", "");
                new StringBuilder()
                        .append(StringDecoder.decode("", "")).append(width)
                        .append(StringDecoder.decode("", ""))
                        .append(height);
                // A new wrapper is inflated on each render, so adContainer always ends up pointing
                // at this instance.
                View view = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, null, false);
                adContainer = view.findViewById(R.id.native_view);
                if (adContainer != null) {
                    final View adView = feedAd.getExpressView();
                    int realWidth= -2,realHeight = -2;
                    // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, and that pair is passed
                    // through unchanged; any other size takes the full screen width and keeps the
                    // reported aspect ratio, e.g. 300 by 150 on a 1080-pixel-wide screen gives
                    // 1080 by 540.
                    if(width == -1 && height == -2){
                        realWidth = -1;
                        realHeight = -2;
                    }else{
                        realWidth = UIUtils.getScreenWidth(context);
                        realHeight = (int) (realWidth*height/width);
                    }
                    if (adView != null) {
                        // Needed before addView, because the express view may still sit inside a
                        // wrapper from an earlier render.
                        removeFromParent(adView);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                realWidth, realHeight);
                        adContainer.removeAllViews();
                        adContainer.addView(adView, lp);
                        container.removeView(view);
                        // The wrapper goes into the caller's container, which is made visible
                        // again in case a dislike had hidden it.
                        container.addView(view);
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("", "");
                if (nativeAd != null){
                    reportClick(AdCallbackUtils.AdMapper.toAdInfo(nativeAd.getShowEcpm()));
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                new StringBuilder()
                        .append(StringDecoder.decode("", "")).append(i)
                        .append(StringDecoder.decode("", ""))
                        .append(s);
                // The callback's code and message are not passed on; the error reported here is
                // built only from fixed decoded strings.
                onAdError(new NAdError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", StringDecoder.decode("", "")));
            }

        });
        //设置视频广告的监听
        feedAd.setVideoListener(new GMVideoListener() {
            @Override
            public void onProgressUpdate(long duration, long currentPosition) {

            }

            @Override
            public void onVideoStart() {
                StringDecoder.decode("", "");

            }

            @Override
            public void onVideoError(AdError adError) {
                StringDecoder.decode("", "");

            }

            @Override
            public void onVideoPause() {
                StringDecoder.decode("", "");

            }

            @Override
            public void onVideoResume() {
                StringDecoder.decode("", "");

            }

            @Override
            public void onVideoCompleted() {
                StringDecoder.decode("", "");

            }
        });

        // Called last so that every listener above is in place before the SDK delivers render
        // results.
        feedAd.render();
    }

    @Override
    protected void doLoad(Context context) {
        // Replaces any loader from an earlier call.
        unifiedNativeAd = new GMUnifiedNativeAd(context, getPlacementId());
        // Requests one ad with bid notification on. The image width is the screen width minus a 12
        // dp margin on each side, converted to dp, and the height is 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setImageAdSize(UIUtils.px2dip(context, UIUtils.getScreenWidth(context.getApplicationContext()) - DimensionUtil.INSTANCE.dpToPx(context, 12) * 2), 0)
                .setAdCount(1)
                .setBidNotify(true)
                .build();
        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is kept, and an empty list is treated as a load failure.
                if (list != null && list.size() > 0) {
                    nativeAd = list.get(0);
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    // The ready flag is set before reportLoadResult, so shouldSkipLoad and
                    // attachToView already see the ad as available.
                    adSdkHolder.setReady(true);
                    reportLoadResult();
                }else {
                    onAdError(new NAdError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), "", ""));
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                onAdError(AdCallbackUtils.AdMapper.toNAdError(adError));
            }
        });
    }

    @Override
    public boolean shouldSkipLoad() {
        // True only while a loaded ad is waiting to be shown; after rendering, attachToView clears
        // the ready flag, so the next check returns false.
        return unifiedNativeAd != null && nativeAd != null && adSdkHolder.isReady();
    }

    @Override
    public void attachToView(Activity activity, ViewGroup container, AdSlotParams.AdAdapter listener) {
        super.attachToView(activity, container, listener);
        // Renders only when a stored ad is ready, then clears the flag. A later attach will not
        // render the same ad again unless a new load sets the flag.
        if (shouldSkipLoad() && nativeAd != null && adSdkHolder != null) {
            renderExpressAd(activity, nativeAd, container);
            adSdkHolder.setReady(false);
        }
    }

    @Override
    public boolean isBidding() {
        // Always reports bidding, which matches setBidNotify(true) on the ad slot.
        return true;
    }

    @Override
    protected int getType() {
        return 0;
    }
}
