/*
 * Holds a city name, a realtime reading and a list of future entries, and compares beans by value.
 * equals checks identity first, then type, then city, realtime and future in that order. hashCode
 * folds the same three field hashes with the multiplier 31, so equal beans hash alike.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

data class ToadyWeatherBean(
    val city: String,
    val realtime: RealTimeShow,
    val future: ArrayList<FutureInfo>
) {
    override fun equals (other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ToadyWeatherBean) {
            return false
        }

        val that: ToadyWeatherBean = other

        if (this.city != that.city) {
            return false
        }

        if (this.realtime != that.realtime) {
            return false
        }

        if (this.future != that.future) {
            return false
        }

        return true
    }

    override fun hashCode (): Int {
        var result: Int =  city.hashCode();
            result = 31 * result + realtime.hashCode();
            result = 31 * result + future.hashCode();
        return result;
    }

    override fun toString (): String {
        // Joins decoded label text with each field in declaration order and ends with a closing
        // parenthesis.
        return StringDecoder.decode("", "") + city +
                StringDecoder.decode("", "") + realtime +
                StringDecoder.decode("", "") + future + ")"
    }
}
