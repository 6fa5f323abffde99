/*
 * Carries one ad placement's details; adNetworkRitId maps to the JSON key networkPlacementId, and
 * all-default parameters allow no-argument construction.
 */
package com.valmelor.android.base_api_net.base_api_bean

import com.google.gson.annotations.SerializedName
import com.valmelor.android.ad_api.StringDecoder

class NATAdInfo(
    var adNetworkPlatformName: String = "",

    // 广告单元id
    @SerializedName("networkPlacementId")
    var adNetworkRitId: String = "",

    var ecpm: String = StringDecoder.decode("",""),

    var biddingType: Int = 0
)
