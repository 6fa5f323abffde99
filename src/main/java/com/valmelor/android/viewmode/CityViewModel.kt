package com.valmelor.android.viewmode

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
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
            val citys: Citys = Gson().fromJson(AssetReader.readAssetText(StringDecoder.decode("", ""),ContextHolder.getContext()),Citys::class.java)
            cityData.postValue(citys)
        }
    }
}
