/*
 * Runs each ad adapter through checkAndLoad on AdTestActivity screens. It watches what appears in
 * the view tree and which callbacks arrive. The tests cover a full-screen show, click and close; a
 * show the SDK fails; splash and native ads in a container; and a failed load. screen, idle and
 * top are shared with the other ad tests and the tools tab test.
 */
package com.valmelor.android.ad_api_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmelor.android.ad_api.test.AdTestActivity;
import com.valmelor.android.ad_api_new.adimp.gm.GMFullVideoAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GMInterstitialAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmInterstitialFullAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmNativeExpressAdapter;
import com.valmelor.android.ad_api_new.adimp.gm.GmRewardVideoAd;
import com.valmelor.android.ad_api_new.adimp.gm.GmSplashAd;
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter;
import com.valmelor.android.ad_api_new.adimp.topon.TopOnAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import AdSlotParams.AdAdapter;

/** Each ad adapter loads through its SDK and shows the ad: full screen, or in the container it is given. */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {

    /**
     * Keeps callbacks in arrival order, so comparing seen with a list checks both which events
     * came and in what order.
     */
    static class Events implements AdAdapter {
        final List<String> seen = new ArrayList<>();

        public void show() {
            seen.add("show");
        }

        public void close() {
            seen.add("close");
        }

        public void onClick() {
            seen.add("click");
        }
    }

    public static Activity screen() {
        return Robolectric.buildActivity(AdTestActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock by millis and runs whatever falls due; 0 runs only
     * what is already queued.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The top view of a parent, as the user sees it. */
    public static TextView top(ViewGroup parent) {
        // For an empty parent the index is -1 and getChildAt returns null, so the caller fails on
        // getText. A last child that is not a TextView throws on the cast.
        return (TextView) parent.getChildAt(parent.getChildCount() - 1);
    }

    @Test
    public void fullScreenAdaptersLoadShowAndClose() {
        for (AbstractAdAdapter ad : Arrays.asList(new GmInterstitialFullAdapter("YOUR_AD_SLOT_ID"),
                new GMFullVideoAdapter("video"), new GMInterstitialAdapter("inter"), new GmRewardVideoAd("reward"),
                new TopOnAdLoader("topon"))) {
            Activity activity = screen();
            ViewGroup content = activity.findViewById(android.R.id.content);
            Events events = new Events();
            // the way SplashAdLauncher.showGromAd asks for its interstitial
            ad.checkAndLoad(activity, (success, message) -> {
                if (success) {
                    ad.setAdListener(activity, events);
                }
            });
            idle(0);
            TextView shown = top(content);
            assertEquals("AD", shown.getText().toString());
            shown.performClick();
            // After the click, 3 s of looper time lets the ad close itself, which records the
            // close and removes its view.
            idle(3000);
            // The adapter's toString is used as the message, so a failure inside the loop names
            // the adapter.
            assertEquals(ad.toString(), Arrays.asList("show", "click", "close"), events.seen);
            // A single child left means only the screen's own layout remains in the content view.
            assertEquals(1, content.getChildCount());
        }
    }

    @Test
    public void aShowTheSdkFailsReachesTheCallerAsAClose() {
        for (AbstractAdAdapter ad : Arrays.asList(new GmInterstitialFullAdapter("full"),
                new GMFullVideoAdapter("video"), new GMInterstitialAdapter("inter"), new GmRewardVideoAd("reward"))) {
            Events events = new Events();
            // A null activity makes the show fail. The adapter still answers its caller, and it
            // does so with a close alone.
            ad.checkAndLoad(screen(), (success, message) -> ad.setAdListener(null, events));
            idle(0);
            assertEquals(ad.toString(), Arrays.asList("close"), events.seen);
        }
    }

    @Test
    public void splashAndNativeAdsShowInTheirContainer() {
        Activity activity = screen();
        FrameLayout container = activity.findViewById(com.valmelor.android.ad_api.R.id.ad_contenaer);
        GmSplashAd splash = new GmSplashAd("splash");
        Events splashEvents = new Events();
        splash.checkAndLoad(activity, (success, message) -> splash.showAd(activity, container, splashEvents));
        idle(0);
        assertEquals("AD", top(container).getText().toString());
        idle(3000);
        assertEquals(Arrays.asList("show", "close"), splashEvents.seen);
        // The splash removes its view when it closes, which leaves the container empty.
        assertEquals(0, container.getChildCount());

        GmNativeExpressAdapter nativeAd = new GmNativeExpressAdapter("feed");
        Events nativeEvents = new Events();
        nativeAd.checkAndLoad(activity, (success, message) -> nativeAd.attachToView(activity, container, nativeEvents));
        idle(0);
        View item = container.getChildAt(0);
        // The native ad arrives inside an inflated item whose native_view holds the ad. It records
        // show but no close, since it stays in place.
        FrameLayout nativeView = item.findViewById(com.valmelor.android.ad_api.R.id.native_view);
        assertEquals("AD", top(nativeView).getText().toString());
        assertEquals(Arrays.asList("show"), nativeEvents.seen);
    }

    @Test
    public void aLoadTheSdkFailsReachesTheCallerAndShowsNothing() {
        Activity activity = screen();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GmInterstitialFullAdapter ad = new GmInterstitialFullAdapter("YOUR_AD_SLOT_ID");
        List<String> answers = new ArrayList<>();
        ad.checkAndLoad(activity, (success, message) -> answers.add(success + " " + message));
        // Finishing the activity before idling means the load's answer comes for a finished
        // screen; exactly one failure answer must still arrive.
        activity.finish();
        idle(0);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("false NAdError(code=40001"));
        // After the failed load the adapter is not bidding, and a later setAdListener adds no view
        // to the content.
        assertFalse(ad.isBidding());
        ad.setAdListener(activity, new Events());
        assertEquals(1, content.getChildCount());
    }
}
