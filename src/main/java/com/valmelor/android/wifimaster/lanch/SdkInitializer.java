package com.valmelor.android.wifimaster.lanch;

import android.app.Application;

import com.valmelor.android.SdkBootstrap;
import com.valmelor.android.base_api.constants.UmengConfig;

/**
 * Starts the SDKs for the splash once the user has agreed and the launch config is in. Each step runs the
 * initialisers the tree has for it:
 * <ul>
 *   <li>initBase: the analytics base, Umeng: {@link UmengConfig#preInit} (it keeps the Application that the
 *   app's events are sent with), then {@link UmengConfig#init}.</li>
 *   <li>initAd: the ad SDKs: TopOn and GroMore through {@link com.valmelor.android.ad_api.AdSdkInitializer},
 *   CSJ through {@link com.valmelor.android.ad_api.single.AdSdkInitializer}.</li>
 *   <li>initSdk: the app's SDK bootstrap, {@link SdkBootstrap#startSdks}: TopOn and GroMore, then Umeng's init
 *   (the start-up step {@link com.valmelor.android.AdSdkInitializer}).</li>
 * </ul>
 * A step may run more than once (the splash runs initSdk after every config load): each SDK takes a repeated
 * start as the SDK does, and GroMore starts only once.
 */
public class SdkInitializer {

    public static void initBase(Application app) {
        UmengConfig.preInit(app);
        UmengConfig.init();
    }

    public static void initAd(Application app) {
        new com.valmelor.android.ad_api.AdSdkInitializer().init(app, null);
        com.valmelor.android.ad_api.single.AdSdkInitializer.init();
    }

    public static void initSdk(Application app) {
        SdkBootstrap.startSdks(app);
    }
}
