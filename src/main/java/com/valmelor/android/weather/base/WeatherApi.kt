/*
 * Declares the weather service's calls for Retrofit as suspend functions, in three shapes.
 * todayWeather and guideToLife return the whole Response, which lets a caller read the status.
 * calendar, weatherHour and alarm return a BaseBean envelope directly, the form
 * SafeRequester.fetchResult reads. searchCity returns its bean bare.
 */
package com.valmelor.android.weather.base

import base.BaseBean
import com.ultra.kingclean.cleanmore.bean.ReqWarningBean
import com.ultra.kingclean.cleanmore.bean.ReqWeatherBean
import com.valmelor.android.base_api_net.base_api_bean.WeatherHour
import com.valmelor.android.base_api_net.base_api_bean.bean.CalendarBean
import com.valmelor.android.base_api_net.base_api_bean.bean.Citys
import com.valmelor.android.base_api_net.base_api_bean.bean.GuideToLifeBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ResAlarmBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ToadyWeatherBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The weather data service (Retrofit): every answer comes in the BaseBean envelope. */
interface WeatherApi {
    @GET("weather/today")
    suspend fun todayWeather(@Query("city") city: String): Response<BaseBean<ToadyWeatherBean>>

    @GET("weather/life")
    suspend fun guideToLife(@Query("city") city: String): Response<GuideToLifeBean>

    /**
     * With the body as the return type, Retrofit throws HttpException on a failed status, which
     * SafeRequester.safeCall turns into an error.
     */
    @GET("calendar/day")
    suspend fun calendar(@Query("date") date: String): BaseBean<CalendarBean>

    @POST("weather/hour")
    suspend fun weatherHour(@Body bean: ReqWeatherBean): BaseBean<WeatherHour>

    @POST("weather/alarm")
    suspend fun alarm(@Body bean: ReqWarningBean): BaseBean<ResAlarmBean>

    @GET("city/search")
    suspend fun searchCity(@Query("name") name: String): Citys
}
