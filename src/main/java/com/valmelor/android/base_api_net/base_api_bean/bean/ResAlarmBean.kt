package com.valmelor.android.base_api_net.base_api_bean.bean

/** The weather warnings in force for a city. */
data class ResAlarmBean(val alarms: List<Result>)
