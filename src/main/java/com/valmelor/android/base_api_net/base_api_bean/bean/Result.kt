/*
 * Holds a record of twelve string fields as a data class, which gives it value-based equality and
 * copy, and replaces toString with text that mixes decoded pieces with the field values.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

data class Result (
    val desc: String,
    val effective: String,
    val expires: String,
    val geocode: String,
    val guide: String,
    val icon_path: String,
    val level: String,
    val levelCode: String,
    val public_time: String,
    val title: String,
    val type: String,
    val typeCode: String
){
    /**
     * Builds the string in declaration order: each field value follows its own
     * StringDecoder.decode result, and a literal closing parenthesis ends it.
     */
    override fun toString(): String = "${StringDecoder.decode("","")}$desc${StringDecoder.decode("","")}$effective${StringDecoder.decode("","")}$expires${StringDecoder.decode("","")}$geocode${StringDecoder.decode("","")}$guide${StringDecoder.decode("","")}$icon_path${StringDecoder.decode("","")}$level${StringDecoder.decode("","")}$levelCode${StringDecoder.decode("","")}$public_time${StringDecoder.decode("","")}$title${StringDecoder.decode("","")}$type${StringDecoder.decode("","")}$typeCode)"
}
