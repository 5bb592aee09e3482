/*
 * Location plugin with a start/stop lifecycle. init stores the context and prepares VDRManager and
 * MemoryCollector. start sets the result listener, then turns on IMU, GNSS and 1 s GPS updates;
 * stop removes them and clears the listener last. onResult converts each engine result to a
 * DLocation and keeps it for ten minutes in a shared timed cache, which getLastLocation and
 * getTrack read. init must run first: start and stop both read the stored context and return
 * silently without it.
 */
package com.didi.flp.v3;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.didi.flp.utils.NanResultReporter;
import com.didi.flp.v2.monitor.ErrorReporter;
import com.didi.flp.v2.monitor.MemoryCollector;
import com.didi.flp.v3.jni.JniUtils;
import com.didi.vdr.VDRManager;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LocLogger;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.util.LocationCheckKt;
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDslKt;
import com.didichuxing.tracklib.cache.TimedCache;

import java.util.List;

/**
 * 融合定位: feeds {@link LocationDataCenter} from the device (GPS fixes, gyroscope, GNSS
 * measurements) and takes the engine's results on the Eskf thread. Each result feeds the
 * monitors; one with NaN is reported, and a whole, in-range one joins the track.
 */
public class VDRLocationPlugin implements DLocationPlugin {
    private static final long GPS_INTERVAL_MS = 1000;
    /**
     * 10 * 60 * 1000 = 600000 ms, so the track holds ten minutes of points.
     */
    private static final long TRACK_LIFE_MS = 10 * 60 * 1000;

    // The engine is one per process, so the track and the GPS listener are too: every instance
    // the service loader makes reads and stops the same.
    private static final TimedCache<DLocation> sTrack = new TimedCache<>(TRACK_LIFE_MS, false);
    /**
     * stop's removeUpdates must match the object start registered; a fresh method reference each
     * time would not match.
     */
    private static final LocationListener sGpsListener = LocationDataCenter.INSTANCE::updateGps;

    @Override
    public void init(Context context) {
        DAppContextCache.INSTANCE.setApplicationContext(context);
        VDRManager.getInstance().init(context);
        MemoryCollector.refreshParams();
    }

    @Override
    public void start() {
        Context context = DAppContextCache.INSTANCE.getApplicationContext();
        if (context == null) {
            return;
        }
        // The listener is set before any input starts, so the first results are not lost.
        JniUtils.setResultListener(VDRLocationPlugin::onResult);
        // Eskf builds use the v3 IMU listener and the others use the older one. The result is only
        // logged, so a false does not stop the rest of start.
        boolean imu = VdrConfig.isEskfVersion() ? LocationDataCenter.INSTANCE.startIMUListenerV3()
                : LocationDataCenter.INSTANCE.startIMUListener();
        LogHelper.write("startIMUListener:" + imu);
        LocationDataCenter.INSTANCE.startGNSSListener();
        LocationDataCenter.INSTANCE.setDeviceModel();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // A minimum distance of 0 means only the 1 s interval limits updates; callbacks arrive
            // on the main looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GPS_INTERVAL_MS, 0f,
                    sGpsListener, ThreadDslKt.getMainThread().getLooper());
        } catch (SecurityException e) {
            // Without location permission, GPS is skipped, while the IMU and GNSS inputs already
            // started keep running.
            LocLogger.error(e);
        }
    }

    @Override
    public void stop() {
        Context context = DAppContextCache.INSTANCE.getApplicationContext();
        if (context == null) {
            return;
        }
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(sGpsListener);
        // Both IMU listeners are stopped, because stop does not know which one start chose.
        LocationDataCenter.INSTANCE.stopGNSSListener();
        LocationDataCenter.INSTANCE.stopIMUListener();
        LocationDataCenter.INSTANCE.stopIMUListenerV3();
        // Cleared last, so results produced while the inputs shut down still reach onResult.
        JniUtils.setResultListener(null);
    }

    @Override
    public DLocation getLastLocation() {
        // The cache is shared and static, so every instance returns the same latest point.
        return sTrack.getLatest();
    }

    @Override
    public List<DLocation> getTrack(long startTime, long endTime) {
        return sTrack.getBetween(startTime, endTime);
    }

    private static void onResult(DidiVDRLocation result) {
        // The monitors see every result, including ones that are rejected below.
        ErrorReporter.onLocation(result);
        MemoryCollector.onLocation(result.ts);
        DLocation location = new DLocation();
        location.setLatitude(result.lat);
        location.setLongitude(result.lng);
        location.setAccuracy(result.accuracy);
        location.setBearing(result.bearing);
        location.setSpeed(result.speed);
        location.setTime(result.ts);
        // The NaN check comes first, so a NaN location is reported and never joins the track.
        if (LocationCheckKt.isNaNError(location)) {
            NanResultReporter.reportNanResult("eskf", location);
        } else if (LocationCheckKt.locCorrect(location)) {
            // A location that fails locCorrect is dropped without any report.
            sTrack.add(location);
        }
    }
}
