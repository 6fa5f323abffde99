/*
 * Shows the weather page for one city. newInstance stores the city in the fragment arguments, and
 * onBindingReady reads it back and attaches the daily and hourly adapters. initData then asks
 * WeatherViewModel to load weather and calendar data and observes each LiveData it exposes. Each
 * observer fills its own card of the binding and hides that card when the value is null.
 * showWeather also reduces the realtime description to a numeric type and publishes it to the
 * activity-scoped MessageViewModel, which onResume sends again so the activity reflects the page
 * in front.
 */
package com.valmelor.android.weather

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valmelor.android.base_api_net.base_api_bean.bean.CalendarBean
import com.valmelor.android.base_api_net.base_api_bean.bean.CityBean
import com.valmelor.android.base_api_net.base_api_bean.bean.FutureInfo
import com.valmelor.android.base_api_net.base_api_bean.bean.GuideToLifeBean
import com.valmelor.android.base_api_net.base_api_bean.bean.ToadyWeatherBean
import com.valmelor.android.common.CalendarText
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.common.databinding.FragmentWeatherChildBinding
import com.valmelor.android.viewmode.MessageViewModel
import com.valmelor.android.viewmode.WeatherViewModel
import com.valmelor.android.weather.adapter.Forecast24hAdapter
import app.weather.adapter.ForecastAdapter
import com.ultra.kingclean.cleanmore.fragment.weather.DateUtil
import java.util.Calendar

class WeatherChildFragment : BaseBindingFragment<FragmentWeatherChildBinding>() {


    /**
     * Scoped to this fragment, so each city page holds its own loader and its own loaded data.
     */
    private val forecastViewModel by lazy {
        ViewModelProviders.of(this).get(WeatherViewModel::class.java)
    }
    /**
     * Scoped to the activity, so every page writes into one shared instance and whichever page set
     * it last wins.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MessageViewModel::class.java)
    }
    /**
     * This exact instance is handed to dayAdapter in onBindingReady, so the 7-day list is
     * refreshed by mutating it in place and notifying, never by replacing it.
     */
    private val futureList by lazy {
        ArrayList<FutureInfo>()
    }
    /**
     * Assigned only in onBindingReady from the arguments; initData reads city.areaCode, so it
     * throws UninitializedPropertyAccessException if no city argument was supplied.
     */
    private lateinit var city: CityBean
    private lateinit var dayAdapter: ForecastAdapter
    private lateinit var hourAdapter: Forecast24hAdapter
    /**
     * Stays null until the first weather value arrives; onResume republishes only once it holds a
     * value.
     */
    private var currentWeatherType: String? = null
    private var tag: String = StringDecoder.decode("", "")
    /**
     * Set in onStart to a value from 1 to 31; it is 0 before onStart has run.
     */
    private var dayOfMonth = 0

    override fun initData() {
        // Relies on onBindingReady having already set city and created hourAdapter.
        forecastViewModel.loadWeather(city.areaCode)
        forecastViewModel.loadCalendar()
        forecastViewModel.getTodayWeather().observe(this, Observer {
            showWeather(it)
        })

        forecastViewModel.getGoodArticles().observe(this, Observer { goodArticles ->
            // one article per day of the month
            val articleIndex = dayOfMonth - 1
            // On day 1 this reads element 0 and on day 31 element 30, so the list must hold at
            // least dayOfMonth entries or the lookup throws.
            binding!!.layoutArticle.tvTitle.text = StringDecoder.decode("", "") + goodArticles[articleIndex].title
            binding!!.layoutArticle.tvContent.text = goodArticles[articleIndex].content
        })
        forecastViewModel.getHourWeather().observe(this, Observer { forecastBean ->
            if (forecastBean != null) {
                binding!!.layoutForecast24h.layout24hour.visibility = View.VISIBLE
                // The hourly adapter receives its data through setData, unlike the daily adapter,
                // which shares futureList.
                hourAdapter.setData(forecastBean.hourly_fcsts)
            } else {
                binding!!.layoutForecast24h.layout24hour.visibility = View.GONE
            }

        })
        forecastViewModel.getLifeGuide().observe(this, Observer { guide ->
            showLifeGuide(guide)
        })
        forecastViewModel.getCalendar().observe(this, Observer { calendarBean ->
            showCalendar(calendarBean)
        })
        forecastViewModel.state.observe(this, Observer { })


        updateAdVisibility(true)
    }

    override fun initListener() {


        binding!!.tvWarning.setOnClickListener { }
    }


    /**
     * Fills the header first, then the two-day card and the 7-day list, and finally derives the
     * weather type that is shared with the activity.
     */
    private fun showWeather(weatherBean: ToadyWeatherBean) {
        binding!!.tvTemperature.text = weatherBean.realtime.temperature
        binding!!.tvUnit.visibility = View.VISIBLE
        binding!!.tvText.text = weatherBean.realtime.info
        binding!!.ivIcon.setWeatherIcon(weatherBean.realtime.wid)

        showRealtimeWeather(weatherBean)
        showFutureWeather(weatherBean)


        // index of the current weather type, shared with the activity
        var index = 0

        // Branches are tested top to bottom and the first text found in the description decides,
        // so an earlier match hides any later one. A description matching none leaves index at 0,
        // the same result as the first branch.
        when {
            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 0
            }
            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 1
            }
            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 1
            }
            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 2
            }
            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 3
            }

            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 4
            }


            weatherBean.realtime.info.contains(StringDecoder.decode("", "")) -> {
                index = 5
            }
        }

        // Kept so onResume can resend it. It is also sent immediately so the activity updates as
        // soon as new data arrives.
        currentWeatherType = "$index"
        sharedViewModel.setMessage("$index")


    }

    private fun updateAdVisibility(needUpdate: Boolean) {
        binding!!.flAdv1.isVisible
        binding!!.flAdv2.isVisible
        binding!!.flAdv3.isVisible
    }

    private fun showRealtimeWeather(weatherBean: ToadyWeatherBean) {
        val realtime = weatherBean.realtime
        val wid = realtime.wid

        binding!!.layoutForecast2d.apply {
            tvTodayStatus.text = realtime.info
            tvTodayMaxAndMin.text = "${realtime.temperature}" + StringDecoder.decode("", "")
            ivTodayStatus.setWeatherIcon(wid)
            // future[0] fills the tomorrow slot; an empty future list throws here, before
            // showFutureWeather is reached.
            tvTomorrowStatus.text = weatherBean.future[0].weather
            tvTomorrowMaxAndMin.text = "${weatherBean.future[0].temperature}" + StringDecoder.decode("", "")
            ivTomorrowStatus.setWeatherIcon(weatherBean.future[0].wid.day)
        }


    }

    private fun showFutureWeather(weatherBean: ToadyWeatherBean?) {
        // showWeather always passes a non-null value, so the GONE branch is reached only through a
        // null argument.
        if (weatherBean != null) {
            val futureInfo = weatherBean.future
            binding!!.layoutForecast7d.layout7day.visibility = View.VISIBLE
            // Clearing first keeps the shared list from accumulating days across repeated weather
            // updates.
            futureList.clear()
            futureList.addAll(futureInfo)
            dayAdapter.notifyDataSetChanged()
        } else {
            binding!!.layoutForecast7d.layout7day.visibility = View.GONE

        }
    }

    private fun showLifeGuide(guide: GuideToLifeBean?) {
        if (guide != null) {
            binding!!.tvUnit.visibility = View.VISIBLE

            binding!!.layoutGuide.layoutGuide.visibility = View.VISIBLE
            binding!!.layoutGuide.windBrief.text = guide.life.kongtiao.v
            binding!!.layoutGuide.humidityBrief.text = guide.life.guomin.v
            binding!!.layoutGuide.waterVolumeBrief.text = guide.life.shushidu.v
            binding!!.layoutGuide.bodyTemBrief.text = guide.life.chuanyi.v
            binding!!.layoutGuide.uvBrief.text = guide.life.ziwaixian.v
            binding!!.layoutGuide.dressingBrief.text = guide.life.ganmao.v
            binding!!.layoutGuide.exerciseBrief.text = guide.life.diaoyu.v
            binding!!.layoutGuide.carWashBrief.text = guide.life.xiche.v

        } else {
            binding!!.layoutGuide.layoutGuide.visibility = View.GONE

        }
    }

    private fun showCalendar(calendar: CalendarBean?) {
        if (calendar != null) {
            binding!!.layoutCalendar.layoutCalendar.visibility = View.VISIBLE
            val today = calendar.data
            binding!!.layoutCalendar.tvLunarCalendar.text = "${today.lunar}" + StringDecoder.decode("", "")
            binding!!.layoutCalendar.tvLunarYear.text =
                "${today.lunarYear} ${today.yearMonth} ${today.weekday}" + StringDecoder.decode("", "")
            // Keeps characters 0 through 4 only; a date string shorter than five characters makes
            // slice throw.
            binding!!.layoutCalendar.tvDate.text = today.date.slice(0..4)
            // The weekday is computed from the full date string, not from the five-character slice
            // shown above.
            binding!!.layoutCalendar.tvWeek.text = DateUtil.getWeekDay(date = today.date)
            binding!!.layoutCalendar.tvFitting.text = today.suit
            binding!!.layoutCalendar.tvTaboo.text = today.avoid
            binding!!.layoutCalendar.tvSolarTerm.text = today.holiday
            binding!!.layoutCalendar.tvPzTaboo.text = today.desc
        } else {
            binding!!.layoutCalendar.layoutCalendar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is sent before any weather has been shown.
        currentWeatherType?.let {
            sharedViewModel.setMessage(it)
        }
        updateAdVisibility(false)
    }

    override fun onStart() {
        super.onStart()
        val calendar = Calendar.getInstance()
        // Read later by the article observer to choose the day's article.
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so March gives 2 and is displayed as 3; the day number
        // follows with no separator.
        binding!!.tvDate.text =
            "${calendar.get(Calendar.MONTH) + 1}$dayOfMonth${StringDecoder.decode("", "")}${CalendarText.todayText()}"

    }

    companion object {

        /**
         * Stores the city under WeatherFragment.getCityListKey(), the same key onBindingReady
         * reads back, so both places must keep using that key.
         */
        @JvmStatic
        fun newInstance(param1: CityBean) =
            WeatherChildFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(WeatherFragment.getCityListKey(), param1)
                arguments = bundle
            }
    }

    /**
     * Performs the setup that initData depends on: it restores city and attaches both adapters. If
     * arguments is null, city stays unassigned.
     */
    override fun onBindingReady(binding: FragmentWeatherChildBinding) {
        // The cast throws ClassCastException if the value stored under the key is not a CityBean.
        arguments?.let { bundle ->
            city = bundle.getSerializable(WeatherFragment.getCityListKey()) as CityBean
        }
        // Built over futureList so that showFutureWeather only needs to notify the adapter after
        // refilling that list.
        dayAdapter = ForecastAdapter(requireContext(), futureList)
        this.binding!!.layoutForecast7d.rvForecast7.adapter = dayAdapter
        hourAdapter = Forecast24hAdapter(requireContext())
        this.binding!!.layoutForecast24h.rvForecastHour.adapter = hourAdapter
    }


}
