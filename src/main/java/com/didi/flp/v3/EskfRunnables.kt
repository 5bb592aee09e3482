/*
 * Each runnable captures its argument when built and makes the matching JniUtils call when run.
 * Engine calls therefore happen on the thread that runs them, one after another in post order. Two
 * of the runnables also update OrderStateHolder after the engine call, so the holder matches what
 * the engine has been told.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didi.flp.v2.OrderStateHolder
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

// The inputs LocationDataCenter posts to the Eskf thread, each handed to the engine there.

internal class UpdateGpsRunnable(private val location: Location) : Runnable {
    override fun run() {
        // Passes the fix as lng, lat, altitude, accuracy, bearing, speed and time, in that order;
        // accuracy, bearing and speed are 0 when the Location lacks them.
        JniUtils.updateGps(location.longitude, location.latitude, location.altitude,
            location.accuracy, location.bearing, location.speed, location.time)
    }
}

internal class SetNaviStopRunnable(private val flag: Int) : Runnable {
    override fun run() = JniUtils.setNaviStop(flag)
}

internal class SetRGDataRunnable(private val data: ByteArray) : Runnable {
    override fun run() = JniUtils.setRGData(data)
}

/**
 * allRouteID may be null and is passed to the engine as it is.
 */
internal class UpdateRouteIdsRunnable(private val allRouteID: LongArray?, private val currentRouteID: Long) : Runnable {
    override fun run() = JniUtils.updateRouteIds(allRouteID, currentRouteID)
}

/**
 * The stage is also the driver state the monitors read, set on this thread as the engine's
 * results come from it.
 */
internal class SetOrderStageRunnable(private val orderStage: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStage(orderStage)
        // This is written after the engine call, so a monitor never sees a stage the engine has
        // not been given.
        OrderStateHolder.driverState = orderStage
    }
}

internal class SetDidiWifiLocationRunnable(private val location: DidiWifiLocation) : Runnable {
    override fun run() = JniUtils.setWifiLocation(location.longitude, location.latitude, location.accuracy)
}

internal class SetOrderIdRunnable(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() {
        JniUtils.setOrderId(orderStartFlag, orderId)
        // As with the stage, the holder changes only after the engine has the new order id.
        OrderStateHolder.orderId = orderId
    }
}

internal class SetDeviceModelRunnable : Runnable {
    /**
     * Build.MODEL is read when the runnable runs, not when it is built.
     */
    override fun run() = JniUtils.setDeviceModel(Build.MODEL)
}
