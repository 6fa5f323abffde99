/*
 * Bundles an hourly forecast list with its last update time and location; equals, hashCode and
 * toString are each written by hand over those same three fields.
 */
package com.valmelor.android.base_api_net.base_api_bean

import android.location.Location
import com.valmelor.android.ad_api.StringDecoder

data class WeatherHour(
    val hourly_fcsts: List<HourlyFcst>,
    val last_update: String,
    val location: Location
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherHour) return false
        if (hourly_fcsts != other.hourly_fcsts) return false
        if (last_update != other.last_update) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hourly_fcsts.hashCode()
        // Folds each field's hash in with multiplier 31, so objects that are equal under equals
        // hash alike.
        result = 31 * result + last_update.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins decoded label text with each field's own string form, ending with a closing
        // parenthesis.
        return StringDecoder.decode("","") + "$hourly_fcsts" +
                StringDecoder.decode("","") + "$last_update" +
                StringDecoder.decode("","") + "$location" +
                ")"
    }
}
