/*
 * Tells the device maker by matching Build.MANUFACTURER, lowercased, exactly against one of three
 * decoded constants.
 */
package com.valmelor.android.wifimaster.utils;

import android.os.Build;

import androidx.annotation.RestrictTo;

import com.valmelor.android.ad_api.StringDecoder;

import java.util.Locale;

/**
 * Locale.ENGLISH keeps lowercasing independent of device language, such as Turkish i rules.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ManufacturerUtils {
    /**
     * Keys are decoded once at class load; one containing uppercase letters can never match.
     */
    public static final String MANUFACTURER_KEY_A = StringDecoder.decode("", "");
    public static final String MANUFACTURER_KEY_B = StringDecoder.decode("", "");
    public static final String MANUFACTURER_KEY_C = StringDecoder.decode("", "");

    public static boolean isManufacturerB() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_KEY_B);
    }

    public static boolean isManufacturerA() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_KEY_A);
    }

    public static boolean isManufacturerC() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_KEY_C);
    }

}
