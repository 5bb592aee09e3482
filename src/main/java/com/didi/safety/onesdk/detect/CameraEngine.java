/*
 * Drives one android.hardware.Camera: start opens it and reports its details, and startPreview
 * installs a callback that routes every frame through onFrame to the Detector, the
 * LivenessDetector, the FrameListener and, when startWithModels queued one, a one-shot capture.
 * pendingCapture is that hand-off, set by startWithModels and taken by the next frame. A capture
 * encodes the frame as JPEG and writes one copy per ModelSpec under the cache directory, reporting
 * to the EngineStateListener.
 */
package com.didi.safety.onesdk.detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.didi.safety.onesdk.DetectConfig;
import com.didi.safety.onesdk.callback.InitCallback;
import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didi.safety.onesdk.detector.Detector;
import com.didi.safety.onesdk.listener.EngineListener;
import com.didi.safety.onesdk.listener.EngineStateListener;
import com.didi.safety.onesdk.listener.FrameListener;
import com.didi.safety.onesdk.liveness.LivenessDetector;
import com.didi.safety.onesdk.model.ModelSpec;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机引擎: opens the camera (the front one when there is one), shows its preview on the view,
 * passes each preview frame through the detector and the liveness detector to the frame
 * listener, and saves photos for the models asked for.
 */
public class CameraEngine {
    /**
     * start moves status from IDLE through OPENING to OPENED, startPreview moves it to PREVIEW,
     * pause and resume toggle PAUSED, and a failed start or destroy returns it to IDLE.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OPENING = 1;
    public static final int STATUS_OPENED = 2;
    public static final int STATUS_PREVIEW = 3;
    public static final int STATUS_PAUSED = 4;

    private final DetectConfig config;
    private final Context context;
    private final GLSurfaceView view;
    private final InitCallback initCallback;

    Detector detector;
    private LivenessDetector livenessDetector;
    private EngineListener engineListener;
    private EngineStateListener stateListener;
    private FrameListener frameListener;
    private Camera.AutoFocusCallback autoFocusCallback;

    Camera camera;
    private volatile int status = STATUS_IDLE;
    private int previewWidth;
    private int previewHeight;
    private int jpegQuality = 90;
    private String[] models;
    /**
     * Non-null means the next frame in PREVIEW is captured with these specs; onFrame, stop and
     * destroy clear it.
     */
    private ModelSpec[] pendingCapture;
    private boolean imageCallback;
    /**
     * Counts frames that reached detection; nothing resets it, not even destroy.
     */
    private int frameCount;
    private DetectResultBean lastResult;

    public CameraEngine(DetectConfig config, Context context, GLSurfaceView view, InitCallback callback) {
        this.config = config;
        this.context = context;
        this.view = view;
        this.initCallback = callback;
    }

    public void setEngineListener(EngineListener listener) {
        this.engineListener = listener;
    }

    public void setEngineStateListener(EngineStateListener listener) {
        this.stateListener = listener;
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setDetector(Detector detector) {
        this.detector = detector;
    }

    public void setLivenessDetector(LivenessDetector livenessDetector) {
        this.livenessDetector = livenessDetector;
    }

    /**
     * Opens the camera; false when the config turns the camera off. Opening errors are thrown to
     * the caller.
     */
    public boolean start() throws Exception {
        // An already open camera also yields false, leaving the camera and status untouched.
        if (!config.isCameraEnabled() || camera != null) {
            return false;
        }
        status = STATUS_OPENING;
        try {
            // Camera 0 is the fallback when none faces front; with a back camera at 0 and a front
            // one at 1, the loop picks 1.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            if (view != null) {
                camera.setPreviewDisplay(view.getHolder());
            }
            // start never sets a preview size, so this is the camera's current one; the detector
            // and the NV21 conversion rely on it to read every frame.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            status = STATUS_OPENED;
            OneSdkCameraInfo cameraInfo = new OneSdkCameraInfo();
            cameraInfo.cameraId = cameraId;
            cameraInfo.front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            cameraInfo.orientation = info.orientation;
            cameraInfo.previewWidth = previewWidth;
            cameraInfo.previewHeight = previewHeight;
            if (engineListener != null) {
                engineListener.onCameraInfo(cameraInfo);
            }
            if (autoFocusCallback != null) {
                camera.autoFocus(autoFocusCallback);
            }
            if (initCallback != null) {
                initCallback.onInit(true, "camera " + cameraId);
            }
            return true;
        } catch (Exception e) {
            status = STATUS_IDLE;
            if (initCallback != null) {
                initCallback.onInit(false, String.valueOf(e));
            }
            throw e;
        }
    }

    public void startPreview() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                onFrame(data);
            }
        });
        camera.startPreview();
        status = STATUS_PREVIEW;
    }

    private void onFrame(byte[] data) {
        if (status != STATUS_PREVIEW || data == null) {
            return;
        }
        frameCount++;
        // Detection runs synchronously in the callback, so the liveness detector, frame listener
        // and capture all see this frame's result, which is null without a detector.
        DetectResultBean result = detector != null ? detector.detect(data, previewWidth, previewHeight) : null;
        lastResult = result;
        if (livenessDetector != null) {
            livenessDetector.onFrame(result);
        }
        if (frameListener != null) {
            frameListener.onFrame(data, result);
        }
        // Reading the field once and clearing it before capturing gives one capture per
        // startWithModels call; a request made during this capture waits for a later frame.
        ModelSpec[] capture = pendingCapture;
        if (capture != null) {
            pendingCapture = null;
            if (stateListener != null) {
                stateListener.onStart();
            }
            capture(data, capture);
        }
    }

    private void capture(byte[] nv21, ModelSpec[] specs) {
        byte[] jpeg;
        // An encoding failure reports onImageError (only with the image callback on) and onError,
        // and then no files are written.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap bitmap = nv21ToBitmap(nv21, previewWidth, previewHeight);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
            bitmap.recycle();
            jpeg = out.toByteArray();
        } catch (Exception e) {
            if (imageCallback && stateListener != null) {
                stateListener.onImageError(e);
            }
            if (stateListener != null) {
                stateListener.onError(e);
            }
            return;
        }
        if (imageCallback && stateListener != null) {
            stateListener.onImage(jpeg);
        }
        try {
            // Every spec gets the same JPEG as name.jpg, overwriting an older file: specs front
            // and back yield identical front.jpg and back.jpg, passed to onResult in spec order.
            File dir = new File(context.getCacheDir(), "onesdk");
            dir.mkdirs();
            List<File> files = new ArrayList<>();
            for (ModelSpec spec : specs) {
                File file = new File(dir, spec.name + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(jpeg);
                }
                files.add(file);
            }
            if (stateListener != null) {
                stateListener.onResult(files, jpeg);
            }
        } catch (Exception e) {
            // A write failure reports onError only; files already written stay and onResult is
            // skipped.
            if (stateListener != null) {
                stateListener.onError(e);
            }
        }
    }

    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        // NV21 holds width*height Y bytes, then interleaved V,U pairs, one pair per 2x2 block, so
        // for even sizes the array needs width*height*3/2 bytes.
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                // For width 4, height 2, pixel (3,1) reads Y at 7 and uv = 8 + 0 + 2 = 10, so V
                // comes from 10 and U from 11.
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                // Full-range BT.601 coefficients; clamp caps each channel at 0 and 255 and
                // truncates otherwise, so -3 gives 0, 300.7 gives 255 and 128.9 gives 128.
                argb[y * width + x] = 0xFF000000
                        | clamp(luma + 1.402f * v) << 16
                        | clamp(luma - 0.344f * u - 0.714f * v) << 8
                        | clamp(luma + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }

    public void message(String msg) {
        if (engineListener != null) {
            engineListener.onMessage(msg);
        }
    }

    /**
     * Takes one photo per model from the next preview frame, reporting onStart as it begins. With no models, no preview or an
     * empty list, it reports an error instead.
     */
    public void startWithModels(ModelSpec[] specs) {
        // Null or empty specs fall back to the names from setModels: after setModels({"a","b"}),
        // startWithModels(null) queues specs a and b.
        ModelSpec[] chosen = specs;
        if ((chosen == null || chosen.length == 0) && models != null) {
            chosen = new ModelSpec[models.length];
            for (int i = 0; i < models.length; i++) {
                chosen[i] = new ModelSpec(models[i]);
            }
        }
        // Without a state listener nothing is queued and no error is reported, even for valid
        // specs.
        if (stateListener == null) {
            return;
        }
        if (chosen == null || chosen.length == 0 || status != STATUS_PREVIEW) {
            stateListener.onError(new IllegalStateException("no models or no preview"));
            return;
        }
        // A second call before the next frame replaces these specs.
        pendingCapture = chosen;
    }

    public void setModels(String[] models) {
        this.models = models;
    }

    public void enableImageCallback() {
        imageCallback = true;
    }

    /**
     * Reads "jpegQuality" (1-100) for the photos taken.
     */
    public void setParam(String paramJson) {
        try {
            // {"jpegQuality":75} sets 75; 0, 150 or a missing key keep the current value, and text
            // that does not parse is ignored.
            int quality = new JSONObject(paramJson).optInt("jpegQuality", jpegQuality);
            if (quality > 0 && quality <= 100) {
                jpegQuality = quality;
            }
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    /**
     * The frames seen so far and the last frame's detection, as JSON.
     */
    public String getResult() {
        // Gives for example {"frames":120,"brightness":42.5}; brightness appears only once a
        // detection result exists.
        JSONObject json = new JSONObject();
        try {
            json.put("frames", frameCount);
            if (lastResult != null) {
                json.put("brightness", (double) lastResult.brightness);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        this.autoFocusCallback = callback;
        // An open camera focuses right away; otherwise start triggers the stored callback after
        // opening.
        if (camera != null && callback != null) {
            camera.autoFocus(callback);
        }
    }

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        return status == STATUS_PREVIEW || status == STATUS_PAUSED;
    }

    public boolean isCameraOpening() {
        return status == STATUS_OPENING;
    }

    public void pause() {
        // Acts only from PREVIEW, which startPreview sets only with a camera open and destroy
        // resets to IDLE, so camera is set here.
        if (status == STATUS_PREVIEW) {
            camera.stopPreview();
            status = STATUS_PAUSED;
            if (detector != null) {
                detector.stop();
            }
        }
    }

    public void resume() {
        // Restarts only a paused preview; onResume and onForeground route here and never begin a
        // preview that startPreview did not.
        if (status == STATUS_PAUSED) {
            camera.startPreview();
            status = STATUS_PREVIEW;
        }
    }

    public void onResume() {
        resume();
    }

    public void onBackground() {
        pause();
    }

    public void onForeground() {
        resume();
    }

    public void onDestroyed() {
        destroy();
    }

    /**
     * Cancels a capture not yet taken; the preview goes on.
     */
    public void stop() {
        // The detector's flag turns true again at the next frame's detect call, since frames keep
        // flowing.
        pendingCapture = null;
        if (detector != null) {
            detector.stop();
        }
    }

    public void destroy() {
        pendingCapture = null;
        if (detector != null) {
            detector.stop();
        }
        if (camera != null) {
            // The preview callback is removed first so no frame reaches onFrame while the camera
            // stops and is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        status = STATUS_IDLE;
    }
}
