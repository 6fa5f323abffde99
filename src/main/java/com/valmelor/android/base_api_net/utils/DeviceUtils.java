/*
 * Static getters that read device and install identifiers for the reports; most read the system on
 * every call. The OAID is a process-wide field set from outside, and the UUID is kept in MMKV's
 * default instance. The phone identifiers go through phoneAllowed and a SecurityException catch,
 * so they return an empty string instead of failing.
 */
package com.valmelor.android.base_api_net.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.base_api.constants.UmidHelper;
import com.valmelor.android.common.ContextHolder;

import java.util.Map;
import java.util.UUID;

/**
 * Device facts for the report requests. IMEI and IMSI are given only where Android still hands them to an app
 * (below Android 10, with the phone-state permission); otherwise "".
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class DeviceUtils {
    private static final String UUID_KEY = "device_uuid";
    // Empty until setOaId is called; it is not stored, so it is empty again in each new process.
    private static String oaId = "";

    private DeviceUtils() {
    }

    public static String getOaId() {
        return oaId;
    }

    public static void setOaId(String id) {
        oaId = id;
    }

    public static String getUmId(Context context) {
        return UmidHelper.getUmid(context);
    }

    /** An id of this install, made once and kept. */
    public static String getUUId() {
        MMKV store = MMKV.defaultMMKV();
        // A missing or empty stored value counts as absent. The first call makes a random UUID and
        // stores it, so later calls and later launches get the same id, once MMKV is initialized
        // (BaseApplication does that in onCreate).
        String id = store.decodeString(UUID_KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            store.encode(UUID_KEY, id);
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneImei(Context context) {
        try {
            // The check runs before the telephony call, which is skipped on Android 10 and above
            // or without the permission; a null answer becomes empty.
            return phoneAllowed(context) ? emptyIfNull(telephony(context).getDeviceId()) : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getPhoneImsi(Context context) {
        try {
            return phoneAllowed(context) ? emptyIfNull(telephony(context).getSubscriberId()) : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getLocalMacAddress(Context context) {
        return BaseWifiUtils.getMac(context);
    }

    public static boolean isAdb() {
        // Reads the global ADB setting, with a missing value counted as 0, so only an explicit 1
        // gives true.
        return Settings.Global.getInt(ContextHolder.getApplication().getContentResolver(),
                Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static String getSysUA() {
        return System.getProperty("http.agent");
    }

    public static String getWebUA() {
        return WebSettings.getDefaultUserAgent(ContextHolder.getApplication());
    }

    // Puts the first install time, in milliseconds, into the given map under first_install_time
    // instead of returning it; a failed lookup leaves the map unchanged.
    public static void getFirstInstallTime(Map<String, Object> params) {
        Context context = ContextHolder.getApplication();
        try {
            params.put("first_install_time",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    private static boolean phoneAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
