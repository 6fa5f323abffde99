/*
 * Shows a weather tab with a ViewPager of one WeatherChildFragment per saved city, a row of page
 * dots and a location label above it. Cities are read from SharedPrefUtil in onResume through
 * loadCities, which then calls loadCityPages to rebuild the dots and pages. Page changes keep the
 * label, dots and currentIndex in step. A weather type string from the activity-scoped
 * MessageViewModel cross-fades the background image. The location permission path runs through
 * requestLocationPermission, then permissionCallback, and may detour through a settings screen
 * whose result returns in onActivityResult.
 */
package com.valmelor.android.weather

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.location.LocationManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.valmelor.android.base_api_net.base_api_bean.bean.CityBean
import com.valmelor.android.common.DimensionUtil
import com.valmelor.android.ad_api.StringDecoder
import com.valmelor.android.common.databinding.FragmentWeatherBinding
import com.valmelor.android.viewmode.MessageViewModel
import com.ultra.kingclean.cleanmore.fragment.weather.AddCityActivity
import com.ultra.kingclean.cleanmore.fragment.weather.ViewPagerAdapter

class WeatherFragment : BaseBindingFragment<FragmentWeatherBinding>() {

    /**
     * Index of the page whose dot is enabled; it is clamped to the list size before the list is
     * reused.
     */
    private var currentIndex = 0
    /**
     * Scoped to the hosting activity, so every fragment of that activity that uses the same
     * provider shares this MessageViewModel instance.
     */
    private val messageViewModel by lazy {
        ViewModelProviders.of(requireActivity())[MessageViewModel::class.java]
    }

    private var placeholder = ""
    private var shouldRequestPermission = true
    private var autoLocateEnabled = true
    /**
     * Read in onResume to decide whether the city pages are rebuilt; add-city clicks set it and
     * GPS clicks clear it.
     */
    private var shouldRefreshCities = true
    private var hasAskedLocation = false

    private val pageFragments by lazy { arrayListOf<Fragment>() }
    private var cityList = arrayListOf<CityBean>()

    /**
     * Starts empty so that the first numeric weather type always gets past the equality check in
     * updateBackground.
     */
    private var currentWeatherType = ""

    private val permissionCallback = object : PermissionHelper.Companion.RequestCallback {

        // Stores false under the decoded preference key when the user refuses the permission.
        override fun onDenied() {
            SharedPrefUtil.putValue(activity, StringDecoder.decode("", ""), false)
        }

        override fun onGranted() {
            // With the permission granted but no provider on, the user is sent to the settings
            // screen, and onActivityResult picks up the result with
            // REQUEST_CODE_LOCATION_SETTINGS.
            if (isLocationEnabled) {
                onLocationReady()
            } else {
                startActivityForResult(Intent(StringDecoder.decode("", "")), REQUEST_CODE_LOCATION_SETTINGS)
            }
        }
    }


    override fun onBindingReady(binding: FragmentWeatherBinding) {
        this.binding!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Saves the selected position, then updates the location icon, the label and the
                // dots for that page.
                SharedPrefUtil.putValue(activity, StringDecoder.decode("", ""), position)
                this@WeatherFragment.binding!!.ivLoc.visibility = if (cityList[position].isLocal) View.VISIBLE else View.GONE
                this@WeatherFragment.binding!!.tvLocation.text = cityList[position].cityName
                // The old dot is disabled before the new one is enabled, so when position equals
                // currentIndex the dot ends up enabled; currentIndex is updated only afterwards
                // because the old value is needed here.
                this@WeatherFragment.binding!!.llRound.getChildAt(currentIndex).isEnabled = false
                this@WeatherFragment.binding!!.llRound.getChildAt(position).isEnabled = true
                currentIndex = position
            }
        })
        this.binding!!.ivBg.setImageResource(WeatherIcons.getBackgroundRes())
        // Each weather type the view model emits is passed on to updateBackground while this
        // fragment's lifecycle is active.
        messageViewModel.messageData.observe(this, Observer<String> { weatherType -> this@WeatherFragment.onWeatherTypeChanged(weatherType) })

        // Both flags start true, so the first binding asks for the permission; autoLocateEnabled
        // is later reloaded from prefs in loadCityPages.
        if (shouldRequestPermission && autoLocateEnabled) {
            requestLocationPermission()
        }
    }

    override fun initListener() {
        binding!!.tvGps.setOnClickListener { onGpsClick(it) }
        binding!!.ivAddCity.setOnClickListener { onAddCityClick(it) }
    }

    private fun onAddCityClick(view: View) {
        shouldRefreshCities = true
        startActivity(Intent(activity, AddCityActivity::class.java))
    }

    private fun onGpsClick(view: View) {
        // Leaves shouldRefreshCities false, so later resumes stop rebuilding the pages until the
        // add-city button sets it again.
        shouldRefreshCities = false
        requestLocationPermission()
    }

    private fun requestLocationPermission() {
        PermissionHelper.requestFromFragment(
                this, arrayListOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                StringDecoder.decode("", ""), permissionCallback)
    }

    fun onLocationReady() {
    }

    private fun saveCityList(cities: List<CityBean>) {
        cityList.clear()
        cityList.addAll(cities)
        SharedPrefUtil.putList(activity, PREF_CITY_LIST, cityList)
        loadCities()
    }

    private fun loadCityPages() {
        // Both flags are re-read from prefs on every rebuild, so changes saved elsewhere apply at
        // the next load.
        hasAskedLocation = SharedPrefUtil.getValue(activity, PREF_LOCATION_ASKED, false) as Boolean
        autoLocateEnabled = SharedPrefUtil.getValue(activity, PREF_AUTO_LOCATE, true) as Boolean
        // Clamps an index left over from a longer list: with 3 cities and currentIndex 4, it
        // becomes 2.
        if (currentIndex > cityList.size - 1) {
            currentIndex = cityList.size - 1
        }
        // cityList[currentIndex] needs at least one city, which loadCities guarantees.
        binding!!.ivLoc.visibility = if (cityList[currentIndex].isLocal) View.VISIBLE else View.GONE
        binding!!.tvLocation.text = cityList[currentIndex].cityName
        binding!!.llRound.removeAllViews()
        val size = DimensionUtil.dpToPx(requireActivity(), 4f)
        val params = LinearLayout.LayoutParams(size, size)
        params.rightMargin = 10
        params.leftMargin = 10
        params.gravity = Gravity.CENTER_HORIZONTAL
        // Adds one dot per city, all disabled; the current one is enabled below, and
        // onPageSelected moves the enabled state from then on.
        for (i in 0..cityList.size - 1) {
            val pointView = View(this.context)
            pointView.setBackgroundResource(com.valmelor.android.common.R.drawable.background)
            pointView.isEnabled = false
            binding!!.llRound.addView(pointView, params)
        }
        binding!!.llRound.getChildAt(currentIndex).isEnabled = true
        // With a single city there is nothing to page through, so the dot row is hidden.
        binding!!.llRound.visibility = if (cityList.size > 1) View.VISIBLE else View.GONE
        pageFragments.clear()
        for (city in cityList) {
            val fragment = WeatherChildFragment.newInstance(city)
            pageFragments.add(fragment)
        }
        binding!!.viewPager.adapter = ViewPagerAdapter(childFragmentManager, pageFragments)
        binding!!.viewPager.isSaveEnabled = false
        // The ViewPager keeps up to five pages on each side of the current one alive.
        binding!!.viewPager.offscreenPageLimit = 5
        // When the location-asked flag is set, the pager opens on the last page; otherwise it
        // restores currentIndex.
        if (hasAskedLocation) {
            SharedPrefUtil.putValue(activity, PREF_LOCATION_ASKED, true)
            binding!!.viewPager.currentItem = pageFragments.size - 1
        } else {
            binding!!.viewPager.currentItem = currentIndex
        }
    }

    private fun updateBackground(weatherType: String) {
        // Skips the fade when the type has not changed since the last call.
        if (currentWeatherType == weatherType) {
            return
        }
        currentWeatherType = weatherType
        val context = requireActivity()
        // Integer.parseInt throws NumberFormatException for a weather type that is not numeric.
        val resId = WeatherIcons.getWeatherBackgroundRes(context, Integer.parseInt(weatherType))

        // Cross-fades from whatever the image view shows now to the new background over 100 ms.
        val transitionDrawable = TransitionDrawable(arrayOf(binding!!.ivBg.drawable, resources.getDrawable(resId)))
        binding!!.ivBg.setImageDrawable(transitionDrawable)
        transitionDrawable.setCrossFadeEnabled(true)
        transitionDrawable.startTransition(100)
    }

    private fun onWeatherTypeChanged(weatherType: String) {
        updateBackground(weatherType)
    }


    override fun onResume() {
        super.onResume()
        if (shouldRefreshCities) {
            loadCities()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from the settings screen, the permission flow is re-run only if a provider is
        // now on, which leads back to onGranted.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS && isLocationEnabled) {
            requestLocationPermission()
        }
    }

    private fun loadCities() {
        val savedCities = SharedPrefUtil.getList<CityBean>(activity, getCityListKey())
        // A missing or empty list is replaced by one default non-local city and saved, so every
        // later load finds at least one entry.
        if (savedCities == null || savedCities.isEmpty()) {
            cityList.clear()
            cityList.add(CityBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false))
            SharedPrefUtil.putList(activity, getCityListKey(), cityList)
        } else {
            cityList.clear()
            cityList.addAll(savedCities)
        }
        loadCityPages()
    }

    init {
        placeholder = StringDecoder.decode("", "")
    }

    companion object Instance {

        const val REQUEST_CODE_LOCATION_SETTINGS = 1000
        private var instance: WeatherFragment? = null

        /** The one weather tab that the home shows and hands permission results to. */
        @JvmStatic
        fun getInstance(): WeatherFragment {
            // Creates the fragment on first call and hands back that same cached object on every
            // later call.
            if (instance == null) {
                instance = WeatherFragment()
            }
            return instance as WeatherFragment
        }
        @JvmField
        val PREF_LOCATION_ASKED = StringDecoder.decode("", "")
        @JvmField
        val PREF_AUTO_LOCATE = StringDecoder.decode("", "")
        private val PREF_CITY_LIST = StringDecoder.decode("", "")
        private val FRAGMENT_TAG = StringDecoder.decode("", "")


        fun newInstance(): WeatherFragment {
            return WeatherFragment()
        }

        fun getCityListKey(): String {
            return PREF_CITY_LIST
        }

        fun getFragmentTag(): String {
            return FRAGMENT_TAG
        }
    }

    val isLocationEnabled: Boolean
        get() {
            // Needs an attached activity, because the result of getSystemService is cast to a
            // non-null LocationManager.
            val manager: LocationManager = activity?.getSystemService(StringDecoder.decode("", "")) as LocationManager
            val providerEnabled = manager.isProviderEnabled(StringDecoder.decode("", ""))
            val otherProviderEnabled = manager.isProviderEnabled(StringDecoder.decode("", ""))
            // True when either of the two checked providers is enabled.
            return providerEnabled || otherProviderEnabled
        }
}
