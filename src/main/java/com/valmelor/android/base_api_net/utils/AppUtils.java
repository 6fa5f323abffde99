/*
 * Reads the app's version name from the package manager.
 */
package com.valmelor.android.base_api_net.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own package facts for the reports. */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of its own package fails, the caller gets an empty name instead of an
            // exception.
            return "";
        }
    }
}
