/*
 * Opens the device camera on create, adds a CameraPreviewUtils view built on it to the layout, and
 * maps the seek bar's progress onto the camera's zoom levels. If the device reports no camera
 * feature, the screen shows a toast and closes. If opening fails, the screen stays open with no
 * preview. The camera opened in initView is the one released in onDestroy, so both depend on the
 * same camera field.
 */
package com.tools.box

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.databinding.ActivityMagnifyingBinding
import com.tools.box.utils.CameraPreviewUtils

class MagnifyingActivity : AppCompatActivity() {
    private var binding: ActivityMagnifyingBinding? = null
    private var camera: Camera? = null
    /**
     * Both stay 0 when the camera reports no zoom, and a zero zoomStep keeps the listener from
     * ever setting a zoom level.
     */
    private var maxZoom: Int = 0
    private var zoomStep: Int = 0

    private fun initView() {
        // 检查设备是否支持相机
        if (!hasCameraFeature(this)) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        camera = openCamera()
        val cameraPreview = if (camera == null) null else CameraPreviewUtils(this, camera!!)
        binding?.apply {
            if (cameraPreview != null) {
                cameraLayout.addView(cameraPreview)
            }
            // no camera (busy in another app, or not allowed): no preview, and the seek bar zooms nothing
            val params = camera?.parameters ?: return@apply
            maxZoom = params.maxZoom
            if (maxZoom > 0) {
                // Progress units per zoom level, by integer division: maxZoom 30 gives 3, so
                // progress 45 selects zoom 15; a maxZoom above 100 gives 0.
                zoomStep = 100 / maxZoom
            }
            seekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The upper check keeps the level inside the camera's range: with zoomStep 3
                    // and maxZoom 30, progress 99 gives 33, so the zoom stays where it was, yet
                    // the parameters are still written back and autofocus still runs.
                    if (zoomStep > 0 && progress / zoomStep < maxZoom)
                        params.zoom = progress / zoomStep
                    // Writes back the params object read once at setup, then triggers autofocus
                    // with no callback.
                    camera?.parameters = params
                    camera?.autoFocus(null)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
    }

    private fun hasCameraFeature(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMagnifyingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
    }

    override fun onDestroy() {
        // The preview view neither opens nor releases the camera: the screen lets it go for
        // other apps and the next magnifier.
        camera?.release()
        super.onDestroy()
    }

    /**
     * Returns null instead of throwing when the camera can't be opened; the exception is dropped,
     * and initView then skips the preview.
     */
    fun openCamera(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open()
        } catch (e: Exception) {
        }
        return c
    }
}
