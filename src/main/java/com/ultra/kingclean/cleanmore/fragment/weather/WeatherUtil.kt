package com.ultra.kingclean.cleanmore.fragment.weather

/** Weather codes to the numbers that the icon and background names carry. */
object WeatherUtil {

    /** The service's weather code ("00", "07", ...) as an icon number; "" for a code that is no number. */
    @JvmStatic
    fun convertCode(code: String): String = code.trim().toIntOrNull()?.toString() ?: ""

    /** The weather type a city page posts (0..5) as a background number. */
    @JvmStatic
    fun convert(index: Int): Int = index.coerceIn(0, 5)
}
