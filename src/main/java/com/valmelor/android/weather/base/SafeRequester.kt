package com.valmelor.android.weather.base

import base.BaseBean
import com.valmelor.android.base_api_net.base_api_bean.bean.BaseResult
import com.valmelor.android.net.NetworkManager
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** Base of the repositories: the service, and the unwrapping of its answers into BaseResult. */
open class SafeRequester {

    fun getService(): WeatherApi = service

    /** The envelope's result when error_code is 0, else an error carrying its reason. */
    fun <T> fetchResult(bean: BaseBean<T>): BaseResult<T> {
        return if (bean.error_code == 0) {
            BaseResult.Success(bean.result)
        } else {
            BaseResult.Error(IOException(bean.reason))
        }
    }

    /** A whole HTTP answer: an error for a failed status, else its envelope as fetchResult reads it. */
    fun <T> parseResult(response: Response<out BaseBean<T>>): BaseResult<T> {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return BaseResult.Error(HttpException(response))
        }
        return fetchResult(body)
    }

    /** Runs the call; a failure on the way (network, parsing) becomes an error with the given message. */
    suspend fun <T> safeCall(call: suspend () -> BaseResult<T>, errorMessage: String): BaseResult<T>? {
        return try {
            call()
        } catch (e: Exception) {
            BaseResult.Error(IOException(errorMessage, e))
        }
    }

    companion object {
        private val service: WeatherApi by lazy { NetworkManager.createService(WeatherApi::class.java) }
    }
}
