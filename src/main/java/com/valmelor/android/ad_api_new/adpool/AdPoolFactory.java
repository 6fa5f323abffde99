/*
 * A static factory with no instances. Methods that take an AdListBean build the adapter from a
 * field of the bean, and methods that take a string pass that id straight to the adapter. Five of
 * the six bean methods return a TopOnAdLoader on the bean's placement id, whatever slot they are
 * named for.
 */
package com.valmelor.android.ad_api_new.adpool;

import com.valmelor.android.ad_api_new.adimp.gm.GMFullVideoAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmInterstitialFullAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmNativeExpressAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmSplashAd;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.ad_api_new.adimp.topon.TopOnAdLoader;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;

/**
 * Makes the adapter for an ad of the pool: the TopOn formats (by AdListBean) are TopOn placements, the
 * others are GroMore ad units of their format.
 */
public final class AdPoolFactory {
    private AdPoolFactory() {
    }

    public static AbstractAdAdapter createRewardAd(AdListBean bean) {
        // Takes the TopOn placement id from the bean; a bean without one gives an adapter whose
        // placement id is null.
        return new TopOnAdLoader(bean.getPlacementId());
    }

    public static AbstractAdAdapter createNativeAd(AdListBean bean) {
        return new TopOnAdLoader(bean.getPlacementId());
    }

    public static AbstractAdAdapter createInterstitialAd(AdListBean bean) {
        return new TopOnAdLoader(bean.getPlacementId());
    }

    public static AbstractAdAdapter createSplashAd(AdListBean bean) {
        return new TopOnAdLoader(bean.getPlacementId());
    }

    public static AbstractAdAdapter createBannerAd(AdListBean bean) {
        return new TopOnAdLoader(bean.getPlacementId());
    }

    public static AbstractAdAdapter createDrawAd(AdListBean bean) {
        // The one bean method that reads the GroMore id (gm_id) instead of the placement id; it
        // returns a native express adapter.
        return new GmNativeExpressAdapter(bean.getGmId());
    }

    public static AbstractAdAdapter createSplashAdByPlacementId(String placementId) {
        return new GmSplashAd(placementId);
    }

    /**
     * Native express and feed ads share one adapter class, so the two methods give the same kind
     * of adapter for the same id.
     */
    public static AbstractAdAdapter createNativeExpressAd(String placementId) {
        return new GmNativeExpressAdapter(placementId);
    }

    public static AbstractAdAdapter createFeedAd(String placementId) {
        return new GmNativeExpressAdapter(placementId);
    }

    public static AbstractAdAdapter createFullScreenAd(String placementId) {
        return new GmInterstitialFullAdapter(placementId);
    }

    public static AbstractAdAdapter createVideoAd(String placementId) {
        return new GMFullVideoAdapter(placementId);
    }
}
