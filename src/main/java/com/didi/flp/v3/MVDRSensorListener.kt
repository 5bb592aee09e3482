/*
 * Gyroscope listener that forwards each sample as a GyroscopeRunnable to eskfWorkThreadDispatcher,
 * so processing stays off the sensor callback thread. Accuracy changes are ignored.
 */
package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * 陀螺仪 (Eskf): each gyroscope sample goes to the engine on the Eskf thread, with its sensor
 * time (ns) and the wall-clock time (ms) it arrived.
 */
open class MVDRSensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // values is cloned because Android may reuse the event's array after the callback returns.
        eskfWorkThreadDispatcher.post(
            LocationDataCenter.GyroscopeRunnable(event.values.clone(), event.timestamp, System.currentTimeMillis()))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
