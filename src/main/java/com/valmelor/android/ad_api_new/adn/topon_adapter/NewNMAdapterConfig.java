/*
 * Registers a custom ad network with the GroMore mediation SDK: it reports version strings and,
 * when initialized, logs the context, init config and extra map it was given, then reports success
 * right away.
 */
package com.valmelor.android.ad_api_new.adn.topon_adapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.LogUtil;

import java.util.Map;

public class NewNMAdapterConfig extends GMCustomAdapterConfiguration {

    private static final String TAG = StringDecoder.decode("", "") + NewNMAdapterConfig.class.getSimpleName();

    @Override
    public String getNetworkSdkVersion() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getAdapterSdkVersion() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        LogUtil.logLongMessage(TAG, StringDecoder.decode("", "") +context +StringDecoder.decode("", "") +gmCustomInitConfig + StringDecoder.decode("", "") + map + StringDecoder.decode("", ""));
        // Success is signalled with no setup step, because the adapters in this package take
        // ready-made ad objects from the request rather than from an initialized network.
        callInitSuccess();
    }
}
