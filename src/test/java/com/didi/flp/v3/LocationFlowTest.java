/*
 * Robolectric tests that feed device locations, route and order data, Wi-Fi positions, gyroscope
 * events and GNSS measurements into LocationDataCenter. They check what reaches the JniUtils
 * fields, the DLocationPlugin loaded through ServiceLoader, and the analytics recorder. Work is
 * handed to the ESKF worker thread, so every case calls drainEskf before asserting. Location times
 * are offset per case so that a last location left by another case cannot pass for this case's
 * result. drainEskf and fix are public static because MonitorsTest drives the same pipeline with
 * them.
 */
package com.didi.flp.v3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.didi.flp.v2.OrderStateHolder;
import com.didi.flp.v3.jni.JniUtils;
import com.didi.vdr.VDRManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager;
import com.didichuxing.bigdata.dp.locsdk.common.util.ClassCheckKt;
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatchersKt;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /**
     * Posts a marker after all work queued so far and waits up to 5 seconds for it, failing the
     * test on timeout. It assumes the dispatcher runs posted tasks in order, so earlier tasks are
     * done once the latch opens.
     */
    public static void drainEskf() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        WorkThreadDispatchersKt.getEskfWorkThreadDispatcher().post(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    /**
     * Builds a GPS-provider location with accuracy 5 m, bearing 90 degrees and speed 10 m/s;
     * callers vary only the position and time.
     */
    public static Location fix(double lat, double lng, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setBearing(90f);
        location.setSpeed(10f);
        location.setTime(time);
        return location;
    }

    private static DLocationPlugin plugin() {
        return ServiceLoader.load(DLocationPlugin.class).get();
    }

    /**
     * Toggles set by individual cases are switched off so that later cases start on the default
     * path.
     */
    @After
    public void togglesOff() {
        Apollo.putToggle("loc_flp_v3_config", false, null);
        Apollo.putToggle("loc_wifi_location_nav", false, null);
    }

    @Test
    public void deviceFixIsConvertedFusedAndTracked() throws Exception {
        long time = System.currentTimeMillis();
        // The location enters through the platform LocationManager, which delivers on the main
        // looper; idling that looper passes it on before the ESKF queue is drained.
        shadowOf(locationManager).simulateLocation(fix(39.9, 116.4, time));
        ShadowLooper.idleMainLooper();
        drainEskf();

        DLocation last = plugin().getLastLocation();
        assertEquals(time, last.getTime());
        // The expected coordinates are shifted from the raw 39.9, 116.4 by the default coordinate
        // conversion, and the 1e-4 degree tolerance absorbs rounding.
        assertEquals(39.90140, last.getLatitude(), 1e-4);
        assertEquals(116.40624, last.getLongitude(), 1e-4);
        // A track window of time to time + 1 returns just this location.
        assertEquals(Collections.singletonList(last), plugin().getTrack(time, time + 1));
        assertEquals(Build.MODEL, JniUtils.deviceModel);
    }

    @Test
    public void skippedConversionKeepsWgs84() throws Exception {
        // With skip_coordinate_convert = 1 the WGS84 input is kept, so the longitude comes back as
        // exactly 116.4 with zero tolerance.
        Apollo.putToggle("loc_flp_v3_config", true, Collections.singletonMap("skip_coordinate_convert", 1));
        long time = System.currentTimeMillis() + 5000;
        LocationDataCenter.INSTANCE.updateGps(fix(39.9, 116.4, time));
        drainEskf();

        assertEquals(116.4, plugin().getLastLocation().getLongitude(), 0);
    }

    @Test
    public void nanFusionResultIsReportedNotTracked() throws Exception {
        int before = Omega.getTrackedEvents().size();
        long time = System.currentTimeMillis() + 10_000;
        Location nan = fix(39.9, 116.4, time);
        // A NaN speed is expected to carry through fusion into the result.
        nan.setSpeed(Float.NaN);
        LocationDataCenter.INSTANCE.updateGps(nan);
        drainEskf();

        // The NaN report must be the last event recorded, with a description beginning
        // eskf|DLocation(.
        Event event = Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
        assertTrue(Omega.getTrackedEvents().size() > before);
        assertEquals("tech_eskf_result_contain_nan", event.getEventId());
        assertTrue(event.getAttrs().get("nan_result_des").toString().startsWith("eskf|DLocation("));
        DLocation last = plugin().getLastLocation();
        // Either nothing has been stored yet or the last location comes from another case; the NaN
        // result itself is not stored.
        assertTrue(last == null || last.getTime() != time);
    }

    @Test
    public void resultAtZeroZeroIsNotTrackedAndClassCheckLoadsOnlyRealNames() throws Exception {
        long time = System.currentTimeMillis() + 20_000;
        // A result at latitude 0, longitude 0 is dropped rather than stored.
        LocationDataCenter.INSTANCE.updateGps(fix(0, 0, time));
        drainEskf();

        DLocation last = plugin().getLastLocation();
        assertTrue(last == null || last.getTime() != time);
        // isClassExists is true for a class on the classpath and false for a name that does not
        // load.
        assertTrue(ClassCheckKt.isClassExists("com.didi.flp.v3.LocationDataCenter"));
        assertFalse(ClassCheckKt.isClassExists("com.didi.flp.v3.NoSuchPlugin"));
    }

    @Test
    public void routeOrderAndWifiReachTheEngine() throws Exception {
        LocationDataCenter ldc = LocationDataCenter.INSTANCE;
        ldc.setRGData(new byte[]{1, 2});
        // Route ids 7 and 8 are sent, with 8 as the current route; the same data must appear both
        // in the JniUtils fields and in VDRManager.
        ldc.updateRouteIds(new long[]{7, 8}, 8);
        ldc.setNaviStopInfo(1);
        ldc.setOrderIdInfo(1, "order-1");
        ldc.setOrderStageInfo(4);
        DidiWifiLocation wifi = new DidiWifiLocation();
        wifi.setLongitude(116.3);
        ldc.setDidiWifiLocation(wifi);
        drainEskf();

        assertArrayEquals(new byte[]{1, 2}, JniUtils.rgData);
        assertArrayEquals(new long[]{7, 8}, JniUtils.routeIds);
        assertEquals(1, JniUtils.naviStop);
        assertEquals("order-1", JniUtils.orderId);
        // The order id and stage are also mirrored into OrderStateHolder.
        assertEquals("order-1", OrderStateHolder.orderId);
        assertEquals(4, OrderStateHolder.driverState);
        assertArrayEquals(new byte[]{1, 2}, VDRManager.getInstance().getRouteData());
        assertEquals(8, VDRManager.getInstance().getCurrentRouteId());
        // While the Wi-Fi toggle is off the position is not forwarded, so either no array exists
        // or its first value isn't 116.3.
        assertFalse(JniUtils.wifiLocation != null && JniUtils.wifiLocation[0] == 116.3);

        // With the toggle on, sending the same Wi-Fi location again puts its longitude in the
        // first element of wifiLocation.
        Apollo.putToggle("loc_wifi_location_nav", true, null);
        ldc.setDidiWifiLocation(wifi);
        drainEskf();
        assertEquals(116.3, JniUtils.wifiLocation[0], 0);
    }

    @Test
    public void gyroscopeReachesTheEngineOnBothPaths() throws Exception {
        LocationDataCenter ldc = LocationDataCenter.INSTANCE;
        // With no gyroscope registered in the shadow SensorManager, starting the listener fails.
        assertFalse(ldc.startIMUListener());

        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensorManager).addSensor(gyroscope);
        assertTrue(ldc.startIMUListener());
        // The first path uses timestamp 5, and the three values arrive in JniUtils.gyroscope
        // unchanged.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gyroscope, new float[]{0.1f, 0.2f, 0.3f}).setTimestamp(5).build());
        drainEskf();
        assertArrayEquals(new float[]{0.1f, 0.2f, 0.3f}, JniUtils.gyroscope, 0);

        // The first listener is stopped before the V3 one starts, so the second event reaches only
        // the V3 path.
        ldc.stopIMUListener();
        assertTrue(ldc.startIMUListenerV3());
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gyroscope, new float[]{0.4f, 0.5f, 0.6f}).setTimestamp(6).build());
        drainEskf();
        ldc.stopIMUListenerV3();
        // On the V3 path only the timestamp, 6, is checked.
        assertEquals(6, JniUtils.gyroscopeSensorTime);
    }

    @Test
    public void gnssMeasurementsReachTheEngineWhenEnabled() throws Exception {
        // Measurements are forwarded only when the config toggle carries gnss_measurements_enabled
        // = 1.
        Apollo.putToggle("loc_flp_v3_config", true, Collections.singletonMap("gnss_measurements_enabled", 1));
        LocationDataCenter.INSTANCE.startGNSSListener();
        GnssMeasurement measurement = new GnssMeasurement();
        measurement.setSvid(12);
        GnssMeasurementsEvent event = new GnssMeasurementsEvent.Builder()
                .setClock(new GnssClock()).setMeasurements(measurement).build();
        // The event is delivered on the main looper, and the hand-off to the ESKF thread is
        // drained before the listener is removed.
        shadowOf(locationManager).simulateGnssMeasurementsEvent(event);
        ShadowLooper.idleMainLooper();
        drainEskf();
        LocationDataCenter.INSTANCE.stopGNSSListener();

        // The forwarded text holds a line starting with Raw and the svid, here 12; the whole text
        // doubles as the failure message.
        assertTrue(JniUtils.gnssMeasurements, JniUtils.gnssMeasurements.contains("\nRaw,12,"));
    }

    @Test
    public void startIsWrittenToTheLocationLog() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // Log writes run on a separate log dispatcher, and waiting for a marker there lets pending
        // writes finish before the file is read.
        ThreadDispatchersKt.getLogWorkThreadDispatcher().post(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));

        String log = new String(Files.readAllBytes(LogManager.getInstance().getLogFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("startIMUListener:false"));
    }
}
