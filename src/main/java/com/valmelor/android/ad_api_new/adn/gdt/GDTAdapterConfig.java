/*
 * Starts the GDT network for the mediation SDK's custom-adapter framework. initializeADN logs its
 * inputs, then on a ThreadUtils worker calls GDTAdSdk.init with the app id from the init config,
 * sets the personalized state and reports success. getNetworkSdkVersion reports the integrated GDT
 * SDK version.
 */
package com.valmelor.android.ad_api_new.adn.gdt;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.LogUtil;
import com.valmelor.android.wifimaster.utils.ThreadUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public class GDTAdapterConfig extends GMCustomAdapterConfiguration {

    private static final String TAG = StringDecoder.decode("", "").concat(GDTAdapterConfig.class.getSimpleName());

    @Override
    public String getAdapterSdkVersion() {

        return StringDecoder.decode("", "");

    }

    @Override
    public String getNetworkSdkVersion() {

        return SDKStatus.getIntegrationSDKVersion();

    }

    /**
     * Returns before the SDK is started; the mediation layer learns the network is ready only when
     * the worker task reaches callInitSuccess.
     */
    @Override
    public void initializeADN(final Context context, final GMCustomInitConfig config, Map<String, Object> map) {



        LogUtil.logLongMessage(TAG, StringDecoder.decode("", "").concat(String.valueOf(context)).concat(StringDecoder.decode("", "")).concat(String.valueOf(config))
                .concat(StringDecoder.decode("", "")).concat(String.valueOf(map)).concat(StringDecoder.decode("", "")));


        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // config must be non-null by the time the worker runs, because getAppId on it
                // supplies the GDT app id.
                GDTAdSdk.init(context, config.getAppId());
                // The value 1 is applied before callInitSuccess, so the setting is already in
                // place when success is reported.
                GlobalSetting.setPersonalizedState(1);
                callInitSuccess();
            }
        });


    }


}
