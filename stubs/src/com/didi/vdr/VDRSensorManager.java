// Stand-in for the native VDR positioning engine's sensor manager: registers its listeners for
// the device's gyroscope through Android's SensorManager.
package com.didi.vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class VDRSensorManager {
    private static final VDRSensorManager INSTANCE = new VDRSensorManager();

    public static VDRSensorManager getInstance() {
        return INSTANCE;
    }

    /** Throws IllegalStateException when the engine has no context or the device no gyroscope. */
    public void registerListener(SensorEventListener listener) {
        SensorManager sm = sensorManager();
        Sensor gyroscope = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope == null || !sm.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_GAME)) {
            throw new IllegalStateException("no gyroscope");
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        if (VDRManager.getInstance().getContext() != null) {
            sensorManager().unregisterListener(listener);
        }
    }

    private SensorManager sensorManager() {
        Context context = VDRManager.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("VDRManager.init was not called");
        }
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
