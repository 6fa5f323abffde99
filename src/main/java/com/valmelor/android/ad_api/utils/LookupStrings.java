/*
 * Holds twenty-three public string constants, each computed once by a StringDecoder call when the
 * class is initialized, for other code to reference by name.
 */
package com.valmelor.android.ad_api.utils;

import com.valmelor.android.ad_api.StringDecoder;

/**
 * Has no methods and is never instantiated here. Every field is static and final, so each value
 * stays fixed once computed.
 */
public class LookupStrings {
    /**
     * All twenty-three decode calls run together in static initialization on the first access to
     * any constant. If one of them throws, class initialization fails and none of the constants
     * can be read.
     */
    public final static String lookupStr01 = StringDecoder.decode("", "");
    public final static String lookupStr02 = StringDecoder.decode("", "");
    public final static String lookupStr03 = StringDecoder.decode("", "");
    public final static String lookupStr04 = StringDecoder.decode("", "");
    public final static String lookupStr05 = StringDecoder.decode("", "");
    public final static String lookupStr06 = StringDecoder.decode("", "");
    public final static String lookupStr07 = StringDecoder.decode("", "");
    public final static String lookupStr08 = StringDecoder.decode("", "");
    public final static String lookupStr09 = StringDecoder.decode("", "");
    public final static String lookupStr10 = StringDecoder.decode("", "");
    public final static String lookupStr11 = StringDecoder.decode("", "");
    public final static String lookupStr12 = StringDecoder.decode("", "");
    public final static String lookupStr13 = StringDecoder.decode("", "");
    public final static String lookupStr14 = StringDecoder.decode("", "");
    public final static String lookupStr15 = StringDecoder.decode("", "");
    public final static String lookupStr16 = StringDecoder.decode("", "");
    public final static String lookupStr17 = StringDecoder.decode("", "");
    public final static String lookupStr18 = StringDecoder.decode("", "");
    public final static String lookupStr19 = StringDecoder.decode("", "");
    public final static String lookupStr20 = StringDecoder.decode("", "");
    public final static String lookupStr21 = StringDecoder.decode("", "");
    public final static String lookupStr22 = StringDecoder.decode("", "");
    public final static String lookupStr23 = StringDecoder.decode("", "");
}
