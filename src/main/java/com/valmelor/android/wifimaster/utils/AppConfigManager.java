/*
 * Turns a JSON config string into a ConfigBean and copies its values into static settings: Flags,
 * ClientConfig, AppConfig, the NAdConfig placements and ad mode, the TimeReceiver interval and the
 * ad SDK credentials. The JSON comes from the caller, from a string stored in MMKV, or from an
 * asset file through loadSavedConfig. After applying a config, applyConfig saves the string with
 * saveConfigString. A daily-reset routine keeps Flags.selectedIds in MMKV as list text and, on
 * each new calendar day, replaces it with Flags.timerCount, so applyConfig sets timerCount before
 * calling it.
 */
package com.valmelor.android.wifimaster.utils;

import app.settings.AppConfig;

import AppConfig.ClientConfig;

import TellaNia.Flags;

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
    /**
     * MMKV key for the time in millis of the last daily reset; when nothing is stored, decodeLong
     * gives 0, which never matches today, so the first check counts as a new day.
     */
    public static String lastDateKey = StringDecryptor.decrypt("", "");

    /**
     * MMKV key for Flags.selectedIds stored as its List text, such as "[3, 7]".
     */
    public static String savedListKey = StringDecryptor.decrypt("", "");

    /**
     * 加载 `assets` 目录下的配置文件
     * @param context 上下文
     * @return assets 文件内容
     */
    public static String loadAssetConfig(Context context) {
        return readAssetText(context, StringDecryptor.decrypt("", ""));
    }

    /**
     * Returns true when a new day began, which resets and saves the list, or when isMust is false
     * and a non-empty saved list exists; returns false on the same day when isMust is true or
     * nothing is saved.
     */
    public static boolean checkDailyReset(boolean isMust) {
        long   lastDate = MMKV.defaultMMKV().decodeLong(lastDateKey);
        long currentMills = System.currentTimeMillis();
        if (!isSameDay(lastDate, currentMills)) {
            Flags.selectedIds = Flags.timerCount;
            MMKV.defaultMMKV().encode(lastDateKey, currentMills);
            // Saves the reset list so a later call on the same day reads it back instead of the
            // old one.
            saveShownList();
            return true;
        }
        if (!isMust) {
            String savedList = MMKV.defaultMMKV().decodeString(savedListKey);
            if (TextUtils.isEmpty(savedList)) {
                return false;
            }
            int length = savedList.length();
            // "[]" has length 2 and stands for an empty list, so selectedIds is left as it is but
            // the method still returns true.
            if (length > 2) {
                // Strips the brackets, so "[3, 7]" becomes "3, 7" before splitting.
                savedList = savedList.substring(1, savedList.length() - 1);
                String[] savedIds = savedList.split(StringDecryptor.decrypt("", ""));
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < savedIds.length; i++) {
                     String id = savedIds[i];
                    id = id.replaceAll(" ", "");
                    // A piece that is not an integer makes parseInt throw NumberFormatException,
                    // which leaves this method and applyConfig without finishing.
                    ids.add(Integer.parseInt(id));
                }
                Flags.selectedIds = ids;
                StringDecryptor.decrypt("", "");
            }
            return true;
        }
        return false;
    }

    /**
     * Compares year, month and day in the device's default time zone, so 23:59 and 00:01 of the
     * next day give false, and the same date in different years also gives false.
     */
    public static boolean isSameDay(long last, long now) {
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(last);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);

        return lastCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                && lastCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
                && lastCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Synchronized on the class so two applies cannot interleave their writes to the shared static
     * fields; tryTimes 2 also writes ka and kp to the MPM store, and -1 (applyConfigSilently)
     * skips both tryTimes branches.
     */
    public static synchronized void applyConfig(String strResult, int tryTimes) {
        StringDecryptor.decrypt("", "");
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(tryTimes);
        LogUtil.logMessage(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") + strResult);
        // In this case the method returns before parsing, so no setting changes and the string is
        // not saved.
        if (tryTimes == 2 && Flags.channel.equals(StringDecryptor.decrypt("", ""))) {
            return;
        }
        // Gson gives null for null or empty input and throws on malformed JSON; both the bean and
        // its config field are then used without a null check.
        ConfigBean configBean = new Gson().fromJson(strResult, ConfigBean.class);
        new StringBuilder().append(StringDecryptor.decrypt("", "")).append(configBean.config.keepalive);
        if (tryTimes == 2) {
            ApplicationApplication.getInstance().getMPMInstance().encode(StringDecryptor.decrypt("", ""), configBean.config.ka);
            ApplicationApplication.getInstance().getMPMInstance().encode(StringDecryptor.decrypt("", ""), configBean.config.kp);
        }
        // Placements are keyed by scene_key, so a later placement with the same key replaces the
        // earlier one; each ad list entry gets its placement's scene key as route key.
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
        // Gets an empty map when the config has no adKey list.
        NAdConfig.getInstance().setPlacements(adKey);
        Flags.keepAlive = configBean.config.keepalive;
        Flags.interstitialEnabled = configBean.config.dialog;
        Flags.overlayEnabled = configBean.config.overlay;
        // Only positive timer values are taken, so 0 or a missing field keeps the current value.
        if (configBean.config.timerTurn != null) {
            if (configBean.config.timerTurn.turn_one_time > 0) {
                Flags.turnOneTime = configBean.config.timerTurn.turn_one_time;
            }
            if (configBean.config.timerTurn.turn_two_time > 0) {
                Flags.turnTwoTime = configBean.config.timerTurn.turn_two_time;
            }
            if (configBean.config.timerTurn.turn_three_time > 0) {
                Flags.turnThreeTime = configBean.config.timerTurn.turn_three_time;
            }
        }
        // An empty ad_lock keeps the current lock-screen key.
        if (!TextUtils.isEmpty(configBean.config.ad_lock)) {
            ClientConfig.lockScreenAdKey = configBean.config.ad_lock;
        }
        // hour_turn_time is passed as is, with no range or zero check.
        TimeReceiver.Holder.getInstance().setIntervalMinutes(configBean.config.hour_turn_time);
        if (configBean.config.ad_home != null) {
            Flags.adHomeEnabled = configBean.config.ad_home.isEnable();
            Flags.adHomeInterval = configBean.config.ad_home.getInterval_time();
        }
        Flags.wallpaperEnabled = configBean.config.wallpaper;
        // Credentials are set whenever adSdkInit is present, even if empty; the ids below change
        // only when non-empty or positive.
        if (configBean.adSdkInit != null) {
            AdSdkInitializer.setAppCredentials(configBean.adSdkInit.topon_appkey, configBean.adSdkInit.topon_appid);
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_appid)) {
                ClientConfig.appId = configBean.adSdkInit.csj_appid;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_first_splash)) {
                AppConfig.splashCodeId = configBean.adSdkInit.csj_first_splash;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.csj_first_reward)) {
                AppConfig.rewardCodeId = configBean.adSdkInit.csj_first_reward;
            }
            if (!TextUtils.isEmpty(configBean.adSdkInit.ks_appid)) {
                ClientConfig.ksAppId = configBean.adSdkInit.ks_appid;
            }
            if (configBean.adSdkInit.ks_contentid > 0) {
                ClientConfig.ksContentId = configBean.adSdkInit.ks_contentid;
            }
        }
        if (configBean.config.log != null) {
            Flags.logRequest = configBean.config.log.request;
            Flags.logFull = configBean.config.log.full;
            Flags.logRequestFailed = configBean.config.log.request_failed;
            Flags.logClick = configBean.config.log.click;
            Flags.logClose = configBean.config.log.close;
            Flags.logDouyin = configBean.config.log.douyin;
            Flags.logDialog = configBean.config.log.dialog;
        }
        // These three are assigned unconditionally; timerCount must be set before checkDailyReset,
        // since a new day copies it into selectedIds.
        Flags.adAutoCloseTime = configBean.config.adAutoCloseTime;
        Flags.timerMinute = configBean.config.timerMinute;
        Flags.timerCount = configBean.config.timerCount;
        // 跨天检查
        checkDailyReset(false);
        Flags.Builder store = new Flags.Builder();
        store.withPending(Flags.interstitialEnabled).apply();
        // Runs after setPlacements because selectAdMode reads the ad list from NAdConfig.
        Flags.gmAdMode = selectAdMode();
        // Saved last, so a string is stored only if every step above completed.
        saveConfigString(strResult);
        StringDecryptor.decrypt("", "");
        StringDecryptor.decrypt("", "");
    }

    /**
     * Writes the list's toString form, e.g. "[3, 7]"; a null list leaves the stored value
     * unchanged.
     */
    public static void saveShownList() {
        if (Flags.selectedIds != null && !TextUtils.isEmpty(Flags.selectedIds.toString())) {
            String shownIds = Flags.selectedIds.toString();
            MMKV.defaultMMKV().encode(savedListKey, shownIds);
        }
    }

    /** 读取 assets 文本文件的辅助函数 */
    private static String readAssetText(Context context, String fileName) {
        // Any failure, such as a missing asset, is printed and the method returns "".
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(fileName));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so lines are joined without them; JSON still parses
            // because newlines are only whitespace there.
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

    /**
     * Picks GM mode when the looked-up ad list exists and has a non-empty GM id, otherwise TOPON;
     * the returned flag is true only for GM and goes into Flags.gmAdMode.
     */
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
        // A non-empty stored string takes priority; the asset file is read only when MMKV has
        // nothing or an empty value.
        return TextUtils.isEmpty(defaultConfigJson) ? readAssetText(context, assetsFileName) : defaultConfigJson;
    }

    public static void saveConfigString(String message) {
        MMKV.defaultMMKV().encode(StringDecryptor.decrypt("", ""), message);
    }

    /**
     * Passes -1 so there is no early return and no MPM writes.
     */
    public static void applyConfigSilently(String json) {
        applyConfig(json, -1);
    }
}
