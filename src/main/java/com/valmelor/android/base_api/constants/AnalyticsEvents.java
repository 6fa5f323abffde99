/*
 * Sends analytics events to the Umeng MobclickAgent SDK using the Application held in UmengConfig,
 * so UmengConfig.preInit must have run before any of these calls. Plain, labelled and map-carrying
 * events go straight to MobclickAgent, and the ad helpers wrap one ad id in a one-entry map and
 * route it through onEventObject. postDeviceInfo instead builds a sorted map of the path, the
 * channel flag and the device UUID, encodes it with BasicParamsTools and posts it through
 * NetManager with an OkHttp callback.
 */
package com.valmelor.android.base_api.constants;

import android.text.TextUtils;

import com.valmelor.android.base_api_net.BasicParamsTools;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.DeviceUtils;
import com.valmelor.android.ad_api.StringDecoder;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AnalyticsEvents {

    /**
     * 普通事件统计
     * @param event
     */
    public static void onEvent(String event) {
        // A null or empty event id returns here, so Umeng never receives a blank event.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        MobclickAgent.onEvent(UmengConfig.application, event);
    }

    /**
     * 带标签的事件统计
     * @param event
     * @param label
     */
    public static void onEventWithLabel(String event, String label) {
        // Unlike onEvent there is no empty check, so the event and label are passed on exactly as
        // given.
        MobclickAgent.onEvent(UmengConfig.application, event, label);
    }
    
    /**
     * 携带参数的事件统计
     * @param event
     * @param properties
     */
    public static void onEventObject(String event, Map<String, Object> properties) {
        MobclickAgent.onEventObject(UmengConfig.application, event, properties);
        
    }

    /**
     * The ad id is the only entry in the map, stored under a key from StringDecoder.decode, and
     * the event name comes from the same decoder.
     */
    public static void onEventAdRequest(String adId) {
        Map<String, Object> adInfo = new HashMap<>();
        adInfo.put(StringDecoder.decode("", ""), adId);
        onEventObject(StringDecoder.decode("", ""), adInfo);
    }

    public static void onEventAdShow(String adId) {
        Map<String, Object> adInfo = new HashMap<>();
        adInfo.put(StringDecoder.decode("", ""), adId);
        onEventObject(StringDecoder.decode("", ""), adInfo);
    }


    public static void postDeviceInfo(String path) {
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(path).append(StringDecoder.decode("", ""));
        // The TreeMap keeps its entries in key order, and BasicParamsTools.encode receives that
        // sorted map.
        final Map<String, Object> map = new TreeMap<>();
        map.put(StringDecoder.decode("", ""), path);
        map.put(StringDecoder.decode("", ""), TellaNia.Flags.channel);
        map.put(StringDecoder.decode("", ""), DeviceUtils.getUUId());
        TreeMap treeMap = BasicParamsTools.encode(map);
        // normPost gives back no result here, so success or failure is seen only through the
        // Callback methods below.
        NetManager.getInstance().normPost(StringDecoder.decode("", ""), treeMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(call).append(StringDecoder.decode("", "")).append(e).append(StringDecoder.decode("", ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An exception from reading the response body is caught and printed, so it does
                // not escape the callback.
                try {
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(call).append(StringDecoder.decode("", "")).append(response.body().string()).append(StringDecoder.decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
