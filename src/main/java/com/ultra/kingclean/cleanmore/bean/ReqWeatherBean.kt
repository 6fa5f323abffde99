package com.ultra.kingclean.cleanmore.bean

/** Body of the hourly-forecast request: the city asked about. */
data class ReqWeatherBean(val city: String)
