/*
 * Renders daily forecast rows with weekday, short date, description, icon and a temperature chart
 * segment. Each chart segment needs its neighbouring days and a range shared by all rows, so
 * binding passes the previous and next items together with minTemp and maxTemp. The range is set
 * through setTempRange, which rebinds every row.
 */
package app.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmelor.android.base_api_net.base_api_bean.bean.FutureInfo
import com.valmelor.android.common.databinding.ItemForecast7Binding
import com.ultra.kingclean.cleanmore.fragment.weather.DateUtil

class ForecastAdapter(
    val context: Context, private val datas: List<FutureInfo>
) : RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder>() {

    /**
     * Shared chart range; both stay 0 until setTempRange is called.
     */
    private var minTemp = 0
    private var maxTemp = 0

    class ForecastViewHolder(val binding: ItemForecast7Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val binding = ItemForecast7Binding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ForecastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        val forecast = datas[position]
        val binding = holder.binding
        binding.tvWeek.text = DateUtil.getWeekDay(position, forecast.date)
        // Takes the first five characters, so the date string must be at least five long or slice
        // throws.
        binding.tvDate.text = forecast.date.slice(0..4)
        binding.tvDayDesc.text = forecast.weather
        binding.ivDay.setWeatherIcon(forecast.wid.day)
        // With three items, position 0 gets (null, item0, item1) and position 2 gets (item1,
        // item2, null).
        binding.tempChart.setData(
            minTemp, maxTemp,
            if (position == 0) null else datas[position - 1],
            forecast,
            if (position == datas.size - 1) null else datas[position + 1]
        )
    }

    fun setTempRange(min: Int, max: Int) {
        minTemp = min
        maxTemp = max
        // Every row's chart depends on the range, so all rows are rebound rather than one.
        notifyDataSetChanged()
    }


}
