/*
 * A SurfaceView that shows a live preview from a Camera the caller supplies, using the legacy
 * android.hardware.Camera API. The view registers itself as its holder's callback, so the preview
 * starts in surfaceCreated once the surface exists. A touch-down asks the camera to autofocus. The
 * camera is never opened or released here; that stays with the caller.
 */
package com.tools.box.utils

import android.content.Context
import android.content.res.Configuration
import android.hardware.Camera
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.IOException

class CameraPreviewUtils(context: Context, val mCamera: Camera) :
    SurfaceView(context), SurfaceHolder.Callback {
    val TAG = "CameraPreviewUtils==="
    private val holder: SurfaceHolder = getHolder()

    init {
        holder.addCallback(this)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }
    /**
     * Returns true for every action, so this view consumes all touches; only ACTION_DOWN triggers
     * a focus, with no completion callback.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //返回 true 代表处理了触摸事件，返回 false 代表没有处理触摸事件
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mCamera.autoFocus(null)
            }
            else -> {
            }
        }
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            val parameters: Camera.Parameters = mCamera.getParameters()
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            // Any orientation other than landscape, undefined included, takes the portrait branch,
            // which sets both display and picture rotation to 90 degrees.
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters["orientation"] = "portrait"
                mCamera.setDisplayOrientation(90)
                parameters.setRotation(90)
            } else {
                parameters["orientation"] = "landscape"
                mCamera.setDisplayOrientation(0)
                parameters.setRotation(0)
            }
            // Parameters are applied before the preview is attached and started.
            mCamera.setParameters(parameters)
            mCamera.setPreviewDisplay(holder)
            mCamera.startPreview()
        } catch (e: IOException) {
            // preview could not be attached to the surface; ignored
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The qualified name picks the view's own holder field, since the parameter shadows it.
        if (this@CameraPreviewUtils.holder.surface == null) {
            // preview surface does not exist
            return
        }
        // stop preview before making changes
        try {
            mCamera.stopPreview()
        } catch (e: Exception) {
            // ignore: tried to stop a non-existent preview
        }

        // restart preview on the view's holder
        try {
            mCamera.setPreviewDisplay(this@CameraPreviewUtils.holder)
            mCamera.startPreview()
        } catch (e: Exception) {
            // preview could not be restarted; ignored
        }
    }


}
