/*
 * Drives a placement through AutoConfigAdViewScope on a Robolectric activity and counts how often
 * the flow completes. config writes a one-placement map into the NAdConfig singleton. load builds
 * AdParams for an activity and key, starts loadAdWithView with a fresh counting callback, and
 * idles before returning the callback. Every test shares the NAdConfig and AdPoolManager
 * singletons, so each test sets the placements or mode it relies on before loading.
 */
package com.valmelor.android.ad_api_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.ad_api_new.adimp.gm.GMFullVideoAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmSplashAd;
import com.valmelor.android.ad_api_new.adimp.topon.TopOnAdLoader;
import com.valmelor.android.ad_api_new.adpool.AdPoolManager;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.wifimaster.outlive.scope.AdParams;
import com.valmelor.android.wifimaster.outlive.view.AdFlowCallback;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A placement of the ad config goes through the ad scope, the cursor and the interceptor. The ad types are
 * hidden strings, so the interceptor matches none of them: each ad of the placement fails in turn and the
 * flow completes, in every ad mode, without an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /**
     * Counts onComplete calls, and the other callbacks do nothing, so only completion is observed.
     * Each load gets a new Flow, so a count of 1 means one completion for that load.
     */
    static class Flow implements AdFlowCallback {
        int completed;

        public void onComplete() {
            completed++;
        }

        public void toNextAndFinish() {
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }
    }

    /**
     * Points the request at the layout's ad container and returns the callback only after
     * AdAdaptersTest.idle(5000) returns, so the caller reads the count once that wait is over.
     */
    static Flow load(Activity activity, String key) {
        AdParams params = new AdParams();
        params.setActivity(activity);
        params.setAdKey(key);
        params.setContainer(activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer));
        Flow flow = new Flow();
        new AutoConfigAdViewScope().loadAdWithView(params, flow);
        AdAdaptersTest.idle(5000);
        return flow;
    }

    static void config(String key, boolean enable) {
        PlacementBean placement = new PlacementBean();
        placement.scene_key = key;
        placement.enable = enable;
        // Two AdListBean entries, built with "feed" and "video", share one scene key, and the map
        // set below holds this key alone.
        placement.adListBeans = Arrays.asList(new AdListBean("feed", true, key, "b1", "g1", "", ""),
                new AdListBean("video", true, key, "b2", "g2", "", ""));
        Map<String, PlacementBean> placements = new HashMap<>();
        placements.put(key, placement);
        NAdConfig.getInstance().setPlacements(placements);
    }

    @Test
    public void aPlacementGoesThroughTheChainAndCompletesInEveryMode() {
        Activity activity = AdAdaptersTest.screen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        config("home_feed", true);
        // Runs the same load on one activity for each AdMode; the content root keeps one child
        // each time, so repeated loads do not stack views there.
        for (NAdConfig.AdMode mode : NAdConfig.AdMode.values()) {
            NAdConfig.getInstance().setAdMode(mode);
            assertEquals(mode.name(), 1, load(activity, "home_feed").completed);
            assertEquals(1, content.getChildCount());
        }
    }

    @Test
    public void anUnknownOrDisabledPlacementCompletesAtOnce() {
        Activity activity = AdAdaptersTest.screen();
        // With an empty map the key has no placement; next the same key is configured but
        // disabled, and both loads still complete exactly once.
        NAdConfig.getInstance().setPlacements(Collections.emptyMap());
        assertEquals(1, load(activity, "home_feed").completed);
        config("home_feed", false);
        assertEquals(1, load(activity, "home_feed").completed);
    }

    @Test
    public void thePoolKeepsEachFormatApartForOnePlacementId() {
        AdPoolManager pool = AdPoolManager.getInstance();
        assertTrue(pool.getSplashAd("same-id") instanceof GmSplashAd);
        assertTrue(pool.getVideoAd("same-id") instanceof GMFullVideoAdapter);
        assertTrue(pool.getBannerAd("same-id") instanceof TopOnAdLoader);
        // A splash asked for again after the video and banner requests is still a splash type, so
        // one placement id does not share an entry across formats.
        assertTrue(pool.getSplashAd("same-id") instanceof GmSplashAd);
    }
}
