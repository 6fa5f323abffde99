/*
 * Holds one ad load result; all three fields are nullable.
 */
package com.valmelor.android.ad_api_new.adconfig

import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter

data class AdLoadState(
    var type:Int?,
    var ad:AbstractAdAdapter?,
    var loadSuccess:Boolean?
)
