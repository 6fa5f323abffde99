package com.valmelor.android.ad_api.single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import AppConfig.ClientConfig;
import app.settings.AppConfig;

/**
 * AdSdkInitializer starts CSJ with the config's app id; a splash then loads into a container with the calls that
 * SplashAdHelper makes (SplashAdHelper itself waits for the ad chain's AdParams/AdScope/AutoConfigAdViewScope).
 */
@RunWith(RobolectricTestRunner.class)
public class CsjSplashTest {
    private final List<String> seen = new ArrayList<>();

    @After
    public void hideIdsAgain() {
        ClientConfig.appId = "";
        AppConfig.keyMime = "";
    }

    @Test
    public void splashShowsInItsContainerOnlyWithTheConfigIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdSdkInitializer.init();
        loadSplash(activity, container);
        assertEquals(List.of("error"), seen);

        ClientConfig.appId = "5001";
        AppConfig.keyMime = "887001";
        AdSdkInitializer.init();
        loadSplash(activity, container);
        TextView ad = (TextView) container.getChildAt(0);
        assertEquals("AD", ad.getText().toString());
        assertEquals(List.of("error", "show"), seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("error", "show", "timeOver"), seen);
    }

    private void loadSplash(Activity activity, FrameLayout container) {
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.keyMime).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                seen.add("error");
            }

            @Override
            public void onTimeout() {
                seen.add("timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        seen.add("show");
                    }

                    @Override
                    public void onAdSkip() {
                        seen.add("skip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        seen.add("timeOver");
                    }
                });
                container.addView(ad.getSplashView());
            }
        }, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
