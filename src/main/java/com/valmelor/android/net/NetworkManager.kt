/*
 * Builds one shared Retrofit instance when the object is first used, and hands out service proxies
 * from it. Setup runs in declaration order. First the base URL is resolved. Then an OkHttp client
 * is built with a redirect interceptor, a body-level logging interceptor and 60-second timeouts.
 * Last, Retrofit is built with Gson conversion over that client. Callers reach the network only
 * through createService.
 */
package com.valmelor.android.net

import com.valmelor.android.ad_api.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor
import com.valmelor.android.net.interceptor.RedirectInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.settings.AppConfig
import timber.log.Timber

object NetworkManager {
    @JvmField
    val tokenHeader = StringDecoder.decode("", "")
    @JvmField
    val contentType = StringDecoder.decode("", "")

    /** JVM system property that, when set, stands for the service's (hidden) address. */
    const val ADDRESS_PROPERTY = "dataservice.url"

    // The flag is read, but both branches give the same URL
    private var baseUrl = System.getProperty(ADDRESS_PROPERTY, if (AppConfig.testServer) StringDecoder.decode("", "") else StringDecoder.decode("", ""))

    @JvmField
    val retrofitKey = StringDecoder.decode("", "")
    @JvmField
    val logUrl = StringDecoder.decode("", "")

    private fun createLoggingInterceptor(): Interceptor? {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Failures while logging are caught and printed, so they never break the request
                // being logged.
                try {
                    Timber.tag(StringDecoder.decode("", "")).d(message)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

        })
        // BODY level logs the full headers and bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }

    private fun buildInterceptors(): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        // Added first, so it runs before the logging interceptor in the application chain.
        interceptors.add(RedirectInterceptor())
        createLoggingInterceptor()?.let { interceptors.add(it) }
        return interceptors
    }

    private fun OkHttpClient.Builder.addInterceptors(interceptors: List<Interceptor>): OkHttpClient.Builder {
        interceptors.forEach { interceptor ->
            this.addInterceptor(interceptor)
        }
        return this
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptors(buildInterceptors())
        return builder.readTimeout(
            60,
            TimeUnit.SECONDS
        ).connectTimeout(
            60,
            TimeUnit.SECONDS
        ).writeTimeout(
            60,
            TimeUnit.SECONDS
        ).build()

    }

    private val httpClient = createHttpClient()

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Must stay below httpClient and baseUrl, because object properties initialize top to bottom;
     * moving it up would hand Retrofit an uninitialized client.
     */
    private val retrofit = createRetrofit()

    /**
     * Each call creates a new proxy over the shared Retrofit instance, and Retrofit requires clazz
     * to be an interface.
     */
    fun <T> createService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }
}
