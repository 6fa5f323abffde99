/*
 * Rewrites outgoing OkHttp requests whose URL contains one of several decoded markers so that they
 * go to the host and port from the system property named by NetworkManager.ADDRESS_PROPERTY. The
 * scheme, path and query of the original URL are kept. Both matching branches do the same rewrite,
 * and every other request goes through unchanged.
 */
package com.valmelor.android.net.interceptor

import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.net.NetworkManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

//这是重定向拦截器，用于修改我们发起的网络请求
class RedirectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val oldUrl = request.url()
        val oldHttpUrl = request.url().url()
        val newBuilder = request.newBuilder()
        if (oldHttpUrl.toString().contains(StringDecoder.decode("", ""))
            || oldHttpUrl.toString().contains(StringDecoder.decode("", ""))
        ) {
            // The property is read again on every request, so a new value takes effect on the next
            // call.
            val url = System.getProperty(NetworkManager.ADDRESS_PROPERTY, StringDecoder.decode("", ""))
            val target = HttpUrl.parse(url)
            val urlBuilder = oldUrl.newBuilder()

            // HttpUrl.parse returns null for text it cannot parse, and the !! then throws a
            // NullPointerException out of intercept. When the property names no port, port() gives
            // its scheme's default (80 for http, 443 for https), and that port is set even if the
            // original URL used the other scheme.
            val newUrl = urlBuilder.host(target!!.host())
                .port(target.port())
                .build()
            val newRequest = newBuilder.url(newUrl).build()
            return chain.proceed(newRequest)
        } else if (oldHttpUrl.toString().contains(StringDecoder.decode("", ""))) {
            val url = System.getProperty(NetworkManager.ADDRESS_PROPERTY, StringDecoder.decode("", ""))
            val target = HttpUrl.parse(url)
            val urlBuilder = oldUrl.newBuilder()
            val newUrl = urlBuilder.host(target!!.host())
                .port(target.port())
                .build()
            val newRequest = newBuilder.url(newUrl).build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }
}
