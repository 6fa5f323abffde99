/*
 * Holds five integer codes for ad states (loading, loaded, shown, ready, failed) and one string
 * that StringDecoder produces once, when the class is first initialized.
 */
package com.valmelor.android.ad_api_new.adconfig;

import com.valmelor.android.ad_api.StringDecoder;

public class AdConfigConstants {
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_LOADED = 2;
    public static final int TYPE_SHOWN = 3;
    public static final int TYPE_READY = 4;
    public static final int TYPE_FAILED = 5;
    public static final String DECODED_TEXT;

    static {
        DECODED_TEXT = StringDecoder.decode("", "");
    }
}
