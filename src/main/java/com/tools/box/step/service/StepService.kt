package com.tools.box.step.service

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.IBinder
import listener.StepListener

/**
 * Counts the steps taken since the service started, from the device's step sensor (the step
 * counter, or the step detector where there is no counter), and reports each count to the listener
 * that the bound screen sets (until no screen is bound).
 */
class StepService : Service(), SensorEventListener {
    private val binder = StepBinder()
    private var sensorManager: SensorManager? = null
    private var stepListener: StepListener? = null
    private var firstCount = -1f
    private var stepCount = 0

    inner class StepBinder : Binder() {
        fun getService(): StepService = this@StepService
    }

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            ?: sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (sensor != null) {
            sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    fun setStepListener(listener: StepListener) {
        stepListener = listener
    }

    /** The last screen has let go: its listener is dropped, and a screen that binds again sets its own. */
    override fun onUnbind(intent: Intent): Boolean {
        stepListener = null
        return super.onUnbind(intent)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            // the counter gives the steps since boot: count from its first reading
            if (firstCount < 0) firstCount = event.values[0]
            stepCount = (event.values[0] - firstCount).toInt()
        } else {
            stepCount++
        }
        stepListener?.onStepCount(stepCount)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }
}
