/*
 * Shows a weather icon picked by a condition code, using the drawable that WeatherIcons returns
 * for this view's context.
 */
package com.valmelor.android.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valmelor.android.weather.WeatherIcons
import kotlin.jvm.JvmOverloads

class PluginImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    fun setWeatherIcon(code: String) {
        setImageDrawable(WeatherIcons.getWeatherDrawable(context, code))
    }
}
