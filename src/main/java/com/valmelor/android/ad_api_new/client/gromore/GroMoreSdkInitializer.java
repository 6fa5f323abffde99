/*
 * Starts the ad mediation SDK at most once per process by building a GMAdConfig and passing it to
 * GMMediationAdSdk.initialize. initSdk is the public entry point, and it delegates to initSdkOnce,
 * whose static flag makes later calls do nothing. buildConfig assembles user segment info, a
 * custom key-value map, local extras, Pangle options and a privacy config. The publisher device id
 * in that config comes from getAndroidId. initBanner is separate from this path and neither checks
 * nor triggers initialization.
 */
package com.valmelor.android.ad_api_new.client.gromore;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.valmelor.android.ad_api.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import AppConfig.ClientConfig;
import app.settings.AppConfig;

/**
 * 穿山甲广告 SDK 初始化器
 * 
 * <p>负责穿山甲广告 SDK 的初始化配置，包括：
 * <ul>
 *   <li>SDK 初始化逻辑</li>
 *   <li>Banner 广告初始化</li>
 *   <li>广告配置构建</li>
 *   <li>隐私策略配置</li>
 * </ul>
 * 
 */
public class GroMoreSdkInitializer {

    /** 是否已初始化 */
    private static boolean initialized = false;

    /**
     * 初始化 SDK（单次初始化）
     * 
     * @param context 应用上下文
     */
    private static void initSdkOnce(@NonNull Context context) {
        // The flag is set only after initialize returns, so if initialize throws, the flag stays
        // false and the next call tries again.
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context));
            initialized = true;
        }
    }

    /**
     * 初始化 Banner 广告
     * 
     * @param activity Activity 上下文
     */
    public static void initBanner(Activity activity) {
        GMMediationAdSdk.initUnityForBanner(activity);
    }

    private static final String sdkConfigString = StringDecoder.decode("","");

    /**
     * 构建广告 SDK 配置
     * 
     * @param context 应用上下文
     * @return 广告 SDK 配置
     */
    public static GMAdConfig buildConfig(Context context) {
        // Segment fields come from StringDecoder.decode calls, except the age, which is fixed at
        // 999.
        GMConfigUserInfoForSegment gmConfigUserInfoForSegment = new GMConfigUserInfoForSegment();
        gmConfigUserInfoForSegment.setUserId(StringDecoder.decode("",""));
        gmConfigUserInfoForSegment.setGender(StringDecoder.decode("",""));
//设置自定义渠道
        gmConfigUserInfoForSegment.setChannel(StringDecoder.decode("",""));
        gmConfigUserInfoForSegment.setSubChannel(StringDecoder.decode("",""));
//设置年龄
        gmConfigUserInfoForSegment.setAge(999);
//设置用户价值分群
        gmConfigUserInfoForSegment.setUserValueGroup(StringDecoder.decode("",""));
//设置自定义key-value
        Map<String,String> maps=new HashMap<>();
        // If two decoded keys turn out equal, the later put replaces the earlier value in the
        // HashMap.
        maps.put(StringDecoder.decode("",""),StringDecoder.decode("",""));
        maps.put(StringDecoder.decode("",""),StringDecoder.decode("",""));
        gmConfigUserInfoForSegment.setCustomInfos(maps);
//本地额外参数
        Map<String,Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode("",""),StringDecoder.decode("",""));
        extra.put(StringDecoder.decode("",""),StringDecoder.decode("",""));
        extra.put(StringDecoder.decode("",""),StringDecoder.decode("",""));
        // The app id and name come from ClientConfig and debug mode from AppConfig.debug. ADN test
        // mode is always off, and a null result from getAndroidId is passed straight to
        // setPublisherDid.
        return new GMAdConfig.Builder()
                .setAppId(ClientConfig.appId)
                .setAppName(ClientConfig.appName)
                .setDebug(AppConfig.debug)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(gmConfigUserInfoForSegment)
				.setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)//广告内容是否包含付费内容
                        .setTitleBarTheme(1)//落地页主题
                        .setAllowShowNotify(true)//是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true)//是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 5, 3)//允许直接下载的网络状态集合
                        .setIsUseTextureView(true) //使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")//设置开发者的关键词字段
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // Only getMacAddress is overridden; every other privacy callback keeps the
                    // base GMPrivacyConfig behaviour.
                    @Override
                    public String getMacAddress() {
                        return "";
                    }
                })
                .setLocalExtra(extra)
                .build();
    }


    public static String getAndroidId(Context context) {
        String aid;
        try {
            // The setting key is decoded at call time. Settings.System.getString returns null when
            // the setting is absent.
            aid = Settings.System.getString(context.getContentResolver(), StringDecoder.decode("",""));
        } catch (Exception e) {
            // Any exception, such as a failed content resolver query, is printed and turned into a
            // null return instead of being propagated.
            aid = null;
            e.printStackTrace();
        }

        return aid;
    }

    /**
     * 初始化 SDK
     * 
     * @param context 应用上下文
     */
    public static void initSdk(Context context){
        // Repeated calls initialize only once, and the config is built from the Context of the
        // first call.
        initSdkOnce(context);
    }
}
