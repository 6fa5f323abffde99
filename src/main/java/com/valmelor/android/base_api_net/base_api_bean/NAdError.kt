package com.valmelor.android.base_api_net.base_api_bean

/** An ad load or show error: the mediation SDK's code and message, and the ad network's own. */
data class NAdError(
    var code: String,
    var message: String,
    var networkCode: String,
    var networkMessage: String
)
