package com.service.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.valmelor.android.base_api_net.utils.DeviceUtils;

/**
 * Checks the device the app starts on, for the launch config's scene: 102 a debugger is attached, 103 USB
 * debugging (adb) is on, 104 the device is an emulator, 100 none of these.
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    public static int check(Context context) {
        if (Debug.isDebuggerConnected()) {
            return 102;
        }
        if (DeviceUtils.isAdb()) {
            return 103;
        }
        if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")) {
            return 104;
        }
        return 100;
    }
}
