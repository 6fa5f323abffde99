package com.ultra.kingclean.cleanmore.bean

/** Body of the weather-warning request: the city asked about. */
data class ReqWarningBean(val city: String)
