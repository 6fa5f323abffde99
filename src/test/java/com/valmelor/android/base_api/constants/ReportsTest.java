/*
 * Checks two paths of the app's reporting. One calls the report helpers with empty input, which
 * must return. It then posts through NetManager.normPost and waits on a latch that only onFailure
 * releases. The other clears the Umeng application, fires events before and after preInit and
 * init, and reads back the INFO lines logged under MobclickAgent.
 */
package com.valmelor.android.base_api.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.base_api_net.BasicParamsTools;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.NATAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The app's reports: to its own server (hidden address) and to Umeng. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void reportThatCannotBeBuiltFailsThroughItsCallbackAndTheCallerGoesOn() throws Exception {
        AnalyticsEvents.postDeviceInfo("");
        ADTJ.onAdShow("splash", "unit", new NATAdInfo("", "", "", 0));

        // A count of one: the await below returns true only once onFailure has run, and gives up
        // after five seconds.
        CountDownLatch failed = new CountDownLatch(1);
        Map<String, Object> map = new TreeMap<>();
        map.put("", "");
        NetManager.getInstance().normPost("", BasicParamsTools.encode(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
        assertTrue(failed.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void umengEventsRunOnceUmengHasTheApplication() {
        // Clearing the application makes the first event run before Umeng has it; that event and
        // the ad request below are missing from the expected log, which leaves only the labelled
        // event.
        UmengConfig.application = null;
        AnalyticsEvents.onEvent("launch");
        UmengConfig.preInit(RuntimeEnvironment.getApplication());
        UmengConfig.init();
        AnalyticsEvents.onEventWithLabel("launch", "cold");
        ADTJ.onAdReq("splash", "unit", null);

        List<String> sent = ShadowLog.getLogsForTag("MobclickAgent").stream()
                .filter(item -> item.type == Log.INFO).map(item -> item.msg).collect(Collectors.toList());
        assertEquals(List.of("event launch cold"), sent);
    }
}
