/*
 * Pairs a CityNowBean with a LastTwoWeeks value as a BaseBean parameterized by its own type;
 * equals, hashCode and toString are spelled out over just those two fields.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import base.BaseBean
import com.valmelor.android.ad_api.StringDecoder

data class AirCityInfoBean(val citynow: CityNowBean, val lastTwoWeeks: LastTwoWeeks) :
    BaseBean<AirCityInfoBean>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and other types fail here, so the field comparisons below never see a foreign
        // object.
        if (other !is AirCityInfoBean) return false

        if (citynow != other.citynow) return false
        if (lastTwoWeeks != other.lastTwoWeeks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = citynow.hashCode()
        result = 31 * result + lastTwoWeeks.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("","") + "$citynow" +
                StringDecoder.decode("","") + "$lastTwoWeeks" +
                ")"
    }
}
