/*
 * Shows hourly forecasts in a RecyclerView; setData replaces the whole list and redraws every row,
 * and each row shows an hour label, a weather icon and a temperature.
 */
package com.valmelor.android.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valmelor.android.base_api_net.base_api_bean.HourlyFcst
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.common.databinding.ItemForecase24hBinding

class Forecast24hAdapter(val context: Context) : RecyclerView.Adapter<Forecast24hAdapter.ForecastViewHolder>() {
    private val items :MutableList<HourlyFcst> = arrayListOf()
    override fun getItemCount(): Int {
        if (items.size == 0) return 0
        return items.size
    }
    class ForecastViewHolder(val binding: ItemForecase24hBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the entries, so later changes to the caller's list leave the rows unchanged.
     */
    fun setData(list :List<HourlyFcst>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        return ForecastViewHolder(ItemForecase24hBinding.inflate(LayoutInflater.from(context),parent,false))
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        // Takes characters 11 and 12, the two hour digits in a value laid out as yyyy-MM-dd HH:mm;
        // throws if data_time is null or shorter than 13 characters.
        val hour = items[position].data_time!!.substring(11,13)
        // The first row shows a fixed label instead of its hour; the other rows show the hour
        // followed by a suffix.
        if (position == 0){
            holder.binding.tvHour.text = StringDecoder.decode("","")
        }else{
            holder.binding.tvHour.text = "${hour}${StringDecoder.decode("","")}"
        }
        holder.binding.ivHourStatus.setWeatherIcon(items[position].code)
        holder.binding.tvTemp.text = items[position].temp_fc
    }
}
