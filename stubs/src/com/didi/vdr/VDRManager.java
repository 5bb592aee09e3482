// Stand-in for the native VDR positioning engine's manager: forwards Android's raw GNSS
// measurements to its listeners and keeps the route data it is given.
package com.didi.vdr;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class VDRManager {
    private static final String TAG = "VDRManager";
    private static final VDRManager INSTANCE = new VDRManager();

    private Context context;
    private final List<GNSSMeasurementsListener> gnssListeners = new CopyOnWriteArrayList<>();
    private volatile byte[] routeData = new byte[0];
    private volatile long[] routeIds = new long[0];
    private volatile long currentRouteId = -1;

    private final GnssMeasurementsEvent.Callback gnssCallback = new GnssMeasurementsEvent.Callback() {
        @Override
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
            String text = toText(event);
            for (GNSSMeasurementsListener listener : gnssListeners) {
                listener.onGnssMeasurementsReceived(text);
            }
        }
    };

    public static VDRManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }

    public void addGnssMeasurementsListener(GNSSMeasurementsListener listener) {
        if (gnssListeners.contains(listener)) {
            return;
        }
        gnssListeners.add(listener);
        if (gnssListeners.size() == 1 && context != null) {
            try {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                lm.registerGnssMeasurementsCallback(gnssCallback, new Handler(Looper.getMainLooper()));
            } catch (SecurityException e) {
                Log.w(TAG, "no location permission for GNSS measurements", e);
            }
        }
    }

    public void removeGnssMeasurementsListener(GNSSMeasurementsListener listener) {
        if (gnssListeners.remove(listener) && gnssListeners.isEmpty() && context != null) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            lm.unregisterGnssMeasurementsCallback(gnssCallback);
        }
    }

    /**
     * Route bytes and route ids come in separate calls: empty bytes leave the kept bytes, and a
     * current id of -1 leaves the kept ids.
     */
    public void setRouteData(byte[] data, long[] allRouteIds, long currentRouteId) {
        if (data != null && data.length > 0) {
            routeData = data.clone();
        }
        if (currentRouteId != -1) {
            routeIds = allRouteIds == null ? new long[0] : allRouteIds.clone();
            this.currentRouteId = currentRouteId;
        }
    }

    public byte[] getRouteData() {
        return routeData;
    }

    public long[] getRouteIds() {
        return routeIds;
    }

    public long getCurrentRouteId() {
        return currentRouteId;
    }

    private static String toText(GnssMeasurementsEvent event) {
        StringBuilder sb = new StringBuilder();
        GnssClock clock = event.getClock();
        sb.append(String.format(Locale.US, "Clock,%d,%d,%f%n",
                clock.getTimeNanos(), clock.hasFullBiasNanos() ? clock.getFullBiasNanos() : 0,
                clock.hasBiasNanos() ? clock.getBiasNanos() : 0.0));
        for (GnssMeasurement m : event.getMeasurements()) {
            sb.append(String.format(Locale.US, "Raw,%d,%d,%f,%d,%f,%f%n",
                    m.getSvid(), m.getConstellationType(), m.getTimeOffsetNanos(),
                    m.getReceivedSvTimeNanos(), m.getPseudorangeRateMetersPerSecond(), m.getCn0DbHz()));
        }
        return sb.toString();
    }
}
