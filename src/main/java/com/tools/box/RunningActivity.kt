/*
 * Step-count screen that sets a title and two looping animations, then shows a tips dialog before
 * anything is counted. Cancelling the dialog closes the screen. Confirming binds to StepService
 * and starts it, plays the animations and shows a toast. Once connected, a listener is registered
 * on the service so each reported step total is written into the step text view.
 */
package com.tools.box

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.databinding.ActivityRunLayoutBinding
import com.tools.box.step.service.StepService
import com.tools.box.utils.TipsRunningDialog
import java.text.SimpleDateFormat
import java.util.Date
import listener.StepListener

class RunningActivity : AppCompatActivity() {
    private var serviceIntent: Intent? = null
    /**
     * Set true as soon as bindService is called, not when the connection arrives; onDestroy checks
     * it so only the confirm path leads to an unbind.
     */
    private var isBound = false
    private var binding: ActivityRunLayoutBinding? = null

    private fun initView() {
        requireBinding().includeTitle.backIv.setOnClickListener {
            finish()
        }
        requireBinding().includeTitle.titleTv.text = "记步"
        requireBinding().runAnimView.setAnimation("run_anim.json")
        requireBinding().runAnimView.setRepeatMode(ValueAnimator.RESTART)
        requireBinding().runAnimView.setRepeatCount(ValueAnimator.INFINITE)
        requireBinding().runAnimBottomView.setAnimation("buttom_anim.json")
        requireBinding().runAnimBottomView.setRepeatMode(ValueAnimator.RESTART)
        requireBinding().runAnimBottomView.setRepeatCount(ValueAnimator.INFINITE)
        // The dialog is shown before its listener is set, but both happen in the same main-thread
        // call, so no tap can be handled in between.
        val dialog = TipsRunningDialog(this, R.style.dialog)
        dialog.show()
        dialog.setListener(object : TipsRunningDialog.DialogClickListener {
            override fun onCancel() {
                finish()
            }

            override fun onConfirm() {
                // BIND_AUTO_CREATE lets the bind create the service if it isn't running yet;
                // startService then uses the same intent.
                serviceIntent= Intent(this@RunningActivity, StepService::class.java)
                bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
                isBound = true
                startService(serviceIntent)
                requireBinding().runAnimBottomView.playAnimation()
                requireBinding().runAnimView.playAnimation()
                Toast.makeText(this@RunningActivity, "开始记步", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Formats the current moment as four-digit year, month and day joined by hyphens, using the
     * device's default locale and time zone.
     */
    private fun getCurrentDate(): String {
        val currentDate = Date(System.currentTimeMillis())

        // 创建一个日期格式化器，指定输出格式为 yyyy-MM-dd
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        // 使用日期格式化器将当前时间转换为字符串
        return dateFormat.format(currentDate)
    }

    var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast expects StepService's StepBinder; any other binder type throws
            // ClassCastException here.
            val binder = service as StepService.StepBinder
            binder.getService().setStepListener(object : StepListener {
                // Each call replaces the text with the latest total from the service rather than
                // adding to it.
                override fun onStepCount(newStep: Int) {
                    // 处理步数变化
                    requireBinding().stepRunNum.text = "运动步数: $newStep"
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // 服务断开连接
        }
    }

    /**
     * Throws if called before onCreate inflates the binding; binding is never cleared afterwards,
     * so later calls, including service callbacks, find it.
     */
    private fun requireBinding(): ActivityRunLayoutBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRunLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

    override fun onDestroy() {
        // Started, the service goes on counting; the screen lets go of its binding.
        if (isBound) unbindService(serviceConnection)
        super.onDestroy()
    }
}
