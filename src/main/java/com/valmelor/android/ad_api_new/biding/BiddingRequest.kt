/*
 * Carries a context, an optional ad adapter, its price and a readiness flag for bidding.
 */
package com.valmelor.android.ad_api_new.biding

import android.content.Context
import com.valmelor.android.ad_api_new.adimp.topon.AbstractAdAdapter

data class BiddingRequest (
    var context: Context,
    var ad:AbstractAdAdapter?,
    var price:Double,
    var isReady:Boolean
        )
