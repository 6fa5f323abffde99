/*
 * Starts DataServer before each test and builds the add-city screen lazily on first use. search
 * types into the field and polls the result list until a row appears, at most 100 times with a 50
 * ms wait each. It then lays the list out at 1080×1920 so that its first child exists. The first
 * test taps that row and reads the saved city list back from shared preferences.
 */
package com.ultra.kingclean.cleanmore.fragment.weather

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelor.android.base_api_net.base_api_bean.bean.CityBean
import com.valmelor.android.common.R
import com.valmelor.android.weather.SharedPrefUtil
import com.valmelor.android.weather.WeatherFragment
import dataservice.DataServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-city screen: typed text goes to the city search; the city picked joins the weather tab's list. */
@RunWith(RobolectricTestRunner::class)
class AddCityActivityTest {

    private val activity by lazy { Robolectric.buildActivity(AddCityActivity::class.java).setup().get() }
    private val results by lazy { activity.requireViewById<RecyclerView>(R.id.rv_search) }

    @Before
    fun startService() {
        // The screen's search is answered through this server, so it has to run before the screen
        // is first touched.
        DataServer.start()
    }

    @Test
    fun searchPickAndSaveACity() {
        val found = search("广")
        assertEquals("广州", (found as TextView).text.toString())
        found.performClick()
        assertTrue(activity.isFinishing)
        val saved = SharedPrefUtil.getList<CityBean>(activity, WeatherFragment.getCityListKey())
        assertEquals(CityBean("3", "广州", false), saved.last())
    }

    @Test
    fun aNameNoCityHoldsLeavesNoResults() {
        search("上")
        activity.requireViewById<TextView>(R.id.et_search).text = "Atlantis"
        // Waits while rows for the earlier text are still shown, up to about 5 s, because the
        // answer arrives asynchronously and is only handled when the looper idles.
        repeat(100) { if (results.adapter!!.itemCount > 0) waitABit() }
        assertEquals(0, results.adapter!!.itemCount)
    }

    /** Types the text and waits for the first result row. */
    private fun search(text: String): View {
        activity.requireViewById<TextView>(R.id.et_search).text = text
        repeat(100) { if (results.adapter!!.itemCount == 0) waitABit() }
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        return results.getChildAt(0)
    }

    private fun waitABit() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
