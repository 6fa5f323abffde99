/*
 * Starts the Ks ad SDK when the mediation framework initializes this custom network. initializeADN
 * passes only the app ID from the init config, with notifications and debug mode off, and the two
 * version getters return decoded strings.
 */
package com.valmelor.android.ad_api_new.adn.ks;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.valmelor.android.ad_api.StringDecoder;

import java.util.Map;

public class KSAdapterConfig extends GMCustomAdapterConfiguration {
    @Override
    public String getAdapterSdkVersion() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getNetworkSdkVersion() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        // Only the app ID is taken from the config; the map argument is never read, so extra init
        // options passed through it have no effect.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(gmCustomInitConfig.getAppId())
                .showNotification(false)
                .debug(false)
                .build());
    }

}
