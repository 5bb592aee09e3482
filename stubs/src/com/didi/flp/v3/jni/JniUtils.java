// Stand-in for the native FLP/ESKF fusion library that com.didi.flp.v3 feeds. It keeps the last
// input of each kind in the public fields below; it fuses nothing: its result for a GNSS fix is
// that fix, handed to the result listener on the calling (ESKF) thread.
package com.didi.flp.v3.jni;

import com.didi.vdr.entity.DidiVDRLocation;

public class JniUtils {

    public interface ResultListener {
        void onResult(DidiVDRLocation location);
    }

    private static volatile ResultListener resultListener;

    public static volatile float[] gyroscope;
    public static volatile long gyroscopeSensorTime;
    public static volatile String gnssMeasurements;
    public static volatile int naviStop;
    public static volatile byte[] rgData;
    public static volatile long[] routeIds;
    public static volatile long currentRouteId;
    public static volatile int orderStage;
    public static volatile int orderStartFlag;
    public static volatile String orderId;
    public static volatile String deviceModel;
    /** lng, lat, accuracy of the last wifi fix. */
    public static volatile double[] wifiLocation;

    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public static void updateGyroscope(float[] values, long sensorTime, long systemTime) {
        gyroscope = values;
        gyroscopeSensorTime = sensorTime;
    }

    public static void setGNSSMeasurements(String measurements) {
        gnssMeasurements = measurements;
    }

    public static void updateGps(double lng, double lat, double alt, float accuracy, float bearing,
                                 float speed, long time) {
        DidiVDRLocation result = new DidiVDRLocation();
        result.lng = lng;
        result.lat = lat;
        result.alt = alt;
        result.accuracy = accuracy;
        result.bearing = bearing;
        result.speed = speed;
        result.ts = time;
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public static void setNaviStop(int flag) {
        naviStop = flag;
    }

    public static void setRGData(byte[] data) {
        rgData = data;
    }

    public static void updateRouteIds(long[] allRouteIds, long currentId) {
        routeIds = allRouteIds;
        currentRouteId = currentId;
    }

    public static void setOrderStage(int stage) {
        orderStage = stage;
    }

    public static void setOrderId(int startFlag, String id) {
        orderStartFlag = startFlag;
        orderId = id;
    }

    public static void setDeviceModel(String model) {
        deviceModel = model;
    }

    public static void setWifiLocation(double lng, double lat, float accuracy) {
        wifiLocation = new double[]{lng, lat, accuracy};
    }
}
