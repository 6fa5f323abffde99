/*
 * Exercises the weather view model and repository against DataServer, which is started before each
 * test. Model results arrive through LiveData, which await reads by running the main looper.
 * Repository calls are suspend functions run with runBlocking that return a BaseResult.
 */
package com.valmelor.android.weather

import android.os.Looper
import androidx.lifecycle.LiveData
import com.valmelor.android.base_api_net.base_api_bean.bean.BaseResult
import com.valmelor.android.viewmode.WeatherViewModel
import com.valmelor.android.weather.repository.WeatherRepository
import dataservice.DataServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A city page's data: WeatherViewModel and WeatherRepository over Retrofit, against the data-service replacement. */
@RunWith(RobolectricTestRunner::class)
class WeatherDataTest {

    @Before
    fun startService() {
        DataServer.start()
    }

    @Test
    fun cityPageGetsTodaysWeatherAndLifeGuideOfItsCity() {
        val model = WeatherViewModel()
        model.loadWeather("2")
        assertEquals("小雨", await(model.getTodayWeather())!!.realtime.info)
        // Read directly, because await on the line above has already returned this LiveData's
        // non-null value.
        assertEquals("东风", model.getTodayWeather().value!!.future[0].direct)
        assertEquals("较少开启", await(model.getLifeGuide())!!.life.kongtiao.v)
    }

    @Test
    fun aCityTheServiceDoesNotHoldEndsInAnErrorAndNoWeather() {
        val model = WeatherViewModel()
        model.loadWeather("") // the default city's code is hidden
        assertNotNull(await(model.errors))
        assertNull(model.getTodayWeather().value)
    }

    @Test
    fun calendarDayComesForADateTheServiceHoldsOnly() {
        val repository = WeatherRepository()
        val day = runBlocking { repository.getCalendar("2024-05-01") }
        assertEquals("三月廿三", (day as BaseResult.Success).data!!.data.lunar)
        // the app asks for the date in a hidden pattern, which formats as ""
        assertTrue(runBlocking { repository.getCalendar(WeatherViewModel().getCurrentDate()!!) } is BaseResult.Error)
    }

    /**
     * Polls up to 100 times: it idles the main looper, returns the first non-null value, and
     * otherwise sleeps 50 ms. After 100 × 50 ms, about five seconds, it returns null, which the
     * callers' !! or assertNotNull then reject.
     */
    private fun <T> await(data: LiveData<T>): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
