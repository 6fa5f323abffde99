package com.bytedance.msdk.api.v2;

/** Stand-in for GroMore (com.bytedance.msdk, see GMAdConfig): what the app lets the SDK read about the device. */
public abstract class GMPrivacyConfig {
    public abstract String getMacAddress();
}
