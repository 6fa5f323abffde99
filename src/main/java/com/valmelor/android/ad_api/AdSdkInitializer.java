/*
 * Starts two ad mediation SDKs when the app launches, and lets later code push ad config to
 * TTAdSdk. init first applies the direct-download flag, then setupSdk passes the static
 * appId/appKey pair to ATSDK.init, so setAppCredentials only takes effect if it runs before init.
 * After GroMoreSdkInitializer starts the second SDK, a config callback is registered only when
 * GMMediationAdSdk reports that its config has not loaded yet. updateAdConfig wraps one value in a
 * one-element JSON array through buildConfigJson and hands it to TTAdSdk.
 */
package com.valmelor.android.ad_api;

import android.app.Application;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.ad_api_new.client.gromore.GroMoreSdkInitializer;

import AppConfig.ClientConfig;
import TellaNia.Flags;
import dialog.SdkInitializer;
import app.settings.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 应用广告对接类，里边存了一些APP级别具体配置信息
 */
public class AdSdkInitializer implements SdkInitializer {

    /**
     * Defaults come from ClientConfig; setupSdk reads both fields at init time, so a later change
     * does not reach an SDK that has already started.
     */
    public static String appId = ClientConfig.toponAppId;
    public static String appKey = ClientConfig.toponAppKey;

    /**
     * Both credentials are replaced together, and only when both are non-empty; a null or empty
     * argument leaves the earlier pair unchanged.
     */
    public static void setAppCredentials(String key,String id){
        if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(key)){
            appId = id;
            appKey = key;
        }
    }
    @Override
    public void init(final Application application, final SdkInitializer.InitCallback callback) {
        // The flag goes to TTATInitManager before any SDK init below, taken from
        // Flags.directDownload.
        setDirectDownloadEnabled(Flags.directDownload);
        setupSdk(application);
    }

    private void setupSdk(Application application) {
        // Network log output follows AppConfig.debug, and the integration check runs only when
        // that flag is true.
        ATSDK.setNetworkLogDebug(AppConfig.debug);
        if(AppConfig.debug){
            ATSDK.integrationChecking(application);
        }
        // Channel and sub-channel are set before ATSDK.init, so they are already in place when
        // init runs with the credentials.
        ATSDK.setChannel(ClientConfig.toponChannel);
        ATSDK.setSubChannel(ClientConfig.toponSubChannel);
        ATSDK.init(application, appId, appKey);
        GroMoreSdkInitializer.initSdk(application);

        // When the config has already loaded, no callback is registered; onConfigReady does
        // nothing in either case.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(AdSdkInitializer::onConfigReady);
        }
        StringDecoder.decode("", "");
        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(ATSDK.getSDKVersionName());
        StringDecoder.decode("", "");
        new StringBuilder()
                .append(StringDecoder.decode("", ""))
                .append(GMMediationAdSdk.getSdkVersion());
        // Writes the current appId and appKey to the Timber debug log.
        Timber.tag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + appId);
        Timber.tag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + appKey);
    }

    private static void onConfigReady() {
        // Nothing to do once the mediation config has loaded.
    }

    /**
     * The config data is the JSON string from buildConfigJson, which is empty when building the
     * JSON failed.
     */
    public static void updateAdConfig(String value) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildConfigJson(value))
                .build());
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", ""))
                .append(value);
    }

    public static void setDirectDownloadEnabled(boolean enabled) {
        TTATInitManager.getInstance().setIsOpenDirectDownload(enabled);
    }

    /**
     * Builds an array holding a single object with two entries, the second mapped to value; any
     * exception is printed and turned into an empty string instead of being thrown.
     */
    private static String buildConfigJson(String value) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            item.put(StringDecoder.decode("", ""), value);

            JSONArray array = new JSONArray();
            array.put(item);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
