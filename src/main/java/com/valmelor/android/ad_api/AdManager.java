/*
 * Static entry points for ads. show does nothing, and createAd always returns null. preload hands
 * the activity and source type to the shared AdPoolManager instance to load ads.
 */
package com.valmelor.android.ad_api;

import android.app.Activity;
import android.content.Context;

import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.ad_api_new.adpool.AdPoolManager;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;

public class AdManager {


    public static final String TAG = "\u808c\u7ded";


    public static void show(Activity activity, String name, String extra) {
        // No-op.
    }


    public static MAdBase createAd(Context context, AdListBean agentModel, String placementId, AdTracker.AdCallback adTracker) {
        return null;
    }

    public static void preload(Activity activity, String sourceType) {
        AdPoolManager.getInstance().load(activity, sourceType);
    }
}
