package com.valmelor.android.wifimaster.lanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valmelor.android.ad_api.AdSdkInitializer;
import com.valmelor.android.base_api.constants.AnalyticsEvents;
import com.valmelor.android.base_api.constants.UmengConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import AppConfig.ClientConfig;
import app.settings.AppConfig;

/** The splash's SDK start: the SDKs start with their ids (TopOn's from the launch config), and a step may run again. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    @After
    public void hideIdsAgain() {
        AppConfig.umengAppKey = "";
        AdSdkInitializer.appId = ClientConfig.toponAppId;
        AdSdkInitializer.appKey = ClientConfig.toponAppKey;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void theStepsStartTheSdksWithTheLaunchConfigIdsAndMayRunAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.umengAppKey = "umeng-key"; // hidden in the app, where nothing sets it: the test sets it to reach Umeng's start
        AdSdkInitializer.setAppCredentials("topon-key", "topon-id"); // as AppConfigManager takes them from the launch config
        UmengConfig.application = null;
        SdkInitializer.initSdk(app);
        SdkInitializer.initSdk(app); // the splash runs it again after the config's answer
        assertTrue(UmengConfig.isInitialized());
        assertEquals(List.of("init ok, app id topon-id", "init ok, app id topon-id"), logs("anythink"));

        SdkInitializer.initBase(app);
        SdkInitializer.initAd(app);
        AnalyticsEvents.onEventWithLabel("launch", "cold");
        assertEquals(List.of("event launch cold"), logs("MobclickAgent"));
    }
}
