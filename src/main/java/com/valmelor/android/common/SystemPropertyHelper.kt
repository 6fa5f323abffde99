/*
 * Reads values through reflection: each helper loads a class whose name comes from StringDecoder,
 * looks up a method by a decoded name and invokes it with the class object as the receiver. Any
 * failure is caught and a fallback is returned instead of an exception. getSecureIntSetting
 * depends on isTruthySystemFlag: only when that flag holds does it read an integer from
 * Settings.Secure. No state is kept between calls.
 */
package com.valmelor.android.common

import com.valmelor.android.ad_api.StringDecoder

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

class SystemPropertyHelper {
    companion object {
        /**
         * An empty result is treated like a missing one and replaced by defaultValue. Any
         * Throwable, including a null result failing the cast to String, also leaves defaultValue.
         */
        private fun getProperty(key: String, defaultValue: String): String {
            var value = defaultValue
            try {
                val systemProperties = Class.forName(StringDecoder.decode("", ""))
                val getString = systemProperties.getDeclaredMethod(StringDecoder.decode("", ""), String::class.java)
                value = getString.invoke(systemProperties, key) as String
                if (TextUtils.isEmpty(value)) {
                    value = defaultValue
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return value
        }

        fun getSystemProperty(): String? {
            return getProperty(StringDecoder.decode("", ""), "")
        }


        /**
         * Returns 1 when the flag is false or context is null. Otherwise it returns the secure
         * setting, 0 when that setting is absent, and stays 1 if the read throws.
         */
        fun getSecureIntSetting(context: Context?): Int {
            val isSystemSetting = isTruthySystemFlag()
            var enabled = 1
            if (!isSystemSetting) {
                return 1
            }
            if (context != null) {
                try {
                    enabled = Settings.Secure.getInt(context.contentResolver, StringDecoder.decode("", ""), 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return enabled
        }

        fun isTruthySystemFlag(): Boolean {
            var result = false
            try {
                val systemProperties = Class.forName(StringDecoder.decode("", ""))
                val get = systemProperties.getMethod(StringDecoder.decode("", ""))
                val getResult = get.invoke(systemProperties)
                // The comparison ignores case. A null invoke result throws on toString and ends in
                // the catch, so the result stays false.
                result = StringDecoder.decode("", "").equals(getResult.toString(), true)
            } catch (ignore: Throwable) {
            }
            return result
        }

        /**
         * Returns "" if the reflective lookup or call fails.
         */
        fun getBuildString(): String? {
            var result: String? = ""
            try {
                val build = Class.forName(StringDecoder.decode("", ""))
                val device = build.getMethod(StringDecoder.decode("", ""))
                result = device.invoke(build) as String
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
            return result
        }
    }
}
