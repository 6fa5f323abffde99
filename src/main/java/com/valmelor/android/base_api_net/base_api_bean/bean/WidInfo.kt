/*
 * Pairs a day value with a night value and gives them value equality. equals returns false at the
 * first field that differs. hashCode is 31 * day.hashCode() + night.hashCode(), so swapping the
 * two values usually changes the hash.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

data class WidInfo(val day: String, val night: String) {
    override fun equals (other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is WidInfo) {
            return false
        }

        val that: WidInfo = other

        if (this.day != that.day) {
            return false
        }

        if (this.night != that.night) {
            return false
        }

        return true
    }

    override fun hashCode (): Int {
        var result: Int =  day.hashCode();
            result = 31 * result + night.hashCode();
        return result;
    }

    override fun toString (): String {
        // Decoded label text is placed before day and before night.
        return StringDecoder.decode("", "") + day +
                StringDecoder.decode("", "") + night + ")"
    }


}
