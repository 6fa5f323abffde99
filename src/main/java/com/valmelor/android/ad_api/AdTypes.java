/*
 * Integer codes for ad formats, from NONE at 0 through WATERFALL at 12. Each value is distinct, so
 * codes can be compared with == or used as switch cases.
 */
package com.valmelor.android.ad_api;

public class AdTypes {


    public static final int BANNER = 1;

    public static final int INTERSTITIAL = 2;

    public static final int SPLASH = 3;

    public static final int NATIVE = 4;

    public static final int REWARD = 5;

    public static final int FEED = 6;

    public static final int DRAW = 7;

    public static final int FULLSCREEN = 8;

    public static final int EXPRESS = 9;

    public static final int CUSTOM = 10;

    public static final int HOTSPOT = 11;


    public static final int WATERFALL = 12;


    public static final int NONE = 0;
}
