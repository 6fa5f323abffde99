/*
 * Starts the ad layer for an application. It first runs the ad_api module's initializer with no
 * previous initializer, then this package's AdSdkInitializer, in that order.
 */
package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.base_api_keep.StringDecryptor;

public class SdkBootstrap {

    private static final String TAG = "";

    public static void startSdks(Application application) {
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(application).append(com.valmelor.android.base_api_keep.StringDecryptor.decrypt("", ""));

        new com.valmelor.android.ad_api.AdSdkInitializer().init(application, null);

        new AdSdkInitializer().initialize(application, null);
    }
}
