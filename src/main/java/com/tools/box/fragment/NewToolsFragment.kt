/*
 * Builds a tools tab that starts step counting and opens the picture, QR code, settings, camera
 * and browser screens. onCreateView inflates the binding, and onViewCreated then calls initView to
 * wire every handler, so the binding must exist before initView runs. Tapping the start button
 * swaps it for a looping animation, then binds and starts StepService. Once connected,
 * serviceConnection registers a listener that writes each step count into runNum. serviceIntent
 * also records that a bind happened, and onDestroy checks it before unbinding.
 */
package com.tools.box.fragment

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.valmelor.android.ad_api.SplashAdLauncher
import com.tools.box.R
import com.tools.box.databinding.FragmentNewToolsBinding
import com.tools.box.setting.SettingToolActivity
import com.tools.box.step.service.StepService
import com.tools.box.tools.BrowserActivity
import com.tools.box.tools.PictureColorActivity
import com.tools.box.tools.PictureCompressActivity
import com.tools.box.tools.PictureWaterActivity
import com.tools.box.tools.QRCodeActivity
import com.tools.box.utils.PreferenceDelegate

import listener.StepListener

import kotlin.jvm.JvmStatic

class NewToolsFragment : Fragment() {

    /**
     * Set in onCreateView and read through !! everywhere else, so every use assumes the view has
     * been inflated.
     */
    private var binding: FragmentNewToolsBinding? = null

    /**
     * Stays null until the start button is tapped; unbinding a connection that was never bound
     * throws, hence the null check in onDestroy.
     */
    private var serviceIntent: Intent? = null

    companion object Instance {
        /**
         * Static field shared by every caller of getInstance, cleared only in onDestroy.
         */
        private var instance: NewToolsFragment? = null

        /**
         * 单例模式
         */
        @JvmStatic
        fun getInstance(): NewToolsFragment {
            // Every call returns the same fragment object once it has been created, until it is
            // destroyed.
            if (instance == null) {
                instance = NewToolsFragment()
            }
            return instance as NewToolsFragment
        }
    }

    private fun initView() {
        PreferenceDelegate.init(requireActivity())

        binding!!.startRunLoading.setAnimation("run_loading.json")
        // REVERSE with INFINITE plays the animation forward, then backward, over and over until
        // stopped.
        binding!!.startRunLoading.repeatMode = ValueAnimator.REVERSE
        binding!!.startRunLoading.repeatCount = ValueAnimator.INFINITE

        binding!!.startRun.setOnClickListener {
            // A GONE view takes no clicks, so only the animation is left in the start button's
            // place.
            binding!!.startRun.visibility = View.GONE
            binding!!.startRunLoading.visibility = View.VISIBLE

            serviceIntent = Intent(activity, StepService::class.java)
            // BIND_AUTO_CREATE creates the service for the binding if needed; the startService
            // call after it keeps the service running once the binding is released.
            requireActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            requireActivity().startService(serviceIntent)

            binding!!.startRunLoading.playAnimation()
            // The label shows 0 until the listener's first callback replaces it.
            binding!!.runNum.text = "运动步数: 0"

            Toast.makeText(requireActivity(), "开始记步", Toast.LENGTH_SHORT).show()
            SplashAdLauncher.showGromAd(requireActivity(), "YOUR_AD_SLOT_ID")
        }

        binding!!.settingIv.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingToolActivity::class.java))
        }

        // 二维码
        binding!!.qrCodeLayout.setOnClickListener {
            context!!.startActivity(Intent(context, QRCodeActivity::class.java))
        }

        //初始化banner
        val views = ArrayList<View>()

        val view1 = View.inflate(context, R.layout.layout_guide_one, null)
        views.add(view1)

        val view2 = View.inflate(context, R.layout.layout_guide_two, null)
        views.add(view2)

        binding!!.bannerGuideContent.setData(views)
        binding!!.bannerGuideContent.setAllowUserScrollable(true)
        // The last argument is the page index, in the order the views were added: 0 is
        // layout_guide_one, which opens the camera screen with 5, and 1 is layout_guide_two, which
        // opens it with 1.
        binding!!.bannerGuideContent.setDelegate { _, _, _, pos ->
            when(pos){
                0 -> NewCameraMagnifygActivity.start(requireActivity(), 5)
                1 -> NewCameraMagnifygActivity.start(requireActivity(), 1)
            }
        }

        //图片处理
        binding!!.picItem1.setOnClickListener {
            context!!.startActivity(Intent(context, PictureCompressActivity::class.java))
        }

        binding!!.picItem2.setOnClickListener {
            context!!.startActivity(Intent(context, PictureWaterActivity::class.java))
        }

        binding!!.picItem3.setOnClickListener {
            context!!.startActivity(Intent(context, PictureColorActivity::class.java))
        }

        //实用搜索
        binding!!.searchItem1.setOnClickListener {
            val intent = Intent()
            // BrowserActivity is given the address under the "网址" key; "isCanJs" is set to 1 here
            // but left out for the second page.
            intent.putExtra("网址", "https://colors.example/tools/colors/index.html")
            intent.putExtra("isCanJs", 1)
            intent.setClass(context!!, BrowserActivity::class.java)
            context!!.startActivity(intent)
        }

        binding!!.searchItem2.setOnClickListener {
            val intent = Intent()
            intent.putExtra("网址", "https://www.dute.org/chepai")
            intent.setClass(context!!, BrowserActivity::class.java)
            context!!.startActivity(intent)
        }
    }

    /**
     * 获取 ViewBinding
     */
    private fun getBinding(): FragmentNewToolsBinding {
        // Precondition: only valid between onCreateView and the end of the fragment, otherwise !!
        // throws.
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field so initView and the step callback can reach the views.
        binding = FragmentNewToolsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast relies on the binder coming from StepService, which the start handler
            // bound.
            val stepService = (service as StepService.StepBinder).getService()
            stepService.setStepListener(object : StepListener {
                override fun onStepCount(count: Int) {
                    // Each reported count replaces the whole label text.
                    getBinding().runNum.text = "运动步数: $count"
                }
            })
        }

        // No state is reset when the connection drops.
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onDestroy() {
        // Started, the service goes on counting; the tab lets go of the activity's binding, and
        // the next home gets a new tab.
        if (serviceIntent != null) requireActivity().unbindService(serviceConnection)
        // The identity check stops an older fragment from clearing a newer shared instance.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
