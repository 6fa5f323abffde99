/*
 * Hands out three shared Boolean channels, one sticky channel from StickyLiveDataBus and two plain
 * ones from LiveDataBus, each keyed by a string from StringDecoder.decode, so callers share state
 * by calling the same accessor.
 */
package com.valmelor.android.common.bus;

import androidx.lifecycle.MutableLiveData;

import com.valmelor.android.ad_api.StringDecoder;

public class BoolChannels {
    public static StickyLiveDataBus.StickyLiveData<Boolean> getStickyFlag() {
        return  StickyLiveDataBus.getInstance().getChannel(StringDecoder.decode("", ""), Boolean.class);
    }

    public static MutableLiveData<Boolean> getFlag() {
        return  LiveDataBus.getInstance().getChannel(StringDecoder.decode("", ""), Boolean.class);
    }

    public static MutableLiveData<Boolean> getSecondaryFlag() {
        return  LiveDataBus.getInstance().getChannel(StringDecoder.decode("", ""), Boolean.class);
    }
}
