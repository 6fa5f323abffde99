/*
 * Pairs a city with its LifeInfo, extending BaseBean typed by itself.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import base.BaseBean

data class GuideToLifeBean(val city: String, val life: LifeInfo)
    : BaseBean<GuideToLifeBean>()
