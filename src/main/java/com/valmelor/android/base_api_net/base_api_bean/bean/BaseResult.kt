/*
 * Wraps an outcome as either a Success carrying possibly-null data or an Error carrying an
 * exception, each with its own text form.
 */
package com.valmelor.android.base_api_net.base_api_bean.bean

import com.valmelor.android.ad_api.StringDecoder

sealed class BaseResult<out T> {
    override fun toString(): String {
        return when (this) {
            is Success<*> -> StringDecoder.decode("", "") + data + "]"
            is Error -> StringDecoder.decode("", "") + exception + "]"
        }
    }

    data class Success<out T>(val data: T?) : BaseResult<T>() {
        override fun toString(): String {
            return StringDecoder.decode("", "") + data + ")"
        }
    }

    /**
     * Typing it as BaseResult of Nothing, with T declared out, lets one Error stand in for a
     * BaseResult of any T.
     */
    data class Error(val exception: Exception) : BaseResult<Nothing>() {
        override fun toString(): String {
            return StringDecoder.decode("", "") + exception + ")"
        }
    }
}
