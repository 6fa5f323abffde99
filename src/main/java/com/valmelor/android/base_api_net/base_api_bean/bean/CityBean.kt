/*
 * Serializable city record; every field has a default, allowing a no-argument constructor.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import java.io.Serializable

data class CityBean(
    var areaCode: String = "",
    var cityName: String = "",
    var isLocal: Boolean = false,
    var lonlat: String = "",
) : Serializable
