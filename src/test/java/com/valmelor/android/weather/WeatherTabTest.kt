package com.valmelor.android.weather

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.RationaleDialog
import com.valmelor.android.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/** The home's info tab (WeatherFragment), its weather icons and its permission helper, up to where hidden strings
 *  stop them. */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    @Test
    fun theHomeGetsOneWeatherTabWhichStopsAtItsHiddenBindingFactory() {
        assertSame(WeatherFragment.Instance.getInstance(), WeatherFragment.getInstance())
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // BaseBindingFragment looks the binding's factory up by a hidden method name: no view, then binding!!
        assertThrows(NullPointerException::class.java) {
            home.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, WeatherFragment.Instance.getInstance()).commitNow()
        }
    }

    @Test
    fun backgroundFollowsDayAndNightButWeatherIconsStopAtTheirHiddenNames() {
        val zone = TimeZone.getDefault()
        try {
            atHour(12)
            assertEquals(R.mipmap.bg_0_d, WeatherIcons.getBackgroundRes())
            atHour(22)
            assertEquals(R.mipmap.bg_0_n, WeatherIcons.getBackgroundRes())
        } finally {
            TimeZone.setDefault(zone)
        }
        val context = RuntimeEnvironment.getApplication()
        // the icon name's hidden prefix leaves the bare code, which Android reads as a resource id
        assertThrows(Resources.NotFoundException::class.java) { WeatherIcons.getWeatherDrawable(context, "07") }
        // a code that is no number falls back to a hidden default code, which is no number either
        assertThrows(NumberFormatException::class.java) { WeatherIcons.getWeatherDrawable(context, "") }
    }

    /** PermissionHelper.requestFromActivity: after its reason dialog, a permission the user denies (and the
     *  settings declined) reaches the caller's onDenied. */
    @Test
    fun aPermissionDeniedFromAnActivityReachesOnDenied() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.packageManager).addPermissionGroupInfo(  // the reason dialog names the group
            PermissionGroupInfo().apply { name = Manifest.permission_group.CAMERA; labelRes = android.R.string.ok })
        var result = ""
        PermissionHelper.requestFromActivity(activity, arrayListOf(Manifest.permission.CAMERA), "",
            object : PermissionHelper.Companion.RequestCallback {
                override fun onGranted() { result = "granted" }
                override fun onDenied() { result = "denied" }
            })
        (ShadowDialog.getLatestDialog() as RationaleDialog).positiveButton.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as RationaleDialog).negativeButton!!.performClick()
        assertEquals("denied", result)
    }

    /** Moves the default time zone so that the local hour now is [hour]. */
    private fun atHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = (hour - utcHour + 24) % 24
        if (offset > 12) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(offset)))
    }
}
