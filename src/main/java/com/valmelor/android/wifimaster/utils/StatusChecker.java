/*
 * Returns SwitchHelper.isEnabled() unchanged, giving callers one place to ask whether the switch
 * is on.
 */
package com.valmelor.android.wifimaster.utils;

import com.valmelor.android.ad_api.StringDecoder;

public class StatusChecker {

    public static boolean checkEnabled() {
        boolean enabled = SwitchHelper.isEnabled();
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(enabled);
        return enabled;
    }
}
