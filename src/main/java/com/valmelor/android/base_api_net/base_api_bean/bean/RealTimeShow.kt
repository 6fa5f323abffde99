package com.valmelor.android.base_api_net.base_api_bean.bean

/** The weather now: temperature, its text and its weather code. */
data class RealTimeShow(val temperature: String, val info: String, val wid: String)
