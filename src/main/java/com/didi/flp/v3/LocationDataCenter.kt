/*
 * Collects IMU, satellite, GPS, route, order and Wi-Fi inputs for the fusion engine in one
 * singleton. Most setters wrap their argument in a Runnable and post it to
 * eskfWorkThreadDispatcher, so the native work runs on that dispatcher rather than on the caller's
 * thread, in posting order. Route bytes and route IDs are also pushed straight to VDRManager. Each
 * start/stop pair registers and unregisters the same lazily created listener instance, so stop
 * should follow a matching start.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocLogger
import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.GNSSMeasurementsListener
import com.didi.vdr.VDRManager
import com.didi.vdr.VDRSensorManager
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.coordinate.transform.CoordinateConverter

object LocationDataCenter {

    /**
     * 陀螺仪 (Eskf)
     */
    private val mVDRSensorListener: MVDRSensorListener by lazy { MVDRSensorListener() }

    /**
     * Any Throwable from registration is turned into a false result instead of reaching the
     * caller.
     */
    fun startIMUListener(): Boolean {
        return try {
            VDRSensorManager.getInstance().registerListener(mVDRSensorListener)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Unlike the start call, nothing is caught here, so a Throwable from unregistration reaches
     * the caller.
     */
    fun stopIMUListener() {
        VDRSensorManager.getInstance().unregisterListener(mVDRSensorListener)
    }

    /**
     * Carries one gyroscope sample and its sensor and system timestamps to the native layer on
     * whichever thread runs it.
     */
    internal class GyroscopeRunnable(
            private val values: FloatArray,
            private val sensorTime: Long, private val systemTime: Long)
            : Runnable {
        override fun run() {
            JniUtils.updateGyroscope(values, sensorTime, systemTime)
        }
    }

    private val mVDRSensorListenerV3: MVDRSensorListenerV3 by lazy { MVDRSensorListenerV3() }

    /**
     * Same catch-and-return-false pattern as startIMUListener, but for the V3 sensor manager and
     * listener.
     */
    fun startIMUListenerV3(): Boolean {
        return try {
            VDRSensorManagerV3.getInstance().registerListener(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun stopIMUListenerV3() {
        VDRSensorManagerV3.getInstance().unregisterListener(mVDRSensorListenerV3)
    }

    /**
     * 卫星
     */

    private val gnssMeasurementsListener: GnssMeasurementsListenerImpl by lazy {
        GnssMeasurementsListenerImpl()
    }

    /**
     * GPS
     */
    fun startGNSSListener() {
        // Registration happens only when the FLP config enables GNSS measurements; otherwise the
        // call does nothing.
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance()
                .addGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.write("addGnssMeasurementsListener")
        }
    }

    fun stopGNSSListener() {
        if (ApolloProxy.getInstance().getFlpConfig().gnssMeasurementsEnabled) {
            VDRManager.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.write("removeGnssMeasurementsListener")
        }
    }

    private class GnssMeasurementsListenerImpl : GNSSMeasurementsListener {
        /**
         * The callback hands the payload to the dispatcher, so the native call runs on that
         * dispatcher and not on the callback's thread.
         */
        override fun onGnssMeasurementsReceived(eventArgs: String?) {
            eskfWorkThreadDispatcher
                .post(GnssMeasurementsRunnable(eventArgs))
        }

        private class GnssMeasurementsRunnable(private val data: String?) : Runnable {
            override fun run() {
                // A null payload is dropped without a native call.
                data?.let {
                    JniUtils.setGNSSMeasurements(it)
                }
            }
        }
    }

    /**
     * 外部GPS
     */
    fun updateGps(location: Location) {
        // Conversion writes back into the caller's Location object: index 0 becomes longitude and
        // index 1 latitude, while altitude is only passed in.
        if (!ApolloProxy.getInstance().getFlpConfig().skipCoordinateConvert) {
            val newLoc = CoordinateConverter
                .convert(location.longitude, location.latitude, location.altitude)
            location.longitude = newLoc[0]
            location.latitude = newLoc[1]
        }
        eskfWorkThreadDispatcher
            .post(UpdateGpsRunnable(location))
    }

    /**
     * 是否结束导航 (Eskf)
     */
    fun setNaviStopInfo(flag: Int) {
        eskfWorkThreadDispatcher
            .post(SetNaviStopRunnable(flag))
    }

    /**
     * 外部RGData (Eskf)
     */
    fun setRGData(data: ByteArray) {
        eskfWorkThreadDispatcher
            .post(SetRGDataRunnable(data))
        // Sends the route bytes with an empty ID array and -1 as the current ID, while
        // updateRouteIds sends the IDs with empty bytes.
        VDRManager.getInstance().setRouteData(data, longArrayOf(), -1)
    }

    /**
     * 外部RouteIds (Eskf)
     */
    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        eskfWorkThreadDispatcher
            .post(UpdateRouteIdsRunnable(allRouteID, currentRouteID))
        VDRManager.getInstance()
            .setRouteData(byteArrayOf(), allRouteID, currentRouteID)
    }

    /**
     * 订单状态 (Eskf)
     */
    fun setOrderStageInfo(orderStage: Int) {
        eskfWorkThreadDispatcher
            .post(SetOrderStageRunnable(orderStage))
    }

    /**
     * wifi定位 (Eskf)
     */
    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the Wi-Fi navigation switch is off, the fix is logged and discarded.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            LocLogger.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        eskfWorkThreadDispatcher
            .post(SetDidiWifiLocationRunnable(didiWifiLocation))
    }

    /**
     * 设置订单ID (Eskf)
     */
    fun setOrderIdInfo(orderStartFlag: Int, orderId: String) {
        eskfWorkThreadDispatcher
            .post(SetOrderIdRunnable(orderStartFlag, orderId))
    }

    /**
     * 设置部分机型ID (Eskf)
     */
    fun setDeviceModel() {
        // Takes no arguments, so the posted runnable supplies whatever model data it sends.
        eskfWorkThreadDispatcher
            .post(SetDeviceModelRunnable())
    }

}
