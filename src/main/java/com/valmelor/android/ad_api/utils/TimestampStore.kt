/*
 * Saves the current epoch-millisecond time to the default MMKV store and reads it back as a Long.
 */
package com.valmelor.android.ad_api.utils

import com.valmelor.android.ad_api.StringDecoder
import com.tencent.mmkv.MMKV

object TimestampStore {
    fun saveCurrentTime() {
        MMKV.defaultMMKV().encode(StringDecoder.decode("", ""),System.currentTimeMillis())
    }
    fun getSavedTime():Long{
        // Returns 0 if nothing was saved.
        return MMKV.defaultMMKV().decodeLong(StringDecoder.decode("", ""),0L)
    }
}
