/*
 * Maps weather codes to mipmap drawables and background resource ids, choosing day or night
 * variants from the current hour. Resource names are built by joining decoded prefixes or suffixes
 * with codes converted by WeatherUtil. The names are then resolved at runtime with getIdentifier.
 * Any failed lookup falls back to a fixed default: icon_0d for icons, and bg_0_d or bg_0_n for
 * backgrounds.
 */
package com.valmelor.android.weather

import android.content.Context
import android.graphics.drawable.Drawable

import com.valmelor.android.common.R
import com.valmelor.android.ad_api.StringDecoder
import com.ultra.kingclean.cleanmore.fragment.weather.DateUtil
import com.ultra.kingclean.cleanmore.fragment.weather.WeatherUtil

object WeatherIcons {
    @JvmStatic
    fun getWeatherDrawable(context: Context, code: String): Drawable? {
        return loadDrawable(context, code, StringDecoder.decode("", ""))
    }

    @JvmStatic
    fun isDaytime(): Boolean {
        val hour = DateUtil.getNowHour()
        // The range is inclusive, so hour 18 counts as daytime and hour 19 as night.
        return hour in 7..18
    }

    fun getWeatherBackgroundRes(context: Context, weatherType: Int): Int {
        // The day or night choice reads the clock at call time, so calls made on either side of an
        // hour boundary can differ.
        return if (isDaytime()) getDayBackgroundRes(context, weatherType) else getNightBackgroundRes(context, weatherType)
    }

    fun getBackgroundRes(): Int {
        return if (isDaytime()) R.mipmap.bg_0_d else R.mipmap.bg_0_n
    }

    private fun loadDrawable(context: Context, code: String, suffix: String): Drawable? {
        val convertedCode = WeatherUtil.convertCode(code)
        val iconName = buildIconCode(convertedCode, suffix)
        // resId is either a found id or icon_0d, and the drawable is loaded without a theme.
        val resId = getWeatherIconRes(context, StringDecoder.decode("", "") + iconName, R.mipmap.icon_0d)
        return context.resources.getDrawable(resId, null)
    }

    // At night, codes 0, 1 and 3 use the icon name without the suffix.
    private fun buildIconCode(code: String, suffix: String): String {
        // An empty code is replaced by a decoded default before parsing. A non-numeric code makes
        // parseInt throw, and nothing here catches it.
        val value = Integer.parseInt(if (code.isEmpty()) StringDecoder.decode("", "") else code)
        return if (isDaytime()) {
            value.toString() + suffix
        } else {
            // For example, at night code "1" yields "1", while code "4" yields "4" followed by the
            // suffix.
            when (value) {
                0, 1, 3 -> value.toString()
                else -> value.toString() + suffix
            }
        }
    }

    private fun getWeatherIconRes(context: Context, resourceName: String, fallback: Int): Int {
        // The resource type passed to the lookup is itself a decoded string.
        return findResourceId(context, StringDecoder.decode("", ""), resourceName, fallback)
    }

    private fun getDayBackgroundRes(context: Context, weatherType: Int): Int {
        val dayCode = WeatherUtil.convert(weatherType)
        return getWeatherIconRes(context, StringDecoder.decode("", "") + dayCode + StringDecoder.decode("", ""), R.mipmap.bg_0_d)
    }

    private fun getNightBackgroundRes(context: Context, weatherType: Int): Int {
        val nightCode = WeatherUtil.convert(weatherType)
        // Uses the same WeatherUtil.convert as the day variant. Only the decoded affixes and the
        // fallback differ.
        return getWeatherIconRes(context, StringDecoder.decode("", "") + nightCode + StringDecoder.decode("", ""), R.mipmap.bg_0_n)
    }

    private fun findResourceId(context: Context, type: String, name: String, fallback: Int): Int {
        return try {
            // getIdentifier returns 0 when no resource matches, so 0 and any thrown exception both
            // yield the fallback.
            val resourceId = context.resources.getIdentifier(name, type, context.packageName)
            if (resourceId != 0) resourceId else fallback
        } catch (e: Exception) {
            fallback
        }
    }
}
