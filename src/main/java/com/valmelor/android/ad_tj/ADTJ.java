/*
 * Builds a string-keyed map for each ad event and hands it to doReq, which logs the map and posts
 * it through the shared NetManager. Each public method first checks its own Flags switch, except
 * onAdShow, which always posts. onAdReq and onAdShow also make a separate AnalyticsEvents call
 * when the ad unit is non-empty. The server reply is never returned to callers; the callback reads
 * it and reports it as another analytics event via HandlerUtils.
 */
package com.valmelor.android.ad_tj;

import android.text.TextUtils;

import com.valmelor.android.base_api.constants.AnalyticsEvents;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;
import com.valmelor.android.base_api_net.utils.GsonUtils;
import com.valmelor.android.common.ContextHolder;
import com.valmelor.android.common.HandlerUtils;
import com.valmelor.android.common.LogUtil;
import com.valmelor.android.ad_api.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import TellaNia.Flags;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ADTJ {
    /**
     * Each constant is decoded once at class load. TAG is the log tag used by doReq; the constants
     * after it are the event-kind values each public method stores first in its map, so the
     * receiver can tell events apart.
     */
    private static final String TAG = StringDecoder.decode(""
            , "");
    private static final String AD_REQUEST = StringDecoder.decode(""
            , "");
    private static final String AD_FULL = StringDecoder.decode(""
            , "");
    private static final String AD_SHOW = StringDecoder.decode(""
            , "");
    private static final String AD_CLOSE = StringDecoder.decode("",
            "");
    private static final String AD_CLICK = StringDecoder.decode(""
            , "");
    private static final String AD_REQUEST_FAILED = StringDecoder.decode(""
            , "");
    private static final String AD_DOUYIN = StringDecoder.decode("", "");
    /**
     * Every doReq call uses this instance. It is public and non-final, so reassigning it changes
     * where all later events are posted.
     */
    public static NetManager netManager = NetManager.getInstance();

    public static void onAdReq(String adType, String adUnit, AdINfo adinfo) {
        // The analytics call runs before the Flags.logRequest check, so requests are counted even
        // when the post is switched off. A null or empty adUnit skips only this call, not the
        // post.
        if (!TextUtils.isEmpty(adUnit)) {
            try {
                AnalyticsEvents.onEventAdRequest(adUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!Flags.logRequest) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_REQUEST);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        // The timestamp is stored as a decimal string of epoch milliseconds, so 1234 becomes
        // "1234". Only request, fill and show maps carry one.
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");
        // Ad details travel as one JSON string under a single key rather than as separate entries.
        // With a null adinfo the key is left out entirely.
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }
        doReq(adUnit, map);

    }

    public static void onAdFull(String adType, String adUnit, AdINfo adinfo) {
        // This builds the same map shape as onAdReq but is gated by Flags.logFull and makes no
        // analytics call.
        if (!Flags.logFull) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_FULL);
        map.put(StringDecoder.decode("",""), adUnit);
        map.put(StringDecoder.decode("",""), adType);
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }
        doReq(adUnit, map);

    }

    /**
     * There is no Flags gate here, so every show is posted. The analytics call runs only after
     * doReq returns, and a NATAdInfo rather than an AdINfo is serialized.
     */
    public static void onAdShow(String adType, String adUnit, NATAdInfo adinfo) {

        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_SHOW);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        map.put(StringDecoder.decode("", ""), System.currentTimeMillis() + "");
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }
        doReq(adUnit, map);
        if (!TextUtils.isEmpty(adUnit)) {
            try {
                AnalyticsEvents.onEventAdShow(adUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onAdFail(String adType, String adUnit, AdINfo adinfo) {
        // Failure, click and close maps leave out the timestamp entry, so the receiver gets no
        // client-side time for these events.
        if (!Flags.logRequestFailed) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_REQUEST_FAILED);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }

        doReq(adUnit, map);
    }

    public static void onAdClick(String adType, String adUnit, NATAdInfo adinfo) {
        if (!Flags.logClick) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_CLICK);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }

        doReq(adUnit, map);
    }

    public static void onAdClose(String adType, String adUnit, NATAdInfo adinfo) {
        if (!Flags.logClose) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_CLOSE);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        if (adinfo != null) {
            map.put(StringDecoder.decode("", ""), GsonUtils.toJson(adinfo));
        }
        doReq(adUnit, map);
    }

    private static void doReq(String adUnit, Map<String, Object> map) {
        // The whole map, including any serialized ad JSON, is written to the log before posting.
        LogUtil.logLongMessage(TAG, StringDecoder.decode("", "") + map.toString());
        // The application context comes from ContextHolder, so doReq needs no caller-supplied
        // context. The outcome reaches only the Callback below, never the public method that
        // triggered it.
        netManager.doAdPost(ContextHolder.getApplication(), StringDecoder.decode("", ""), map, new Callback() {
            // A failed post is dropped here: nothing is retried and nothing reaches analytics.
            @Override
            public void onFailure(Call call, IOException e) {
                // message is built but not logged
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, outside the Runnable, because an OkHttp response body can
                // be consumed only once. The text must also be held in a final local to be
                // captured by the inner class.
                final String string = response.body().string();
                // message is built but not logged
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(string);

                // Reporting is handed to HandlerUtils instead of running inside the network
                // callback. Any exception in it is printed and swallowed.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This map shadows the outer event map and holds only the raw response
                            // text.
                            Map<String, Object> map = new HashMap<>();
                            map.put(StringDecoder.decode("", ""), string);
                            AnalyticsEvents.onEventObject(StringDecoder.decode("", ""), map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    public static void callDouYinClick(String adType, String adUnit) {
        // This is the lightest event: only the event kind, unit and type, with no ad info and no
        // timestamp, gated by Flags.logDouyin.
        if (!Flags.logDouyin) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), AD_DOUYIN);
        map.put(StringDecoder.decode("", ""), adUnit);
        map.put(StringDecoder.decode("", ""), adType);
        doReq(adUnit, map);
    }


}
