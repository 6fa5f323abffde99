package com.valmelor.android.wifimaster.splash.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import AppConfig.ClientConfig;
import app.settings.AppConfig;

/**
 * The splash ad (the flag reads its default, on, so CSJ's splash): shown in the splash's container with the
 * launch config's CSJ ids; every way it ends tells the splash once that it has finished.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdHelperTest {
    private AppCompatActivity activity;
    private FrameLayout container;
    private int finished;

    @Before
    public void splashScreen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    @After
    public void hideIdsAgain() {
        ClientConfig.appId = "";
        AppConfig.splashCodeId = "";
        TTAdSdk.loadMillis = 0;
    }

    /** As AppConfigManager takes them from the launch config. */
    private static void launchConfigIds() {
        ClientConfig.appId = "5001";
        AppConfig.splashCodeId = "887001";
    }

    private void showSplash() {
        new SplashAdHelper().showSplashAd(activity, container, () -> finished++);
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theAdShowsInTheContainerAndFinishesOnceWhenItsTimeIsOver() {
        launchConfigIds();
        showSplash();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(0, finished);
        idle(10000);
        assertEquals(1, finished);
    }

    @Test
    public void aSkipFinishesOnce() {
        launchConfigIds();
        showSplash();
        container.getChildAt(0).performClick();
        idle(10000);
        assertEquals(1, finished);
    }

    @Test
    public void withoutAnAdTheSplashFinishesOnce() {
        showSplash(); // the ids are hidden: CSJ does not start, the request ends in onError
        assertEquals(1, finished);
        launchConfigIds();
        AppConfig.splashCodeId = "";
        showSplash(); // no code id: onError
        assertEquals(2, finished);
        launchConfigIds();
        TTAdSdk.loadMillis = 6000;
        showSplash(); // the load outlasts the 5 s the splash waits: onTimeout, and the late ad is not shown
        idle(10000);
        assertEquals(3, finished);
        new SplashAdHelper().showSplashAd(null, container, () -> finished++); // no screen any more
        assertEquals(4, finished);
        assertEquals(0, container.getChildCount());
    }
}
