package com.valmelor.android.base_api_net.base_api_bean.bean

data class CityNowBean(
    val city: String, //城市
    val AQI: Int, //aqi指数
    val quality: String, //空气质量
    val date: String, //最后的发布的更新时间
)
