/*
 * Holds twenty public string constants, each produced once by StringDecoder.decode while the class
 * is first initialized, so every later read returns that same stored value.
 */
package com.valmelor.android.base_api.constants;

import com.valmelor.android.ad_api.StringDecoder;

public class StringTable {
    /**
     * All twenty decode calls run in declaration order inside the class's static initializer, so
     * if any one throws, initialization fails and no constant in the table can be read afterwards.
     */
    public static final String STRING_01 =StringDecoder.decode("","");
    public static final String STRING_02 =StringDecoder.decode("","");
    public static final String STRING_03 =StringDecoder.decode("","");
    public static final String STRING_04 =StringDecoder.decode("","");
    public static final String STRING_05 =StringDecoder.decode("","");
    public static final String STRING_06 =StringDecoder.decode("","");
    public static final String STRING_07 =StringDecoder.decode("","");
    public static final String STRING_08 =StringDecoder.decode("","");
    public static final String STRING_09 =StringDecoder.decode("","");
    public static final String STRING_10 =StringDecoder.decode("","");
    public static final String STRING_11 =StringDecoder.decode("","");
    public static final String STRING_12 =StringDecoder.decode("","");
    public static final String STRING_13 =StringDecoder.decode("","");
    public static final String STRING_14 =StringDecoder.decode("","");
    public static final String STRING_15 =StringDecoder.decode("","");
    public static final String STRING_16 =StringDecoder.decode("","");
    public static final String STRING_17 =StringDecoder.decode("","");
    public static final String STRING_18 =StringDecoder.decode("","");
    public static final String STRING_19 =StringDecoder.decode("","");
    public static final String STRING_20 =StringDecoder.decode("","");
}
