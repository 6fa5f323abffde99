/*
 * Shows the interstitial through SplashAdLauncher on a screen built by AdAdaptersTest. After the
 * main looper idles, a view labelled AD must top the content. After three more seconds, only the
 * screen's own single child may be left.
 */
package com.valmelor.android.ad_api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.valmelor.android.ad_api_new.AdAdaptersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools tab's ad: showGromAd shows GroMore's full-screen interstitial over the screen, which closes by itself. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLauncherTest {

    @Test
    public void theInterstitialShowsOverTheScreenAndGoesAway() {
        Activity activity = AdAdaptersTest.screen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashAdLauncher.SplashAdActions.showGromAd(activity, "YOUR_AD_SLOT_ID");
        AdAdaptersTest.idle(0);
        assertEquals("AD", AdAdaptersTest.top(content).getText().toString());
        AdAdaptersTest.idle(3000);
        assertEquals(1, content.getChildCount());
    }
}
