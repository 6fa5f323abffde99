package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmelor.android.ad_api.AdSdkInitializer;
import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.base_api_keep.StringDecryptor;
import com.valmelor.android.base_api_net.base_api_bean.AdListBean;
import com.valmelor.android.base_api_net.base_api_bean.ConfigBean;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.common.LogUtil;
import com.valmelor.android.wifimaster.live.TimeReceiver;
import com.service.android.ApplicationApplication;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfigManager {
    public static String lastDateKey = StringDecryptor.decrypt("", "");

    public static String savedListKey = StringDecryptor.decrypt("", "");

    /**
     * 加载 `assets` 目录下的配置文件
     * @param context 上下文
     * @return assets 文件内容
     */
    public static String loadAssetConfig(Context context) {
        return readAssetText(context, StringDecryptor.decrypt("", ""));
    }

    public static boolean checkDailyReset(boolean isMust) {
        long   saveLong = MMKV.defaultMMKV().decodeLong(lastDateKey);
        long currentMills = System.currentTimeMillis();
        if (!isSameDay(saveLong, currentMills)) {
            AppSettings.SettingValues.selectedIds = AppSettings.SettingValues.pendingIds;
            MMKV.defaultMMKV().encode(lastDateKey, currentMills);
            saveShownList();
            return true;
        }
        if (!isMust) {
            String strListMessage = MMKV.defaultMMKV().decodeString(savedListKey);
            if (TextUtils.isEmpty(strListMessage)) {
                return false;
            }
            int length = strListMessage.length();
            if (length > 2) {
                strListMessage = strListMessage.substring(1, strListMessage.length() - 1);
                String[] arrayListLong = strListMessage.split(StringDecryptor.decrypt("", ""));
                List<Integer> longList = new ArrayList<>();
                for (int i = 0; i < arrayListLong.length; i++) {
                     String longM = arrayListLong[i];
                    longM = longM.replaceAll(" ", "");
                    longList.add(Integer.parseInt(longM));
                }
                AppSettings.SettingValues.selectedIds = longList;
                StringDecryptor.decrypt("", "");
            }
            return true;
        }
        return false;
    }

    public static boolean isSameDay(long last, long now) {
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(last);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);

        return lastCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                && lastCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
                && lastCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH);
    }

    public static synchronized void applyConfig(String strResult, int tryTimes) {
        StringDecryptor.decrypt("", "");
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(tryTimes);
        LogUtil.logMessage(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + strResult);
        if (tryTimes == 2 && AppSettings.SettingValues.lastMessage.equals(StringDecryptor.decrypt("", ""))) {
            return;
        }
        ConfigBean configBean = new Gson().fromJson(strResult, ConfigBean.class);
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(configBean.config.keepalive);
        if (tryTimes == 2) {
            ApplicationApplication.getInstance().getMPMInstance().encode(StringDecryptor.decrypt("", ""), configBean.config.ka);
            ApplicationApplication.getInstance().getMPMInstance().encode(StringDecryptor.decrypt("", ""), configBean.config.kp);
        }
        Map<String, PlacementBean> adKey = new HashMap<>();
        if (configBean.adKey != null && configBean.adKey.size() > 0) {
            for (PlacementBean placementBean : configBean.adKey) {
                adKey.put(placementBean.scene_key, placementBean);
                List<AdListBean> adListBeans = placementBean.adListBeans;
                if (adListBeans != null) {
                    for (AdListBean adListBean : adListBeans) {
                        adListBean.setRouteKey(placementBean.scene_key);
                    }
                }
            }
        }
        NAdConfig.getInstance().setPlacements(adKey);
        AppSettings.SettingValues.enablePush = configBean.config.keepalive;
        AppSettings.SettingValues.enableShare = configBean.config.dialog;
        AppSettings.SettingValues.enableBeta = configBean.config.overlay;
        if (configBean.config.timerTurn != null) {
            if (configBean.config.timerTurn.turn_one_time > 0) {
                AppSettings.SettingValues.maxRetries = configBean.config.timerTurn.turn_one_time;
            }
            if (configBean.config.timerTurn.turn_two_time > 0) {
                AppSettings.SettingValues.timeoutSeconds = configBean.config.timerTurn.turn_two_time;
            }
            if (configBean.config.timerTurn.turn_three_time > 0) {
                AppSettings.SettingValues.maxIdle = configBean.config.timerTurn.turn_three_time;
            }
        }
        if (!TextUtils.isEmpty(configBean.config.ad_lock)) {
            AdSdkIds.AdIdHolder.title = configBean.config.ad_lock;
        }
        TimeReceiver.Holder.getInstance().setIntervalMinutes(configBean.config.hour_turn_time);
        if (configBean.config.ad_home != null) {
            AppSettings.SettingValues.enableVibrate = configBean.config.ad_home.isEnable();
            AppSettings.SettingValues.apiKey = configBean.config.ad_home.getInterval_time();
        }
        AppSettings.SettingValues.enableCrash = configBean.config.wallpaper;
        if (configBean.adSdkInit != null) {
            AdSdkInitializer.setAppCredentials(configBean.adSdkInit.topon_appkey, configBean.adSdkInit.topon_appid);
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_appid)) {
                AdSdkIds.AdIdHolder.userAgent = configBean.adSdkInit.csj_appid;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_first_splash)) {
                CsjAdIds.AppConfig.keyMime = configBean.adSdkInit.csj_first_splash;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_first_reward)) {
                CsjAdIds.AppConfig.keyDate = configBean.adSdkInit.csj_first_reward;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.ks_appid)) {
                AdSdkIds.AdIdHolder.name = configBean.adSdkInit.ks_appid;
            }
            if (configBean.adSdkInit.ks_contentid > 0) {
                AdSdkIds.AdIdHolder.timeout = configBean.adSdkInit.ks_contentid;
            }
        }
        if (configBean.config.log != null) {
            AppSettings.SettingValues.paused = configBean.config.log.request;
            AppSettings.SettingValues.loading = configBean.config.log.full;
            AppSettings.SettingValues.dirty = configBean.config.log.request_failed;
            AppSettings.SettingValues.failed = configBean.config.log.click;
            AppSettings.SettingValues.closed = configBean.config.log.close;
            AppSettings.SettingValues.ready = configBean.config.log.douyin;
            AppSettings.SettingValues.locked = configBean.config.log.dialog;
        }
        AppSettings.SettingValues.retryDelay = configBean.config.adAutoCloseTime;
        AppSettings.SettingValues.pageIds = configBean.config.timerMinute;
        AppSettings.SettingValues.pendingIds = configBean.config.timerCount;
        // 跨天检查
        checkDailyReset(false);
        AppSettings.SettingValues.SettingStore store = new AppSettings.SettingValues.SettingStore();
        store.withPending(AppSettings.SettingValues.enableShare).apply();
        AppSettings.SettingValues.enableNotify = selectAdMode();
        saveConfigString(strResult);
        StringDecryptor.decrypt("", "");
        StringDecryptor.decrypt("", "");
    }

    public static void saveShownList() {
        if (AppSettings.SettingValues.selectedIds != null && !TextUtils.isEmpty(AppSettings.SettingValues.selectedIds.toString())) {
            String shownIds = AppSettings.SettingValues.selectedIds.toString();
            MMKV.defaultMMKV().encode(savedListKey, shownIds);
        }
    }

    /** 读取 assets 文本文件的辅助函数 */
    private static String readAssetText(Context context, String fileName) {
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(fileName));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            inputStreamReader.close();
            bufferedReader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static boolean selectAdMode() {
        AdListBean adListBean = NAdConfig.getInstance().getAdListBean(StringDecryptor.decrypt("", ""));
        if (adListBean == null || TextUtils.isEmpty(adListBean.getGmId())) {
            NAdConfig.getInstance().setAdMode(NAdConfig.AdMode.TOPON);
            return false;
        }
        NAdConfig.getInstance().setAdMode(NAdConfig.AdMode.GM);
        return true;
    }

    public static String loadSavedConfig(Context context) {
        String assetsFileName = StringDecryptor.decrypt("", "");
        String defaultConfigJson = MMKV.defaultMMKV().decodeString(StringDecryptor.decrypt("", ""));
        return TextUtils.isEmpty(defaultConfigJson) ? readAssetText(context, assetsFileName) : defaultConfigJson;
    }

    public static void saveConfigString(String message) {
        MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), message);
    }

    public static void applyConfigSilently(String json) {
        applyConfig(json, -1);
    }
}
