/*
 * Exposes two decoded action keys, matched by dispatchAction, to Java as MbConstants.
 */
@file:JvmName("MbConstants")

package com.valmelor.android.mb

import com.valmelor.android.ad_api.StringDecoder

val primaryKey = StringDecoder.decode("", "")
val secondaryKey = StringDecoder.decode("", "")
