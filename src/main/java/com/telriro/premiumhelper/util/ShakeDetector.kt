/*
 * Registers itself for accelerometer events at UI rate and calls its listener when the magnitude
 * of the acceleration is above 2.7 g.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import android.hardware.*
import kotlin.math.sqrt

/**
 * Calls its [Listener] when the accelerometer reads more than 2.7 g.
 */
class ShakeDetector(private val context: Context) : SensorEventListener {
    /**
     * Null until setListener runs; shakes before then are ignored.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun start() {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // The reading includes gravity. For example, (0, 0, 3 × 9.81) gives 29.43, which is above
        // 2.7 × 9.80665 ≈ 26.48 and fires; 2 × 9.81 = 19.62 does not.
        if (sqrt(x * x + y * y + z * z) > 2.7f * SensorManager.GRAVITY_EARTH) listener?.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    interface Listener {
        fun onShake()
    }
}
