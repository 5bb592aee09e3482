/*
 * Process-wide singleton that registers the v3 gyroscope listener at SENSOR_DELAY_GAME, and
 * unregisters it, through the SensorManager of the cached application context. Registration throws
 * when the context is missing. Unregistering then quietly does nothing.
 */
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/**
 * Registers the v3 listener for the gyroscope straight with Android, through the context
 * [DAppContextCache] holds.
 */
class VDRSensorManagerV3 private constructor() {

    /** Throws IllegalStateException without a context or a gyroscope. */
    fun registerListener(listener: MVDRSensorListenerV3) {
        val sensorManager = sensorManager() ?: throw IllegalStateException("no application context")
        val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        // check throws IllegalStateException both when the device has no gyroscope and when
        // registerListener returns false, so both cases read as "no gyroscope".
        check(gyroscope != null && sensorManager.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_GAME)) {
            "no gyroscope"
        }
    }

    fun unregisterListener(listener: MVDRSensorListenerV3) {
        sensorManager()?.unregisterListener(listener)
    }

    /**
     * Returns null when DAppContextCache holds no context; the cast to a nullable type lets that
     * null through.
     */
    private fun sensorManager() =
        DAppContextCache.applicationContext?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    companion object {
        private val instance = VDRSensorManagerV3()

        @JvmStatic
        fun getInstance() = instance
    }
}
