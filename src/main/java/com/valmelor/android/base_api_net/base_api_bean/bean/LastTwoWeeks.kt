/*
 * Gson maps a JSON object with the keys "1" through "7" onto seven CityNowBean properties, one per
 * key, and the class renders them as text.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.google.gson.annotations.SerializedName
import com.valmelor.android.ad_api.StringDecoder

data class LastTwoWeeks(
    @SerializedName("1")
    val index1: CityNowBean,
    @SerializedName("2")
    val index2: CityNowBean,
    @SerializedName("3")
    val index3: CityNowBean,
    @SerializedName("4")
    val index4: CityNowBean,
    @SerializedName("5")
    val index5: CityNowBean,
    @SerializedName("6")
    val index6: CityNowBean,
    @SerializedName("7")
    val index7: CityNowBean
) {
    /**
     * Joins the entries in key order from 1 to 7, putting a StringDecoder.decode result before
     * each one's own text, then ends with a closing parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("", "") + index1}${StringDecoder.decode("", "") + index2}${StringDecoder.decode("", "") + index3}${StringDecoder.decode("", "") + index4}${StringDecoder.decode("", "") + index5}${StringDecoder.decode("", "") + index6}${StringDecoder.decode("", "") + index7})"
    }
}
