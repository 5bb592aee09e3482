/*
 * Drives DetectProcess through ExampleProcess, a subclass whose hooks write to a log, under
 * Robolectric with a running host activity. startDetect opens CameraPermissionAct2. A grant leads
 * to the native library load, onLoadResult and fallbackStart, while a refusal leads to onResult
 * ERROR. Later tests feed camera frames through a GLSurfaceView, mark a JPEG, load the library
 * from a local server, and release the session. DetectProcess.getInst, SdkContext, AlphaManager's
 * config and the Apollo toggles are shared process state, so toggles and properties are restored
 * in finally blocks.
 */
package com.didi.safety.onesdk.detect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.DetectConfig;
import com.didi.safety.onesdk.ResultCode;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.callback.AlgoListener;
import com.didi.safety.onesdk.callback.DarkMarkCallback;
import com.didi.safety.onesdk.callback.DetectCallback;
import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didi.safety.onesdk.liveness.LivenessDetector;
import com.didi.safety.onesdk.model.ModelSpec;
import com.didi.safety.onesdk.util.DetectExecutor;
import com.didi.safety.ServerPoll;
import com.didi.tools.ultron.loader.SoLoader;
import com.didichuxing.alphaonesdk.AlphaManager;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.dfbasesdk.camera2.CameraPermissionAct2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.ApiServer;

/**
 * DetectProcess through an example detection page's subclass, as a host app writes one.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectProcessTest {

    /**
     * Each hook appends a line to log, so tests can assert the order in which the base class calls
     * them. getAlgoIndex answers 2, which the base class is expected to copy into AlphaManager's
     * config, and startInternal does nothing.
     */
    static class ExampleProcess extends DetectProcess {
        final List<String> log = new ArrayList<>();

        ExampleProcess(Context context) {
            super(context, new Options());
        }

        @Override
        public void onPrepare() {
            log.add("prepare");
        }

        @Override
        protected BuryPoint getBuryPoint(int type) {
            return new BuryPoint("example");
        }

        @Override
        public void fallbackStart(int type) {
            log.add("start " + type);
        }

        @Override
        public void startInternal(int type, FragmentActivity activity, boolean keepResult) {
        }

        @Override
        public void onResult(ResultCode resultCode, JSONObject data) {
            log.add("result " + resultCode);
        }

        @Override
        public int getAlgoIndex(int type) {
            return 2;
        }

        @Override
        protected void onLoadResult(boolean success, int algoIndex, int retCode, String msg) {
            log.add("load " + success + " " + retCode);
        }
    }

    private Application app;
    private ActivityController<Activity> hostController;
    private Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The stand-in libalphaonesdk.so the build makes, where the APK's libraries would be.
        app.getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
        // setup() takes the host activity through resume, so tests can later pause and resume it
        // to drive the camera engine.
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
        SdkContext.BizInfo bizInfo = new SdkContext.BizInfo();
        bizInfo.bizType = BIZ_TYPE.TYPE_GLOBAL_FACE;
        // SdkContext is set up before every test because release ends it, as the last test checks.
        SdkContext.init(host, bizInfo);
    }

    private static void idle() {
        // Drains DetectExecutor's looper before the main one. Results that background work posts
        // to the main thread are then delivered in the same call.
        shadowOf(DetectExecutor.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CameraPermissionAct2 openPermissionScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraPermissionAct2.class.getName(), intent.getComponent().getClassName());
        // Running only create() is enough for the screen to request or confirm the camera
        // permission. When the permission is refused, a test answers that request itself.
        return Robolectric.buildActivity(CameraPermissionAct2.class, intent).create().get();
    }

    /** Permission granted, library loaded, engine initialised: the subclass's start runs. */
    private ExampleProcess startedProcess() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ExampleProcess process = new ExampleProcess(app);
        // The permission is granted before startDetect, so the screen lets the process through.
        // After idling, the library load and the subclass's start have run.
        process.startDetect(1);
        openPermissionScreen();
        idle();
        return process;
    }

    @Test
    public void grantedPermissionLoadsEngineAndStarts() {
        ExampleProcess process = startedProcess();
        // A successful load reports code 100000, and it comes before fallbackStart with the
        // requested type.
        assertEquals(Arrays.asList("load true 100000", "start 1"), process.log);
        assertEquals(2, AlphaManager.getInstance().getConfig().getAlgoIndex());
        // startDetect registers this process as the current instance.
        assertTrue(DetectProcess.getInst() == process);
    }

    @Test
    public void refusedPermissionEndsInError() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ExampleProcess process = new ExampleProcess(app);
        process.startDetect(1);
        CameraPermissionAct2 screen = openPermissionScreen();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Answering the request as denied ends this first run with onResult ERROR and no load.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("result ERROR"), process.log);

        // start() offers the settings dialog on refusal: cancel answers ERROR, settings SUCCESS.
        List<String> answers = new ArrayList<>();
        DetectProcess.ProcessCallback callback = new DetectProcess.ProcessCallback() {
            @Override
            public void onResult(ResultCode resultCode) {
                answers.add(resultCode.name());
            }

            @Override
            public void onSuccess2() {
                answers.add("granted");
            }

            @Override
            public void onError(int error, String msg) {
                answers.add("error " + error);
            }
        };
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            process.start(1, callback);
            screen = openPermissionScreen();
            request = shadowOf(screen).getLastRequestedPermission();
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // Each refusal during start() shows a dialog whose message includes the code -33229.
            assertTrue(shadowOf(dialog).getMessage().toString().contains("-33229"));
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The answers must hold one onError with 2 before the two dialog answers. The positive
        // button opens the app's details settings screen.
        assertEquals(Arrays.asList("error 2", "ERROR", "SUCCESS"), answers);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraFramesFollowPauseResumeAndCapture() {
        ExampleProcess process = startedProcess();
        GLSurfaceView view = new GLSurfaceView(host);
        host.setContentView(view);
        List<String> seen = new ArrayList<>();
        List<Float> brightness = new ArrayList<>();
        DetectCallback detectCallback = new DetectCallback() {
            @Override
            public void onError(Throwable e) {
                seen.add("error " + e);
            }

            @Override
            public void onCameraInfo(OneSdkCameraInfo info) {
                seen.add("camera " + info.previewWidth + "x" + info.previewHeight);
            }

            @Override
            public void onMessage(String msg) {
                seen.add(msg);
            }

            @Override
            public void onFrame(byte[] frame, DetectResultBean result) {
                brightness.add(result.brightness);
            }
        };
        DetectConfig config = new DetectConfig(true, true);
        process.startDetection(config, view, detectCallback, null, host);
        // startDetection, prepareDetection and startEngine are called in this order. The camera
        // info with its preview size must be reported before the engine start callback runs.
        process.prepareDetection(config, view, detectCallback, null, host);
        process.startEngine(() -> seen.add("engine started"));
        Camera camera = process.engine.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        assertEquals(Arrays.asList("camera " + size.width + "x" + size.height, "engine started"), seen);

        // Preview frames are sized as YUV 4:2:0, that is width times height times 3/2 bytes; a
        // 640x480 preview needs 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte is 100, and the brightness reported for this frame must be 100.
        Arrays.fill(frame, (byte) 100);
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(process.isDetecting());
        // The host page pauses: the camera stops previewing and frames are not detected.
        hostController.pause();
        assertFalse(shadowOf(camera).isPreviewing());
        // This frame arrives while the host is paused and must not be detected, so brightness gets
        // no entry for it.
        shadowOf(camera).invokePreviewCallback(frame);
        hostController.resume();
        assertTrue(shadowOf(camera).isPreviewing());
        Arrays.fill(frame, (byte) 140);
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(Arrays.asList(100f, 140f), brightness);
        // After the frames, the liveness detector's last message must be MSG_PASSED.
        assertEquals(LivenessDetector.MSG_PASSED, seen.get(seen.size() - 1));

        List<String> captured = new ArrayList<>();
        process.startWithListener(new AlgoListener() {
            @Override
            public void onStart() {
                captured.add("start");
            }

            @Override
            public void onResult(AlgoResult result) {
                captured.add(result.files.get(0).getName() + " " + result.files.get(0).exists()
                        + " " + (result.image.length > 0));
            }

            @Override
            public void onError(Exception e) {
                captured.add("error " + e);
            }
        }, new ModelSpec[]{new ModelSpec("face")});
        // startWithListener arms a single capture. isReady holds until the next frame is taken;
        // that frame is written as face.jpg, named after the ModelSpec, along with image bytes.
        // isReady then clears.
        assertTrue(process.isReady());
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(Arrays.asList("start", "face.jpg true true"), captured);
        assertFalse(process.isReady());
    }

    @Test
    public void cameraStillOpeningOnResumeReportsOnTheMainThread() throws Exception {
        ExampleProcess process = startedProcess();
        GLSurfaceView view = new GLSurfaceView(host);
        host.setContentView(view);
        // A CopyOnWriteArrayList is used because onError may append from another thread while
        // await reads the list on this one.
        List<Thread> errorThreads = new CopyOnWriteArrayList<>();
        DetectCallback detectCallback = new DetectCallback() {
            @Override
            public void onError(Throwable e) {
                errorThreads.add(Thread.currentThread());
            }

            @Override
            public void onCameraInfo(OneSdkCameraInfo info) {
            }

            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onFrame(byte[] frame, DetectResultBean result) {
            }
        };
        process.startDetection(new DetectConfig(true, true), view, detectCallback, null, host);
        Map<String, Object> params = new HashMap<>();
        params.put("waitTime", "1");
        // Turns on OneSDK_CloseCameraSwitch with waitTime 1 for this test only; the finally block
        // switches it off again.
        Apollo.putToggle("OneSDK_CloseCameraSwitch", true, params);
        try {
            // A camera that is still opening when the page comes back.
            Field status = CameraEngine.class.getDeclaredField("status");
            status.setAccessible(true);
            // status is private, so reflection sets it to STATUS_OPENING, the state that the pause
            // and resume below must handle.
            status.setInt(process.engine, CameraEngine.STATUS_OPENING);
            hostController.pause();
            hostController.resume();
            assertTrue(ServerPoll.await(() -> !errorThreads.isEmpty(), DetectProcessTest::idle));
            // The error must be reported on the main looper's thread, whichever thread notices it.
            assertEquals(Looper.getMainLooper().getThread(), errorThreads.get(0));
        } finally {
            Apollo.putToggle("OneSDK_CloseCameraSwitch", false, null);
        }
    }

    @Test
    public void processJpegWritesTheMark() {
        ExampleProcess process = startedProcess();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 64x48 bitmap compressed as JPEG gives actual image bytes to mark.
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpg = out.toByteArray();
        List<DarkMarkCallback.DarkMarkResult> results = new ArrayList<>();

        process.processJpeg(jpg, 1, null, results::add);
        idle();
        DarkMarkCallback.DarkMarkResult marked = results.get(0);
        assertEquals(0, marked.code);
        // The marked output is the input plus 4 bytes plus the 19-character text darkmark algo=1
        // h=1, so an input of 1000 bytes yields 1023.
        assertEquals(jpg.length + 4 + "darkmark algo=1 h=1".length(), marked.data.length);
        assertTrue(new String(marked.data, StandardCharsets.US_ASCII).contains("darkmark algo=1"));

        // A negative algo skips the algorithm and answers at once with the input.
        process.processJpeg(jpg, -1, null, results::add);
        assertEquals(-1, results.get(1).code);
        assertArrayEquals(jpg, results.get(1).data);
    }

    @Test
    public void remoteLoaderDownloadsTheLibraryOnceItIsPublished() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The loader is pointed at this server through SoLoader.HOST_PROPERTY, and the
        // OneSDK_SoLoader toggle with type remote selects remote loading.
        System.setProperty(SoLoader.HOST_PROPERTY, server.baseUrl());
        Map<String, Object> params = new HashMap<>();
        params.put("type", "remote");
        Apollo.putToggle("OneSDK_SoLoader", true, params);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ExampleProcess unpublished = new ExampleProcess(app);
            unpublished.startDetect(1);
            openPermissionScreen();
            // Before anything is published the load fails: onLoadResult reports false with code 0,
            // then onResult reports LOAD_FAILED. await idles both loopers while it polls.
            assertTrue(ServerPoll.await(() -> unpublished.log.contains("result LOAD_FAILED"), DetectProcessTest::idle));
            assertEquals("load false 0", unpublished.log.get(0));

            // Publishing the library built into target/native lets the next process load it and
            // reach fallbackStart.
            ServerPoll.put(server.baseUrl() + "/ultron/files/alphaonesdk",
                    Files.readAllBytes(new File("target/native/libalphaonesdk.so").toPath()));
            ExampleProcess process = new ExampleProcess(app);
            process.startDetect(1);
            openPermissionScreen();
            assertTrue(ServerPoll.await(() -> process.log.contains("start 1"), DetectProcessTest::idle));
        } finally {
            // The toggle, the property and the server are reset even if an assertion fails, so
            // later tests see the default loader settings.
            Apollo.putToggle("OneSDK_SoLoader", false, null);
            System.clearProperty(SoLoader.HOST_PROPERTY);
            server.stop();
        }
    }

    @Test
    public void releaseEndsTheSession() {
        ExampleProcess process = startedProcess();
        GLSurfaceView view = new GLSurfaceView(host);
        // startDetection accepts a null DetectCallback.
        process.startDetection(new DetectConfig(true, true), view, null, null, host);
        Camera camera = process.engine.camera;

        process.release();
        // Release work is drained from both loopers before the session's state is checked.
        idle();
        assertNull(DetectProcess.getInst());
        assertFalse(SdkContext.isAlive());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(AlphaManager.getInstance().getConfig());
    }
}
