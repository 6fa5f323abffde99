package com.valmelor.android.base_api_net.base_api_bean.bean

/**
 * 建议结果类
 */
data class GuideInfoBean(val v: String, val des: String)
