/*
 * Holds shared int mode constants and string keys for the wifimaster utilities. The eleven int
 * fields take only the values 0, 1 and 2, and each string key is produced by a
 * StringDecoder.decode call. Because the int fields are compile-time constants, reading them does
 * not initialize the class. The first use of any string key does, and that runs every decode call
 * once.
 */
package com.valmelor.android.wifimaster.utils;

import com.valmelor.android.ad_api.StringDecoder;

public class ConstantKeys {
    /**
     * Several of these names share a value (MODE_ONE, MODE_ONE_B, MODE_ONE_C and MODE_ONE_D are
     * all 1). A switch or equality test on the value cannot tell them apart, and putting two of
     * them as case labels in one switch will not compile.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE_B = 1;
    public static final int MODE_ONE_C = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO_B = 0;
    public static final int MODE_ZERO_C = 0;
    public static final int MODE_TWO_B = 2;
    public static final int MODE_ONE_D = 1;
    public static final int MODE_TWO_C = 2;
    public static final int MODE_ZERO_D = 0;

    // String keys
    public static final String KEY_DEFAULT = StringDecoder.decode("", "");
    public static final String KEY_SCREEN_HEIGHT = StringDecoder.decode("", "");
    public static final String KEY_INVOKE_INT = StringDecoder.decode("", "");
    public static final String KEY_BRAND = StringDecoder.decode("", "");
    public static final String KEY_REAL_HEIGHT = StringDecoder.decode("", "");
    public static final String KEY_REAL_SCREEN = StringDecoder.decode("", "");
    public static final String KEY_DISPLAY_HEIGHT = StringDecoder.decode("", "");
    public static final String KEY_SCREEN_SIZE = StringDecoder.decode("", "");
    public static final String KEY_SCREEN_WIDTH_DP = StringDecoder.decode("", "");
    public static final String KEY_DISPLAY_WIDTH = StringDecoder.decode("", "");
    public static final String KEY_STATUS_BAR = StringDecoder.decode("", "");
    public static final String KEY_REFLECT_FLAG = StringDecoder.decode("", "");
    public static final String KEY_SYSTEM_FEATURE = StringDecoder.decode("", "");
    public static final String KEY_REFLECT_ARG = StringDecoder.decode("", "");
    public static final String KEY_NEEDS_OFFSET = StringDecoder.decode("", "");
    public static final String KEY_IMMERSIVE = StringDecoder.decode("", "");
    public static final String KEY_NOTCH = StringDecoder.decode("", "");
    public static final String KEY_CLASS_AVAILABLE = StringDecoder.decode("", "");
    public static final String KEY_PX_TO_DP = StringDecoder.decode("", "");
    public static final String KEY_REMOVE_VIEW = StringDecoder.decode("", "");
    public static final String KEY_SET_SIZE = StringDecoder.decode("", "");

    // Additional keys
    public static final String KEY_EXTRA_1 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_2 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_3 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_4 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_5 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_6 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_7 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_8 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_9 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_10 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_11 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_12 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_13 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_14 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_15 = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_16 = StringDecoder.decode("", "");
}
