package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore (com.bytedance.msdk): options passed on to single ad networks (Baidu, GDT, AdMob).
 * No such network is behind the stand-in, so an option carries nothing.
 */
public final class GMAdOptionUtil {
    private GMAdOptionUtil() {
    }

    public static Option.Builder getGMAdSlotBaiduOption() {
        return new Option.Builder();
    }

    public static Option.Builder getGMAdSlotGDTOption() {
        return new Option.Builder();
    }

    public static Option getAdmobNativeAdOptions() {
        return new Option();
    }

    public static final class Option {
        public static final class Builder {
            public Option build() {
                return new Option();
            }
        }
    }
}
