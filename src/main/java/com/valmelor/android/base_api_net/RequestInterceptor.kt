/*
 * Sits in the OkHttp chain and rewrites every request that has a body: it adds a set of fixed,
 * random and time-based headers, AES-encrypts the original body and signs the result, then sends
 * it as a POST. On the way back it moves the clock offset from a response header into shared
 * preferences, where the next request's time header reads it. It parses the response body as JSON,
 * decrypts one field with AESKEY, and rebuilds the envelope so callers get plain JSON. Any
 * exception while rewriting falls back to forwarding the request or the response as it stands.
 */
package com.valmelor.android.base_api_net

import android.util.Log

import com.valmelor.android.base_api_net.utils.AesUtil
import com.valmelor.android.base_api_net.utils.DeviceUtils
import com.valmelor.android.base_api_net.utils.MD5Util
import com.valmelor.android.common.ContextHolder
import com.valmelor.android.common.LogUtil
import com.valmelor.android.common.SharedPrefsHelper
import com.valmelor.android.ad_api.StringDecoder

import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.json.JSONObject

import app.settings.AppConfig

class RequestInterceptor : Interceptor {
    private val TAG = StringDecoder.decode("", "")

    private var isOpenLog = true

    /**
     * Key passed to AesUtil.decrypt for the encrypted field of each response. Requests are
     * encrypted without an explicit key.
     */
    private val AESKEY = StringDecoder.decode("", "")

    /**
     * Secret placed between the lowercased header string and the encrypted body when the signature
     * is built.
     */
    private val PARAMSKEY = StringDecoder.decode("", "")


    /**
     * 获取请求的详细数据
     */
    private fun getRequestInfo(request: Request?): String {
        // A null request or a request with no body yields an empty string, so the caller encrypts
        // "" in that case.
        if (request == null) {
            return ""
        }
        val body = request.body() ?: return ""
        var requestBody = ""
        try {
            val buffer = Buffer()
            // Writes the body into an okio Buffer and decodes it with the decoded charset. If an
            // IOException occurs, the empty default is returned.
            body.writeTo(buffer)
            requestBody = buffer.readString(Charset.forName(StringDecoder.decode("", "")))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return requestBody
    }

    private fun logI(value: String) {
        LogUtil.logMessage(TAG, "" + value)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        isOpenLog = true
        var request = chain.request()
        Charset.forName(StringDecoder.decode("", ""))

        // Only requests with a body are rewritten. Bodiless requests skip straight to the proceed
        // call below with no added headers.
        val requestBody = request.body()
        if (requestBody != null) {

            val mediaType = requestBody.contentType()

            logI(StringDecoder.decode("", "") + mediaType)
            val oldParam: String
            val builder: Request.Builder
            try {
                // The plain body must be captured before the builder replaces it. If this fails,
                // the untouched request is forwarded.
                oldParam = getRequestInfo(request)
                builder = request.newBuilder()
            } catch (e: Exception) {
                Log.e(TAG, StringDecoder.decode("", "") + e)
                return chain.proceed(request)
            }

            try {

                builder.addHeader(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                // An MD5 of a fresh UUID, so this header differs on every call.
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    MD5Util.getMD5code(UUID.randomUUID().toString())
                )
                // AppConfig.testServer chooses which of two decoded values this header carries.
                if (AppConfig.testServer) {
                    builder.addHeader(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                } else {
                    builder.addHeader(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                }
                /**
                 * 增加时间
                 */
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    "" + (System.currentTimeMillis() / 1000 + SharedPrefsHelper.getInstance()
                        .getIntPref(StringDecoder.decode("", ""), 0))
                )
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    "" + UUID.randomUUID()
                )
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    AppConfig.label
                )
                // Building here fixes the header list that gets signed. The signature, UA, Android
                // ID and OAID headers added later are not part of the signature.
                request = builder.build()
                val url = request.url().toString()
                logI(StringDecoder.decode("", "") + url)
                val newParam = AesUtil.encrypt(oldParam)

                logI(StringDecoder.decode("", "") + oldParam)
                val signBuilder = StringBuilder()
                val headers = request.headers()
                // Joins every header as name=value&. At least eight headers were added above, so
                // the list is never empty here.
                var i = 0
                val s = headers.size()
                if (s > 0) {
                    while (i < s) {
                        val key = headers.name(i)
                        val values = headers.value(i)
                        signBuilder.append("$key=$values&")
                        i++
                    }
                }
                // Drops the trailing '&', so "a=1&b=2&" becomes "a=1&b=2".
                signBuilder.replace(signBuilder.length - 1, signBuilder.length, "") /*去除最后一个&*/
                val signSource =
                    (signBuilder.toString().lowercase(Locale.ROOT) + PARAMSKEY + newParam)
                // Keeps the ten characters at indices 5 through 14 of the MD5 result.
                val sign = MD5Util.getMD5code(signSource).substring(5, 15)
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    sign
                )
                /**
                 * 增加UA
                 */
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    DeviceUtils.getWebUA()
                )
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    DeviceUtils.getAndroidId(ContextHolder.getApplication())
                )
                /**
                 * 增加OAID
                 */
                builder.addHeader(
                    StringDecoder.decode("", ""),
                    DeviceUtils.getOaId()
                )
                // The encrypted text replaces the body under the original media type, and the
                // method becomes POST.
                builder.post(RequestBody.create(mediaType, newParam))
                request = builder.build()

            } catch (e: Exception) {
                // If the failure happened after the build above, request already carries the added
                // headers but still has the plain body.
                Log.e(TAG, StringDecoder.decode("", "") + e)
                return chain.proceed(request)
            }

            try {
                val header = request.headers()
                logI(StringDecoder.decode("", "") + header)
            } catch (e: Exception) {
                Log.e(TAG, StringDecoder.decode("", "") + e)
                return chain.proceed(request)
            }
        }

        val response: Response = chain.proceed(request)
        // The offset is the server's seconds minus the device's seconds. A server value of 1000
        // against a device value of 990 stores 10. A non-numeric value makes toLong throw, and
        // that exception is not caught here.
        var serverTime = response.headers()[StringDecoder.decode("", "")]
        if (serverTime != null) {
            val intPref = (serverTime.toLong() - System.currentTimeMillis() / 1000).toInt()
            SharedPrefsHelper.getInstance()
                .putIntPref(StringDecoder.decode("", ""), intPref)
        }
        val responseBody = response.body()
        if (responseBody != null) {
            try {
                val source = responseBody.source()
                // Loads the whole body into the source's buffer. Reading a clone leaves the
                // original bytes intact, so the unmodified response can still be returned on
                // failure.
                source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                val cloneBuffer = source.buffer().clone()
                val UTF8 = Charset.forName(StringDecoder.decode("", ""))
                var charset = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    // Uses the charset from Content-Type if one is declared, and otherwise the
                    // decoded default.
                    charset = contentType.charset(UTF8)
                }
                val jsonObject = JSONObject(cloneBuffer.readString(charset))

                // If any of these three fields is missing, a JSONException is thrown and the
                // original response is returned.
                val encrypt = jsonObject.getString(StringDecoder.decode("", ""))
                val desc = jsonObject.getString(StringDecoder.decode("", ""))
                val code = jsonObject.getInt(StringDecoder.decode("", ""))
                val result = AesUtil.decrypt(encrypt, AESKEY)

                val resultJsonObject = JSONObject()

                /**
                 * 防止接口没返回数据
                 */
                val parseContent = if (result.isNullOrEmpty() || StringDecoder.decode("", "") == result) {
                    StringDecoder.decode("", "")
                } else {
                    result
                }
                // Rebuilds the envelope with the decrypted object in place of the encrypted
                // string, keeping the same description and code.
                resultJsonObject.put(
                    StringDecoder.decode("", ""),
                    JSONObject(parseContent)
                )
                resultJsonObject.put(StringDecoder.decode("", ""), desc)
                resultJsonObject.put(StringDecoder.decode("", ""), code)
                logI(
                    StringDecoder.decode("", "") +
                            request.url() + StringDecoder.decode("", "")
                            + resultJsonObject
                )
                val url = request.url().toString()
                if (url.contains(StringDecoder.decode("", ""))) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + desc + StringDecoder.decode("", "") + resultJsonObject
                }

                val buffer = resultJsonObject.toString()
                val newResponseBody =
                    ResponseBody.create(contentType, buffer)
                return response.newBuilder().body(newResponseBody).build()
            } catch (e: Exception) {
                /**
                 * 兼容json解析失败,直接返回原始数据
                 */
                LogUtil.logMessage(TAG, StringDecoder.decode("", "") + e)
                // Any parsing or decryption failure hands back the server's response unchanged.
                return response
            }
        } else {
            LogUtil.logMessage(TAG, StringDecoder.decode("", ""))
            return chain.proceed(request)
        }
    }
}
