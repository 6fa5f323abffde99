/*
 * Lists cities in a RecyclerView, one inflated search row per entry showing its district. Tapping
 * a row hands that city to the onCityChecked callback given by the owner. The list is fixed at
 * construction and there is no method here to replace it.
 */
package app.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmelor.android.base_api_net.base_api_bean.bean.Citys
import com.valmelor.android.common.databinding.ItemSearchingBinding

class CityAdapter(
    private val mContext: Context,
    private val data: List<Citys>,
    private val onCityChecked: (Citys) -> Unit,
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    class CityViewHolder(val binding: ItemSearchingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = data[position]
        holder.binding.tvCity.text = city.district
        // The listener is set again on every bind, so a recycled row always reports the city now
        // at its position.
        holder.itemView.setOnClickListener { onCityClick(city, it) }
    }

    private fun onCityClick(city: Citys, view: View) {
        onCityChecked(city) // 城市选择
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding =
            ItemSearchingBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false,
            )
        return CityViewHolder(binding)
    }

}
