/*
 * Province-city-district row extending BaseBean, parameterized with an ArrayList of Citys itself.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import base.BaseBean

data class Citys(
    val id: Int,
    val province: String,
    val city: String,
    val district: String
) : BaseBean<ArrayList<Citys>>()
