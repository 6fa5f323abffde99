/*
 * Holds one city's air-quality reading as mapped by Gson, with the pollutant figures as Float and
 * the AQI, quality and time kept as strings, plus a text form that joins each field after a
 * decoded label.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.google.gson.annotations.SerializedName
import com.valmelor.android.ad_api.StringDecoder

data class AirCityQuality(
    val city: String,
    @SerializedName("PM2.5") val PM2: Float,
    val AQI: String,
    val quality: String,
    val PM10: Float,
    val CO: Float,
    val NO2: Float,
    val O3: Float,
    val SO2: Float,
    val time: String) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + city + StringDecoder.decode("", "") + PM2 + StringDecoder.decode("", "") + AQI + StringDecoder.decode("", "") + quality + StringDecoder.decode("", "") + PM10 + StringDecoder.decode("", "") + CO + StringDecoder.decode("", "") + NO2 + StringDecoder.decode("", "") + O3 + StringDecoder.decode("", "") + SO2 + StringDecoder.decode("", "") + time + ")"
    }
}
