/*
 * Builds event payloads from device and app details and hands them to AnalyticsEvents, which
 * passes them to Umeng. Most report methods fill a new HashMap with the system model and system
 * version from DeviceUtils and the app version name from AppUtils. Each then adds one value from
 * the caller and sends the map under keys and an event name taken from StringDecoder.decode. The
 * plain event and ad methods match those in AnalyticsEvents and carry no device details.
 */
package com.valmelor.android.base_api.constants;

import android.content.Context;
import android.text.TextUtils;

import com.valmelor.android.base_api_net.utils.AppUtils;
import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.base_api_net.utils.GsonUtils;
import com.valmelor.android.base_api_net.utils.MLog;
import com.valmelor.android.ad_api.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsReporter {

    /**
     * This tag is passed to MLog.e in reportExtendedInfo.
     */
    public static final String TAG = "com.plm.android.base_api.um.\u65de\u838d\u7661";

    /**
     * 普通事件统计
     *
     * @param event
     */
    public static void onEvent(String event) {
        // Delegating here means a null or empty event is dropped by AnalyticsEvents.onEvent.
        AnalyticsEvents.onEvent(event);
    }
    public static void onEventAdRequest(String adId) {
        Map<String, Object> adInfo = new HashMap<>();
        adInfo.put(StringDecoder.decode("", ""), adId);
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), adInfo);
    }
    public static void onEventAdShow(String adId) {
        Map<String, Object> adInfo = new HashMap<>();
        adInfo.put(StringDecoder.decode("", ""), adId);
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), adInfo);
    }

    /**
     * The event name comes from StringDecoder.decode, and no properties are attached to it.
     */
    public static void reportEvent() {
        AnalyticsEvents.onEvent(StringDecoder.decode("", ""));
    }

    /**
     * The context is used only to read the version name, and appName is stored as given, including
     * null, because a HashMap accepts null values.
     */
    public static void reportAppInfo(Context context, String appName) {
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemModel());
        appInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemVersion());
        appInfo.put(StringDecoder.decode("", ""), AppUtils.getVersionName(context));
        appInfo.put(StringDecoder.decode("", ""), appName);
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), appInfo);
    }

    /**
     * This is the same four-entry shape as reportAppInfo, with the caller's from value as the
     * fourth entry.
     */
    public static void reportDeviceInfo(Context context, String from) {
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemModel());
        deviceInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemVersion());
        deviceInfo.put(StringDecoder.decode("", ""), AppUtils.getVersionName(context));
        deviceInfo.put(StringDecoder.decode("", ""), from);
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), deviceInfo);
    }

    /**
     * The type argument becomes the fourth entry, after model, system version and app version.
     */
    public static void reportLaunchInfo(Context context, String type) {
        Map<String, Object> launch = new HashMap<>();
        launch.put(StringDecoder.decode("", ""), DeviceUtils.getSystemModel());
        launch.put(StringDecoder.decode("", ""), DeviceUtils.getSystemVersion());
        launch.put(StringDecoder.decode("", ""), AppUtils.getVersionName(context));
        launch.put(StringDecoder.decode("", ""), type);
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), launch);
    }

    public static void reportExtendedInfo(Context context, String extended) {
        // The message is logged at error level with TAG before the map is built.
        MLog.e(TAG, StringDecoder.decode("", ""));
        Map<String, Object> extendedInfo = new HashMap<>();
        extendedInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemModel());
        extendedInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemVersion());
        extendedInfo.put(StringDecoder.decode("", ""), AppUtils.getVersionName(context));
        // A null or empty extended value is left out, so the map then has three entries instead of
        // four.
        if (!TextUtils.isEmpty(extended)) {
            extendedInfo.put(StringDecoder.decode("", ""), extended);
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(extendedInfo));
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), extendedInfo);
    }

    /**
     * The event argument is stored as a map value, and the event name sent to Umeng comes from
     * StringDecoder.decode.
     */
    public static void reportGsonInfo(Context context, String event) {
        Map<String, Object> gsonInfo = new HashMap<>();
        gsonInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemModel());
        gsonInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSystemVersion());
        gsonInfo.put(StringDecoder.decode("", ""), AppUtils.getVersionName(context));
        gsonInfo.put(StringDecoder.decode("", ""), event);
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(GsonUtils.toJson(gsonInfo));
        AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), gsonInfo);
    }
}
