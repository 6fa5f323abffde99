/*
 * Keeps a single list, cities, which the adapter reads by reference, so showCities must change it
 * in place and then notify. Search results and search errors both arrive through the view model's
 * live data, and an error empties the list. Picking a row adds the city to the stored list and
 * closes the screen.
 */
package com.ultra.kingclean.cleanmore.fragment.weather

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProviders
import app.weather.adapter.CityAdapter
import com.valmelor.android.base_api_net.base_api_bean.bean.CityBean
import com.valmelor.android.base_api_net.base_api_bean.bean.Citys
import com.valmelor.android.common.databinding.ActivityAddCityBinding
import com.valmelor.android.viewmode.CityViewModel
import com.valmelor.android.weather.SharedPrefUtil
import com.valmelor.android.weather.WeatherFragment

/** Add a city: the typed text goes to the city search; the city picked joins the weather tab's city list. */
class AddCityActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddCityBinding
    /**
     * Created lazily on first use, which is the observers set up in onCreate; ViewModelProviders
     * scopes it to this activity.
     */
    private val cityViewModel by lazy { ViewModelProviders.of(this)[CityViewModel::class.java] }
    private val cities = arrayListOf<Citys>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvSearch.adapter = CityAdapter(this, cities) { city -> saveCity(city) }
        // Blank text starts no search, so clearing the box leaves the last results shown; other
        // text is trimmed first.
        binding.etSearch.doAfterTextChanged { text ->
            if (!text.isNullOrBlank()) cityViewModel.searchCity(text.toString().trim())
        }
        binding.tvClose.setOnClickListener { finish() }
        cityViewModel.cityListData.observe(this) { showCities(it) }
        cityViewModel.errors.observe(this) { showCities(emptyList()) }
    }

    private fun showCities(found: List<Citys>) {
        cities.clear()
        cities.addAll(found)
        binding.rvSearch.adapter?.notifyDataSetChanged()
    }

    private fun saveCity(city: Citys) {
        val key = WeatherFragment.getCityListKey()
        val saved = SharedPrefUtil.getList<CityBean>(this, key) ?: emptyList()
        // Reads the stored list (none reads as empty), appends the city with its id as text and
        // its district, and writes the whole list back; a city already saved is appended again.
        SharedPrefUtil.putList(this, key, saved + CityBean("${city.id}", city.district, false))
        finish()
    }
}
