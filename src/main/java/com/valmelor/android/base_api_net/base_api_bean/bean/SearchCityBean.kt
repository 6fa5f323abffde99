/*
 * Wraps a list of Citys; toString puts decoded text before the list.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

data class SearchCityBean(
    val citys: List<Citys>
){
    override fun toString(): String = "${StringDecoder.decode("","")}$citys)"
}
