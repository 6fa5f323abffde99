/*
 * Supplies city data to the UI. loadCity parses a bundled JSON asset into one Citys object, and
 * searchCity asks WeatherRepository by name. Results are posted to LiveData, and search failures
 * go to the inherited errors.
 */
package com.valmelor.android.viewmode

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.valmelor.android.base_api_net.base_api_bean.bean.BaseResult
import com.valmelor.android.base_api_net.base_api_bean.bean.Citys
import com.valmelor.android.common.AssetReader
import com.valmelor.android.common.ContextHolder
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.weather.repository.WeatherRepository

class CityViewModel : RequestViewModel() {
    val cityData: MutableLiveData<Citys> = MutableLiveData()

    val cityListData: MutableLiveData<ArrayList<Citys>> = MutableLiveData()
    private val repository: WeatherRepository = WeatherRepository()
    fun loadCity(){
        this.launchMain{
            // Nothing here catches a Gson parse failure from a malformed asset, so such a failure
            // is never posted to errors.
            val citys: Citys = Gson().fromJson(AssetReader.readAssetText(StringDecoder.decode("", ""),ContextHolder.getContext()),Citys::class.java)
            cityData.postValue(citys)
        }
    }

    /** Asks the city search for the typed name: the cities found go to cityListData, a failure to errors. */
    fun searchCity(name: String) {
        this.launchMain {
            val result = repository.searchCity(name)
            // A result that is neither Success nor Error posts nothing.
            if (result is BaseResult.Success) {
                cityListData.postValue(result.data)
            } else if (result is BaseResult.Error) {
                errors.postValue(result.exception)
            }
        }
    }
}
