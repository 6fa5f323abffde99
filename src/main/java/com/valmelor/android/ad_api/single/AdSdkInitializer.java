/*
 * Starts TTAdSdk with the application context from ContextHolder and a fixed configuration built
 * from AppConfig.ClientConfig, then logs the app id. It is a single static call with no state of
 * its own.
 */
package com.valmelor.android.ad_api.single;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.ad_api.StringDecoder;
import com.valmelor.android.common.ContextHolder;

import timber.log.Timber;

// 广告SDK初始化类
public class AdSdkInitializer {
    public static void init() {
        // Each call rebuilds the config and calls TTAdSdk.init again, and RewardVideoLoader calls
        // init() on every load.
        TTAdSdk.init(ContextHolder.getApplication(),
                new TTAdConfig.Builder()
                        .appId(AppConfig.ClientConfig.appId)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName(AppConfig.ClientConfig.appName)
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build(), new TTAdSdk.InitCallback() {
                    // Both callbacks are empty, so neither success nor a failure code reaches
                    // callers of init().
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int i, String s) {
                    }
                });
        // Runs after init is requested rather than inside success(), so it logs whether or not
        // startup succeeds.
        Timber.tag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + AppConfig.ClientConfig.appId);
    }
}
