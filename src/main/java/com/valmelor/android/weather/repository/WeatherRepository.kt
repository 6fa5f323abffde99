/*
 * Fetches calendar, life-guide, today-weather and city-search data from the service that
 * getService returns, inherited from SafeRequester. Each public suspend method passes a fetch
 * lambda and a message string to safeCall, and its nullable return type leaves callers to handle
 * null. Private fetch helpers pair each service call with either fetchResult or parseResult, so
 * the helper used depends on the endpoint.
 */
package com.valmelor.android.weather.repository

import com.valmelor.android.base_api_net.base_api_bean.WeatherHour
import com.valmelor.android.base_api_net.base_api_bean.bean.BaseResult
import com.valmelor.android.base_api_net.base_api_bean.bean.CalendarBean
import com.valmelor.android.base_api_net.base_api_bean.bean.Citys
import com.valmelor.android.base_api_net.base_api_bean.bean.GuideToLifeBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ResAlarmBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ToadyWeatherBean
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.weather.base.SafeRequester
import com.ultra.kingclean.cleanmore.bean.ReqWarningBean
import com.ultra.kingclean.cleanmore.bean.ReqWeatherBean

class WeatherRepository  : SafeRequester() {

    private suspend fun fetchCalendar(date: String): BaseResult<CalendarBean> {
        return fetchResult(getService().calendar(date))
    }

    /**
     * Goes through parseResult rather than fetchResult, as the today-weather fetch does too.
     */
    private suspend fun fetchGuideToLife(city: String): BaseResult<GuideToLifeBean> {
        return parseResult(getService().guideToLife(city))
    }

    private suspend fun fetchAlarm(bean: ReqWarningBean): BaseResult<ResAlarmBean> {
        return fetchResult(getService().alarm(bean))
    }

    private suspend fun fetchWeatherHour(bean: ReqWeatherBean): BaseResult<WeatherHour> {
        return fetchResult(getService().weatherHour(bean))
    }

    private suspend fun fetchTodayWeather(city: String): BaseResult<ToadyWeatherBean> {
        return parseResult(getService().todayWeather(city))
    }
    /**
     * The lambda defers the request so that safeCall runs it; the second argument comes from
     * StringDecoder.decode.
     */
    suspend fun getCalendar(date: String): BaseResult<CalendarBean>? {
        return safeCall({ fetchCalendar(date) }, StringDecoder.decode("",""))
    }

    suspend fun getGuideToLife(city: String): BaseResult<GuideToLifeBean>? {
        return safeCall({ fetchGuideToLife(city) }, StringDecoder.decode("",""))
    }


    suspend fun getTodayWeather(city: String): BaseResult<ToadyWeatherBean>? {
        return safeCall({ fetchTodayWeather(city) }, StringDecoder.decode("",""))
    }

    /**
     * Builds the fetch inline instead of through a private helper, and passes a literal message
     * string.
     */
    suspend fun searchCity(name: String): BaseResult<ArrayList<Citys>>? {
        return safeCall({ fetchResult(getService().searchCity(name)) }, "city search failed")
    }
}
