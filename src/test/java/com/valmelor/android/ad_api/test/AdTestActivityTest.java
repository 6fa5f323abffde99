/*
 * Resolves AdTestActivity from the manifest and starts it with a ScopeNavigator installed in
 * Router, then runs each of its ad actions. The container ad must land in the screen's ad
 * container. Every full-screen action must put an AD view on top of the content and remove it
 * after 3 s of looper time.
 */
package com.valmelor.android.ad_api.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api_new.AdAdaptersTest;
import com.valmelor.android.wifimaster.outlive.scope.ScopeNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AppConfig.Router;

/** The ad test screen starts from the manifest; its button loads through the Navigator, its actions show ads. */
@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    @Test
    public void theScreenStartsAndItsActionsShowTheirAds() {
        // Set before the activity is built, so the load button's request reaches this navigator.
        Router.setNavigator(new ScopeNavigator());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdTestActivity.class);
        // A null result here would mean the activity is not declared in the manifest the test runs
        // with.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        AdTestActivity activity = Robolectric.buildActivity(AdTestActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = activity.findViewById(R.id.ad_contenaer);

        // 加载 (Load) asks the Navigator for the placement of a hidden key: there is none, so nothing shows
        activity.findViewById(R.id.load).performClick();
        AdAdaptersTest.idle(0);
        assertEquals(1, content.getChildCount());

        activity.showGmContainerAd();
        AdAdaptersTest.idle(0);
        assertEquals("AD", AdAdaptersTest.top(container).getText().toString());

        Runnable[] fullScreen = {activity::loadToponRewardAd, activity::showFullVideoSample, activity::showRewardVideoSample,
                activity::showInterstitialFullSample, activity::showInterstitialSample, activity::showToponAdSample};
        // Each action must close before the next one runs; a single leftover view would make every
        // later child count fail.
        for (Runnable action : fullScreen) {
            action.run();
            AdAdaptersTest.idle(0);
            assertEquals("AD", AdAdaptersTest.top(content).getText().toString());
            AdAdaptersTest.idle(3000);
            assertEquals(1, content.getChildCount());
        }
    }
}
