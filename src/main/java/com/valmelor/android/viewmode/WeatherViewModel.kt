/*
 * Loads the data a weather screen shows and publishes each piece through its own LiveData: a
 * calendar for today, today's weather, a life guide and a list of articles read from an app asset.
 * Each load starts a coroutine through the base class's launchCPU or launchMain. Repository calls
 * run inside Dispatchers.IO, and each result is then sent to the matching LiveData or, on error,
 * to the shared errors stream. Calendar loading builds its request date with getCurrentDate.
 */
package com.valmelor.android.viewmode

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelor.android.base_api_net.base_api_bean.WeatherHour
import com.valmelor.android.base_api_net.base_api_bean.bean.BaseResult
import com.valmelor.android.base_api_net.base_api_bean.bean.CalendarBean
import com.valmelor.android.base_api_net.base_api_bean.bean.GuideToLifeBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ToadyWeatherBean
import com.valmelor.android.common.AssetReader
import com.valmelor.android.common.ContextHolder
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.weather.repository.WeatherRepository
import com.ultra.kingclean.cleanmore.bean.GoodArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Observers read these LiveData fields through the getters below. Each getter returns the mutable
 * instance itself.
 */
class WeatherViewModel : RequestViewModel() {
    private val todayWeather = MutableLiveData<ToadyWeatherBean>()
    private val hourWeather = MutableLiveData<WeatherHour>()
    private val lifeGuide = MutableLiveData<GuideToLifeBean>()
    private val calendar = MutableLiveData<CalendarBean>()
    private val goodArticles = MutableLiveData<List<GoodArticle>>()
    private val repository = WeatherRepository()

    @RequiresApi(Build.VERSION_CODES.N)
    fun loadCalendar() {
        launchCPU {
            val detailsResult = withContext(Dispatchers.IO) {
                // SimpleDateFormat.format never returns null, so this !! cannot fail on the date
                // value itself.
                repository.getCalendar(getCurrentDate()!!)
            }
            // A result that is neither Success nor Error is dropped, and nothing is posted.
            if (detailsResult is BaseResult.Success) {
                calendar.postValue(detailsResult.data)
            } else if (detailsResult is BaseResult.Error) {
                // postValue is used because it can be called from any thread and hands the value
                // to the main thread.
                errors.postValue(detailsResult.exception)
            }
        }
    }

    fun getLifeGuide(): MutableLiveData<GuideToLifeBean> {
        return lifeGuide
    }

    fun getCalendar(): MutableLiveData<CalendarBean> {
        return calendar
    }

    fun getHourWeather(): MutableLiveData<WeatherHour> {
        return hourWeather
    }

    fun getGoodArticles(): MutableLiveData<List<GoodArticle>> {
        return goodArticles
    }

    fun getTodayWeather(): MutableLiveData<ToadyWeatherBean> {
        return todayWeather
    }

    /**
     * Formats the current time in the default locale and time zone, using the pattern returned by
     * StringDecoder.decode.
     */
    fun getCurrentDate(): String? {
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        val decode = StringDecoder.decode(
            "",
            ""
        )
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. An invalid pattern makes this constructor throw
        // IllegalArgumentException.
        return SimpleDateFormat(decode).format(date)
    }


    fun loadWeather(city: String) {
        launchCPU {
            val detailsResult = withContext(Dispatchers.IO) {
                repository.getTodayWeather(city)
            }
            if (detailsResult is BaseResult.Success) {
                todayWeather.postValue(detailsResult.data)
            } else if (detailsResult is BaseResult.Error) {
                errors.postValue(detailsResult.exception)
            }
        }
        // Runs as a separate coroutine from the weather request. Each request posts its own result
        // or error, so the two can finish in either order.
        launchCPU {
            val detailsResult = withContext(Dispatchers.IO) {
                repository.getGuideToLife(city)
            }
            if (detailsResult is BaseResult.Success) {
                lifeGuide.postValue(detailsResult.data)
            } else if (detailsResult is BaseResult.Error) {
                errors.postValue(detailsResult.exception)
            }
        }

        launchMain {
            val decode = StringDecoder.decode(
                "",
                ""
            )
            // The asset path comes from StringDecoder.decode. The whole file is read as one text
            // string.
            val text = AssetReader.readAssetText(
                decode,
                ContextHolder.getContext()
            )
            val gson = Gson()
            // The anonymous TypeToken keeps the generic element type, so Gson builds GoodArticle
            // objects instead of generic maps.
            val data: List<GoodArticle> = gson.fromJson<List<GoodArticle>>(
                text,
                object : TypeToken<List<GoodArticle>>() {}.type
            )
            goodArticles.postValue(data)
        }
    }
}
