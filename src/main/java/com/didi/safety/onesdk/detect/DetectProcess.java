/*
 * Runs a detection flow in two halves that share one instance. The first half checks camera or
 * audio permission for the current business type, loads the native "alphaonesdk" library locally
 * or remotely, initializes the algorithm through AlphaManager and then hands control to the
 * subclass's fallbackStart, reporting failures through onResult. The second half wraps a
 * CameraEngine: prepareDetection or startDetection must run before startEngine, startWithListener,
 * resume and the other engine calls, and engine, state and frame events are relayed to the
 * registered callbacks on the main thread. Model loading, engine init and dark-mark processing are
 * posted to the DetectExecutor handler, and release() clears the shared static instance and posts
 * the native releases there.
 */
package com.didi.safety.onesdk.detect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.DetectConfig;
import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.ResultCode;
import com.didi.safety.onesdk.business.ApolloHolder;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.PermissionDialog;
import com.didi.safety.onesdk.callback.AlgoListener;
import com.didi.safety.onesdk.callback.ByteCallback;
import com.didi.safety.onesdk.callback.DarkMarkCallback;
import com.didi.safety.onesdk.callback.DetectCallback;
import com.didi.safety.onesdk.callback.InitCallback;
import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didi.safety.onesdk.callback.StartCallback;
import com.didi.safety.onesdk.darkmark.DarkMarkHelper;
import com.didi.safety.onesdk.detector.Detector;
import com.didi.safety.onesdk.listener.EngineListener;
import com.didi.safety.onesdk.listener.EngineStateListener;
import com.didi.safety.onesdk.listener.FrameListener;
import com.didi.safety.onesdk.liveness.LivenessDetector;
import com.didi.safety.onesdk.model.ModelSpec;
import com.didi.safety.onesdk.permission.AudioPermissionActivity;
import com.didi.safety.onesdk.permission.GlobalPermissionActivity;
import com.didi.safety.onesdk.permission.PermissionCallback;
import com.didi.safety.onesdk.util.CameraPermission;
import com.didi.safety.onesdk.util.DetectExecutor;
import com.didi.safety.onesdk.util.ErrorReporter;
import com.didi.safety.onesdk.util.Logger;
import com.didi.sdk.util.ToastHelper;
import com.didi.tools.ultron.loader.LoadCallback;
import com.didi.tools.ultron.loader.SoLoader;
import com.didichuxing.alphaonesdk.AlphaCustomConfig;
import com.didichuxing.alphaonesdk.AlphaEngine;
import com.didichuxing.alphaonesdk.AlphaManager;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleCenter;
import com.didichuxing.dfbasesdk.camera2.CameraPermissionAct2;
import com.didichuxing.dfbasesdk.camera2.CameraPermissionCallback;
import com.didichuxing.dfbasesdk.handler.SafetyHandler;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;
import com.didichuxing.dfbasesdk.utils.PermissionUtils;
import com.didichuxing.security.safecollector.SafeCollector;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Subclasses supply onPrepare, getBuryPoint, fallbackStart, startInternal and onResult. They may
 * also override the protected hooks (needPermission, shouldSkip, shouldInitAlpha, isCameraHidden,
 * getCameraInstruction, onError, onLoadResult), whose defaults are set below.
 */
public abstract class DetectProcess {
    /**
     * Holds the most recently constructed process and is cleared by release(). Callbacks read it
     * to decide whether a result is still worth reporting, so a late callback after release ends
     * silently or as FAILED.
     */
    static volatile DetectProcess inst;
    private static final String TAG = "OneSDK";

    public static class Options {
        public String text;
    }

    /**
     * Written by the model-load task on the executor and reset by release(). processJpeg's
     * processor reads it before touching alphaEngine.
     */
    private volatile boolean modelLoaded = false;
    Context context;
    private Options options;
    private AlgoListener listener;
    private ByteCallback imageCallback;
    private LivenessDetector liveness;
    private Detector detector;
    DetectCallback detectCallback;
    /**
     * When true, getInst() throws instead of returning null, as long as SafeCollector.isSafeEnv
     * accepts the current activity.
     */
    public static boolean enableStackCheck;

    /**
     * 拍摄流程配置项
     */
    DetectConfig config;

    /**
     * Once set by any permission callback, later checkPermissionAndStart calls skip the permission
     * screens entirely. release() does not reset it.
     */
    private boolean permissionGranted = false;

    private AlphaEngine alphaEngine;

    /**
     * Each new process replaces the static instance and clears both recorded stack strings, so
     * they describe only this instance's lifetime.
     */
    public DetectProcess(Context context, Options options) {
        this.context = context;
        this.options = options;
        inst = this;
        initStackTrace = null;
        finishStackTrace = null;
    }

    /**
     * On a null instance it first records caller frames 5 to 9 into initStackTrace. Without stack
     * checking it then returns null to the caller. With stack checking it logs the stack captured
     * by the last release() and throws.
     */
    public static DetectProcess getInst() {
        if (null == inst) {
            initStackTrace = getStackTrace2(5, 10);
            if (enableStackCheck) {
                if (SafeCollector.isSafeEnv(SdkContext.getActivity())) {
                    if (finishStackTrace != null) {
                        Log.e(TAG, "finishStackTrace-------------------\n");
                        Log.e(TAG, finishStackTrace);
                        Log.e(TAG, "finishStackTrace-------------------");
                    }
                    throw new IllegalStateException("DetectProcess.inst is null");
                }
            }
        }
        return inst;
    }

    public abstract void onPrepare();

    public void stop() {
        stopDetect();
    }


    /**
     * Stopping is delegated to the subclass's onPrepare hook, so stop() and stopDetect() both end
     * there.
     */
    public void stopDetect() {
        onPrepare();
    }

    /**
     * startDetect consults this together with shouldSkip. The permission step is bypassed only
     * when shouldSkip returns true or this returns false.
     */
    protected boolean needPermission(int type) {
        return true;
    }

    protected boolean shouldSkip(int type) {
        return false;
    }

    public void onStartDetect(int type) {

    }

    protected boolean shouldInitAlpha(int type) {
        return true;
    }

    /**
     * Reports step code 0 to the subclass before anything else. The callback receives 1 for
     * granted, 2 for denied and 3 for a message; onSuccess2 means "continue"; onResult carries the
     * final code. A null context ends at once with FAILED, before any step code.
     */
    private void checkPermissionAndStart(final int type,
                                         boolean withSettingDialog, final ProcessCallback callback) {
        if (context == null) {
            callback.onResult(ResultCode.FAILED);
            return;
        }
        onError(type, 0, null);
        // A grant from an earlier call short-circuits here. The callback still receives code 1 and
        // then onSuccess2, so callers see the same sequence as a fresh grant.
        if (permissionGranted) {
            callback.onError(1, null);
            callback.onSuccess2();
            return;
        }
        // Only the global-face business with its Apollo toggle on takes this branch.
        // requestCameraPermission reports through the subclass's onError and notifyResult and goes
        // straight to chooseLoader, not through the supplied callback.
        if (BIZ_TYPE.TYPE_GLOBAL_FACE == SdkContext.getBizInfo().bizType
                && ToggleCenter.getToggle("OneSDK_Camera_Permission").allow()) {
            requestCameraPermission(type);
        } else if (BIZ_TYPE.TYPE_AUDIO == SdkContext.getBizInfo().bizType) {
            startAudio(type, callback);
        } else {
            startCamera(type, withSettingDialog, callback);
        }
    }

    /**
     * Opens the audio permission screen with the same instruction, title, hidden-camera flag and
     * error code as the camera path. It maps the answers to the ProcessCallback the same way
     * startCamera does.
     */
    private void startAudio(final int type, final ProcessCallback callback) {
        AudioPermissionActivity.AudioPermissionParams params = new AudioPermissionActivity.AudioPermissionParams();
        params.instruction = getCameraInstruction(type);
        params.title = SdkContext.getString(R.string.safety_onesdk_camera_title);
        params.cameraHidden = isCameraHidden(type);
        params.errorCode = getErrorCode(type);
        AudioPermissionActivity.start(context, params, new CameraPermissionCallback() {
            @Override
            public void onResult(boolean suc) {
                if (suc) {
                    permissionGranted = true;
                    // The grant can arrive after release() or after the SDK context has ended. In
                    // that case the flow stops with FAILED rather than continuing on a torn-down
                    // instance.
                    if (DetectProcess.inst == null || !SdkContext.isAlive()) {
                        callback.onResult(ResultCode.FAILED);
                        return;
                    }
                    callback.onError(1, null);
                    callback.onSuccess2();
                } else {
                    callback.onError(2, null);
                    callback.onResult(ResultCode.ERROR);
                }
            }

            // Dismissing the permission screen is reported as ResultCode.SUCCESS, not as a denial.
            @Override
            public void onDismiss() {
                callback.onResult(ResultCode.SUCCESS);
            }

            @Override
            public void onMessage(String msg) {
                callback.onError(3, msg);
            }
        });
    }

    /**
     * If the permission is already held, the loader runs immediately and no step codes are
     * reported. Otherwise GlobalPermissionActivity asks, and a grant reports code 1 before loading
     * while a denial reports code 2 and then ERROR.
     */
    protected void requestCameraPermission(final int type) {
        if (PermissionUtils.hasPermission(SdkContext.getActivity(), CameraPermission.CAMERA)) {
            chooseLoader(type);
        } else {
            PermissionCallback cb = new PermissionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        permissionGranted = true;
                        if (DetectProcess.inst == null || !SdkContext.isAlive()) {
                            notifyResult(ResultCode.FAILED);
                            return;
                        }
                        onError(type, 1, null);
                        chooseLoader(type);
                    } else {
                        onError(type, 2, null);
                        notifyResult(ResultCode.ERROR);
                    }
                }
            };
            GlobalPermissionActivity.request(SdkContext.getActivity(), cb);
        }
    }

    /**
     * withSettingDialog is true only on the start() path. There, denials show a PermissionDialog
     * tagged with getErrorCode(type). The provider is set through a static call before every
     * launch and is set to null when no dialog is wanted.
     */
    private void startCamera(final int type, boolean withSettingDialog,
                             final ProcessCallback callback) {
        CameraPermissionAct2.PermissionParams params = new CameraPermissionAct2.PermissionParams();
        params.instruction = getCameraInstruction(type);
        params.title = SdkContext.getString(R.string.safety_onesdk_camera_title);
        params.permissionDesc = SdkContext.getString(R.string.safety_onesdk_open_camera_permission);
        params.settingText = SdkContext.getString(R.string.safety_onesdk_go_setting);
        params.cancelText = SdkContext.getString(R.string.safety_onesdk_cancel);
        params.cameraHidden = isCameraHidden(type);
        if (withSettingDialog) {
            CameraPermissionAct2.setDialogProvider(new CameraPermissionAct2.DialogProvider() {
                @Override
                public void showDialog(Activity activity, String title, String desc, Runnable confirm,
                                 String cancelText, Runnable cancel) {
                    PermissionDialog dialog = new PermissionDialog(activity);
                    dialog.setErrorCode(getErrorCode(type)).show(title, desc, confirm, cancelText, cancel);
                }
            });
        } else {
            CameraPermissionAct2.setDialogProvider(null);
        }
        CameraPermissionCallback cb = new CameraPermissionCallback() {
            @Override
            public void onResult(boolean hasPermission) {
                if (hasPermission) {
                    permissionGranted = true;
                    if (DetectProcess.inst == null || !SdkContext.isAlive()) {
                        callback.onResult(ResultCode.FAILED);
                        return;
                    }
                    callback.onError(1, null);
                    callback.onSuccess2();
                } else {
                    callback.onError(2, null);
                    callback.onResult(ResultCode.ERROR);
                }
            }

            @Override
            public void onDismiss() {
                callback.onResult(ResultCode.SUCCESS);
            }

            @Override
            public void onMessage(String msg) {
                callback.onError(3, msg);
            }
        };
        CameraPermissionAct2.start(context, params, cb);
    }

    /**
     * Receives the outcome of a permission check. onResult carries a final ResultCode, onSuccess2
     * means permission is available and the caller should proceed, and onError carries step code
     * 1, 2 or 3 with an optional message.
     */
    public interface ProcessCallback {

        void onResult(ResultCode resultCode);

        void onSuccess2();

        void onError(int error, String msg);
    }

    /**
     * Passed to both permission screens as cameraHidden. The default keeps the camera visible.
     */
    protected boolean isCameraHidden(int type) {
        return false;
    }

    protected abstract BuryPoint getBuryPoint(int type);

    protected String getCameraInstruction(int type) {
        return SdkContext.getString(R.string.safety_onesdk_camera_instruction);
    }

    /**
     * The Apollo loaderType value "local" or "remote" overrides the decision. Any other value,
     * including null (the equals calls are on the literal), falls back to
     * SdkContext.shouldRemoteLoad().
     */
    private void chooseLoader(final int type) {
        if (context == null) {
            notifyResult(ResultCode.FAILED);
            return;
        }

        if ("local".equals(ApolloHolder.loaderType())) {
            loadLocal(type);
        } else if ("remote".equals(ApolloHolder.loaderType())) {
            loadRemote(type);
        } else {
            if (SdkContext.shouldRemoteLoad()) {
                loadRemote(type);
            } else {
                loadLocal(type);
            }
        }
    }

    /**
     * The library is fetched asynchronously, and initAlgo runs from the loader's success callback.
     * Both a reported failure and a synchronous throw end with onLoadResult(false, 0, 0, log) and
     * LOAD_FAILED.
     */
    private void loadRemote(final int type) {
        try {
            SoLoader.loadLibraryRemoteAsync("alphaonesdk",
                    new LoadCallback() {
                        @Override
                        public void onFailure(Throwable err) {
                            onLoadResult(false, 0, 0,
                                    "SoLoader.loadLibraryRemoteAsync:" + err);
                            notifyResult(ResultCode.LOAD_FAILED);
                        }

                        @Override
                        public void onSuccess() {
                            initAlgo(type);
                        }
                    });
        } catch (Throwable e) {
            onLoadResult(false, 0, 0, "SoLoader.loadLibraryRemoteAsync:" + e);
            notifyResult(ResultCode.LOAD_FAILED);
        }
    }

    /**
     * tryLoadLibrary returns null on success, so an empty log is the success signal.
     */
    private void loadLocal(final int type) {
        String log = tryLoadLibrary(context, "alphaonesdk");
        if (TextUtils.isEmpty(log)) {
            initAlgo(type);
        } else {
            onLoadResult(false, 0, 0, log);
            notifyResult(ResultCode.LOAD_FAILED);
        }
    }

    /**
     * Tries System.loadLibrary first, then an absolute load from the app's nativeLibraryDir. For
     * "alphaonesdk" the second attempt loads "<nativeLibraryDir>/libalphaonesdk.so" only if that
     * file exists. Each failed step appends to the log, for example "loadLibrary(),
     * System.loadLibrary:<error>, file not exists:<path>". The log is returned only when both
     * attempts fail.
     */
    private String tryLoadLibrary(Context context, String libName) {
        StringBuilder logBuilder = new StringBuilder("loadLibrary()");
        try {
            System.loadLibrary(libName);
            return null;
        } catch (Throwable e) {
            logBuilder.append(", System.loadLibrary:");
            logBuilder.append(e);
        }

        try {
            String libDir = context.getApplicationInfo().nativeLibraryDir;
            if (!TextUtils.isEmpty(libDir)) {
                String libFullName = libDir + File.separator + "lib" + libName + ".so";
                File libFile = new File(libFullName);
                if (libFile.exists()) {
                    System.load(libFullName);
                    return null;
                } else {
                    logBuilder.append(", file not exists:");
                    logBuilder.append(libFile.getAbsolutePath());
                }
            } else {
                logBuilder.append(", context.getApplicationInfo().nativeLibraryDir=");
                logBuilder.append(libDir);
            }

        } catch (Throwable e) {
            logBuilder.append(", System.load:");
            logBuilder.append(e);
        }

        return logBuilder.toString();
    }

    private void initAlgo(final int type) {
        // The AlphaEngine is created once per instance. Its model load runs on the DetectExecutor
        // handler, and a failure is logged and leaves modelLoaded false so processJpeg's
        // processor returns 0.
        if (alphaEngine == null && shouldInitAlpha(type)) {
            alphaEngine = new AlphaEngine();
            DetectExecutor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        modelLoaded = alphaEngine.loadModel(context);
                    } catch (Throwable e) {
                        Logger.log(TAG, "loadModel failed: " + e);
                    }
                }
            });
        }
        // The default getAlgoIndex is -1, so the base class skips engine init and calls
        // fallbackStart directly. A subclass index of 0 or more runs initAlphaEngine on the
        // executor, and its listener decides between fallbackStart and LOAD_FAILED.
        final int algoIndex = getAlgoIndex(type);
        if (algoIndex >= 0) {
            DetectExecutor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        initAlphaEngine(algoIndex, new AlphaManager.InitListener() {
                            @Override
                            public void onResult(int ret, String msg) {
                                Logger.log(TAG, "\u6a21\u578b\u52a0\u8f7d code : " + ret + "  msg : " + msg);
                                // CODE_SUCCESS is the only return code treated as success here.
                                // Every other code ends in LOAD_FAILED after optional reporting.
                                onLoadResult(ret == AlphaManager.CODE_SUCCESS, algoIndex, ret, msg);
                                if (ret == AlphaManager.CODE_SUCCESS) {
                                    // Init may finish after release() or after the SDK context has
                                    // ended. Starting then would run against a cleared instance,
                                    // so the flow ends with FAILED instead.
                                    if (inst == null || !SdkContext.isAlive()) {
                                        notifyResult(ResultCode.FAILED);
                                        return;
                                    }
                                    fallbackStart(type);

                                } else {
                                    // Failure reporting needs a known business type. Two
                                    // independent Apollo switches control it: one attaches
                                    // ErrorReporter's message to the bury point for this type, and
                                    // the other sends a report for the business type.
                                    if (SdkContext.getBizInfo() != null
                                            && SdkContext.getBizInfo().bizType != null) {
                                        if (ApolloHolder.isErrorReportEnabled()) {
                                            String err = ErrorReporter.buildErrorMsg(context, ret, msg);
                                            getBuryPoint(type).setError(err);
                                        }
                                        if (ApolloHolder.isReportEnabled(SdkContext.getBizInfo().bizType.toString())) {
                                            ErrorReporter.report(context, SdkContext.getBizInfo().bizType);
                                        }
                                    }
                                    notifyResult(ResultCode.LOAD_FAILED);
                                }
                            }
                        });
                    } catch (Throwable e) {
                        // A throw from initAlphaEngine itself is reported with retCode 0, which
                        // keeps it apart from codes returned by AlphaManager.
                        onLoadResult(false, algoIndex, 0, "initAlgo:" + e);
                        notifyResult(ResultCode.LOAD_FAILED);
                    }
                }
            });
        } else {
            fallbackStart(type);
        }
    }

    /**
     * Reached after a successful engine init, or directly when getAlgoIndex returns a negative
     * index.
     */
    public abstract void fallbackStart(int type);

    /**
     * Called with success=false, algoIndex 0 and retCode 0 for library-load failures, and with the
     * real index and code once AlphaManager answers.
     */
    protected void onLoadResult(boolean success, int algoIndex, int retCode, String msg) {

    }

    /**
     * onFinish runs first as a hook. When permission is needed, the check runs without the
     * settings dialog: final codes go to notifyResult, a grant continues to chooseLoader, and step
     * codes go to this class's onError with the same type.
     */
    public void startDetect(final int type) {
        onFinish(type);
        if (shouldSkip(type) || !needPermission(type)) {
            chooseLoader(type);
        } else {
            checkPermissionAndStart(type, false, new ProcessCallback() {
                @Override
                public void onResult(ResultCode resultCode) {
                    notifyResult(resultCode);
                }

                @Override
                public void onSuccess2() {
                    chooseLoader(type);
                }

                @Override
                public void onError(int error, String msg) {
                    DetectProcess.this.onError(type, error, msg);
                }
            });
        }
    }

    /**
     * Unlike startDetect, this only performs the permission check with the settings dialog. The
     * outcome goes to the caller's callback, and no library is loaded.
     */
    public void start(final int type, final ProcessCallback callback) {
        checkPermissionAndStart(type, true, callback);
    }

    public int getAlgoIndex(int type) {
        return -1;
    }

    /**
     * The shared AlphaManager is released only when it already holds a config for a different
     * index. For example, a current index of 2 with a requested 3 releases first, while a
     * requested 2 keeps the manager and just replaces the config and calls init again. Error
     * reporting is enabled only if ErrorReporter allows it and Apollo has not disabled stack
     * checks.
     */
    private void initAlphaEngine(int algoIndex, AlphaManager.InitListener callback) {

        AlphaCustomConfig current = AlphaManager.getInstance().getConfig();
        if (current != null && algoIndex != current.getAlgoIndex()) {
            AlphaManager.getInstance().release();
        }
        AlphaManager.getInstance().setReportEnabled(ErrorReporter.isEnabled() && !ApolloHolder.isStackCheckDisabled());
        AlphaCustomConfig newConfig = new AlphaCustomConfig.Builder()
                .setContext(context)
                .setAlgoIndex(algoIndex)
                .setSafeEnv(SafeCollector.isSafeEnv(context))
                .build();
        AlphaManager.getInstance().setConfig(newConfig);
        AlphaManager.getInstance().init(callback, algoIndex);
    }

    public void onFinish(int type) {

    }

    public abstract void startInternal(int type, FragmentActivity activity, boolean keepResult);

    /**
     * Both this and getResult act only once a CameraEngine exists. Before that, setParam does
     * nothing and getResult returns null.
     */
    public void setParam(String paramJson) {
        if (engine != null) {
            engine.setParam(paramJson);
        }
    }

    public String getResult() {
        if (engine != null) {
            return engine.getResult();
        }
        return null;
    }

    protected void onError(int type, int errType, String msg) {

    }

    /**
     * Receives every final ResultCode of the load and permission flow. Through notifyResult the
     * data is always null.
     */
    public abstract void onResult(ResultCode resultCode, JSONObject data);

    public void startWithActivity(int type, FragmentActivity activity, boolean keepResult) {
        this.startInternal(type, activity, keepResult);
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback) {
        if (engine != null) {
            engine.setAutoFocusCallback(autoFocusCallback);
        }
    }

    /**
     * Created by startDetection or prepareDetection, and destroyed and cleared in release().
     */
    CameraEngine engine;

    /**
     * Always builds a fresh CameraEngine from the given config, view and init callback. A throw
     * from engine.start() goes to detectCallback, or becomes ERROR when there is none. Activity
     * lifecycle watching is attached only when start() returned true.
     */
    public void startDetection(DetectConfig config, GLSurfaceView view,
                               DetectCallback detectCallback, InitCallback callback, Context context) {
        this.config = config;
        this.detectCallback = detectCallback;
        this.engine = new CameraEngine(config, context, view, callback);
        engine.setEngineListener(engineListener);
        engine.setEngineStateListener(engineStateListener);
        boolean started = false;
        try {
            started = engine.start();
        } catch (Throwable t) {
            if (detectCallback != null) {
                detectCallback.onError(t);
            } else {
                notifyResult(ResultCode.ERROR);
            }
        }
        if (started) {
            watchActivityLifecycle(view);
            Logger.log(TAG, "startDetection success " + started);
        }
    }

    public void stopLiveness() {
        try {
            if (liveness != null) {
                liveness.stop();
            }
        } catch (Throwable e) {
            if (detectCallback != null) {
                detectCallback.onError(e);
            } else {
                notifyResult(ResultCode.ERROR);
            }
        }
    }

    public void pauseLiveness() {
        if (liveness != null) {
            liveness.pause();
        }
    }

    /**
     * Reuses an existing engine, so the config, view and callback passed here affect a new engine
     * only if none exists yet. A new Detector is wired in on every call. The LivenessDetector is
     * created once, with the constructor's context, and is rebound to the current engine each
     * time.
     */
    public void prepareDetection(DetectConfig config, GLSurfaceView view,
                                 DetectCallback detectCallback, InitCallback callback,
                                 Context context) {
        this.config = config;
        this.detectCallback = detectCallback;
        if (engine == null) {
            this.engine = new CameraEngine(config, context, view, callback);
        }
        engine.setEngineListener(engineListener);
        engine.setEngineStateListener(engineStateListener);
        this.detector = new Detector(engine);
        engine.setDetector(detector);
        if (liveness == null) {
            liveness = new LivenessDetector(this.context, view, config, callback);
        }
        liveness.setEngine(engine);
        engine.setLivenessDetector(liveness);
    }

    /**
     * Asks the engine's detector field. This is false until prepareDetection has attached a
     * detector.
     */
    public boolean isDetecting() {
        if (this.engine != null && engine.detector != null) {
            return engine.detector.isDetecting();
        }
        return false;
    }

    public int getEngineStatus() {
        if (this.engine != null) {
            return engine.getStatus();
        }
        return CameraEngine.STATUS_IDLE;
    }

    /**
     * Dereferences config before checking the engine. It must therefore follow startDetection or
     * prepareDetection and come before release(), which sets config to null.
     */
    public void resume() {
        if (!config.isCameraEnabled()) {
            return;
        }
        if (this.engine != null && engine.isActive()) {
            this.engine.resume();
        }
    }

    /**
     * Acts only when the camera is enabled in config and the engine exists but is inactive. It
     * attaches the frame listener, starts preview and calls callback.onStart synchronously; in
     * every other case the callback is never called.
     */
    public void startEngine(StartCallback callback) {
        if (!config.isCameraEnabled()) {
            return;
        }
        if (this.engine != null && !engine.isActive()) {
            this.engine.setFrameListener(frameListener);
            this.engine.startPreview();
            callback.onStart();
        }
    }

    public boolean isEngineActive() {
        return this.engine != null && this.engine.isActive();
    }

    /**
     * Engine events can arrive on any thread, so each one is moved to the main thread before it
     * reaches detectCallback. An error with no detectCallback falls back to notifyResult(ERROR).
     */
    private EngineListener engineListener = new EngineListener() {

        @Override
        public void onCameraInfo(final OneSdkCameraInfo cameraInfo) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (detectCallback != null) {
                        detectCallback.onCameraInfo(cameraInfo);
                    }
                }
            });
        }

        @Override
        public void onError(final Exception e) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (detectCallback != null) {
                        detectCallback.onError(e);
                    } else {
                        notifyResult(ResultCode.ERROR);
                    }
                }
            });
        }

        @Override
        public void onMessage(final String msg) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (detectCallback != null) {
                        detectCallback.onMessage(msg);
                    }
                }
            });
        }
    };

    /**
     * Drives the state field on the main thread: onStart moves it to 2, and onResult or onError
     * moves it back to 0, which lets startWithListener run again.
     */
    private EngineStateListener engineStateListener
            = new EngineStateListener() {

        @Override
        public void onStart() {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    state = 2;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });
        }

        @Override
        public void onResult(List<File> result, byte[] thumb) {
            // The result object is filled on the calling thread. Only the delivery to the listener
            // is posted.
            final AlgoListener.AlgoResult algoResult = new AlgoListener.AlgoResult();
            algoResult.files = result;
            algoResult.image = thumb;
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    state = 0;
                    if (listener != null) {
                        listener.onResult(algoResult);
                    }
                }
            });
        }

        @Override
        public void onImage(final byte[] image) {
            final ByteCallback.ByteResult byteResult = new ByteCallback.ByteResult();
            byteResult.data = image;
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (imageCallback != null) {
                        imageCallback.onResult(byteResult);
                    }
                }
            });
        }

        @Override
        public void onImageError(final Throwable err) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (imageCallback != null) {
                        imageCallback.onError(err);
                    }
                }
            });
        }

        @Override
        public void onError(final Exception e) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    state = 0;
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            });
        }
    };

    /**
     * Attached by startEngine. release() sets this field to null.
     */
    private FrameListener frameListener = new FrameListener() {

        @Override
        public void onFrame(final byte[] frame, final DetectResultBean result) {
            runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (detectCallback != null) {
                        detectCallback.onFrame(frame, result);
                    }
                }
            });
        }
    };

    /**
     * True only in state 1, after startWithListener has asked the engine to start and before
     * onStart has arrived.
     */
    public boolean isReady() {
        return 1 == state;
    }

    /**
     * Accepted only from state 0, so a second call before the engine reports a result or error
     * returns without replacing the first listener. With no engine, the listener is stored but the
     * state stays 0.
     */
    public void startWithListener(AlgoListener listener, ModelSpec[] models) {
        if (state != 0) {
            return;
        }
        this.listener = listener;
        if (this.engine != null) {
            state = 1;
            this.engine.startWithModels(models);
        }
    }

    /**
     * Resets the state right away rather than waiting for an engine callback, so startWithListener
     * can be called again immediately.
     */
    public void stopEngine() {
        if (this.engine != null) {
            state = 0;
            this.engine.stop();
        }
    }

    /**
     * The callback is stored even without an engine, but image delivery is enabled only if an
     * engine already exists at the time of this call.
     */
    public void setImageCallback(ByteCallback callback) {
        this.imageCallback = callback;
        if (this.engine != null) {
            this.engine.enableImageCallback();
        }
    }

    /**
     * Checks the static instance rather than this object, so results are dropped once release()
     * has cleared it.
     */
    private void notifyResult(ResultCode resultCode) {
        if (inst != null) {
            onResult(resultCode, null);
        }
    }

    /**
     * The static instance is cleared first, so in-flight permission and init callbacks stop
     * reporting. modelLoaded is cleared before the native releases run, so processJpeg's processor
     * stops calling the engine. Both native releases are posted to the executor that loaded them.
     * The caller frames 5 to 12 are then kept for getInst's diagnostics.
     */
    public void release() {
        inst = null;
        DetectExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AlphaManager.getInstance().release();
            }
        });
        this.modelLoaded = false;
        if (this.alphaEngine != null) {
            DetectExecutor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    alphaEngine.release();
                }
            });
        }
        SdkContext.release(this.context);
        listener = null;
        imageCallback = null;
        detectCallback = null;
        config = null;
        context = null;
        options = null;
        state = 0;
        frameListener = null;
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        finishStackTrace = getStackTrace2(5, 13);
    }

    /**
     * Collects frames from index start up to, but not including, end, one "class.method" line
     * each. For example, (5, 10) yields at most 5 lines and fewer on a shorter stack. Any error
     * while reading frames leaves the partial text.
     */
    private static String getStackTrace2(int start, int end) {
        String stackTraceString = "";
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        if (stacks == null) {
            return stackTraceString;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = start; i < stacks.length && i < end; i++) {
                StackTraceElement ste = stacks[i];
                sb.append(ste.getClassName() + "." + ste.getMethodName() + "\n");
            }
        } catch (Throwable e) {
        }
        return sb.toString();
    }

    public static String getFinishStack() {
        return finishStackTrace;
    }

    public static String getInitStack() {
        return initStackTrace;
    }

    private static String initStackTrace;
    private static String finishStackTrace;

    // 0: idle, 1: detection requested, 2: engine reported start
    private int state = 0;

    /**
     * On the main thread the runnable executes inline before this returns; on any other thread it
     * is posted to SafetyHandler.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            SafetyHandler.getInstance().post(runnable);
        }
    }

    /**
     * Called from the activity watcher on resume. Errors go to detectCallback, or become ERROR
     * when there is none.
     */
    final void onResume() {
        if (engine != null) {
            try {
                engine.onResume();
            } catch (Throwable e) {
                if (detectCallback != null) {
                    detectCallback.onError(e);
                } else {
                    notifyResult(ResultCode.ERROR);
                }
            }
        }
    }

    final void onPause() {
        if (engine != null) {
            engine.pause();
        }
    }

    final void onDestroyed() {
        if (engine != null) {
            engine.onDestroyed();
        }
    }

    public void onBackground() {
        if (engine != null) {
            engine.onBackground();
        }
    }

    public void onForeground() {
        if (engine != null) {
            engine.onForeground();
        }
    }

    /**
     * A null callback means nothing happens. A null jpg answers code -1 synchronously. A negative
     * algo answers synchronously with the optional text mark and code equal to algo, for example
     * algo -2 gives code -2 and msg "darkMarkAlgo is -2". Otherwise processing runs on the
     * executor and the result is delivered through the main thread.
     */
    public void processJpeg(final byte[] jpg, final int algo, final String darkText, final DarkMarkCallback callback) {
        if (callback == null) {
            return;
        }
        if (jpg == null) {
            DarkMarkCallback.DarkMarkResult result = new DarkMarkCallback.DarkMarkResult();
            result.data = null;
            result.msg = "jpg is null";
            result.code = -1;
            callback.onResult(result);
            return;
        }
        if (algo < 0) {
            DarkMarkCallback.DarkMarkResult result = new DarkMarkCallback.DarkMarkResult();
            if (darkText != null) {
                result.data = DarkMarkHelper.applyDarkMark(context, jpg, darkText);
            } else {
                result.data = jpg;
            }
            result.msg = "darkMarkAlgo is " + algo;
            result.code = algo;
            callback.onResult(result);
            return;
        }
        DetectExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {

                DarkMarkCallback.DarkMarkResult result = DarkMarkHelper.processDarkMark(context, algo, jpg, new DarkMarkHelper.ImageProcessor() {

                    @Override
                    public int process(byte[] fileBytes, int fileSize, int darkMarkAlgo, byte[] outBuf, int markStrength) {

                        // Before the model load succeeds, or after release(), the processor
                        // returns 0 without calling the native engine.
                        if (modelLoaded && alphaEngine != null) {
                            return alphaEngine.process(fileBytes, fileSize, darkMarkAlgo, outBuf, markStrength);
                        }
                        return 0;
                    }
                });
                // The text mark is applied on top of the processed bytes, and only when processing
                // produced data.
                if (result != null && result.data != null) {
                    if (darkText != null) {
                        result.data = DarkMarkHelper.applyDarkMark(context, result.data, darkText);
                    }
                }
                postCallback(result, callback);

            }
        });

    }

    private void postCallback(final DarkMarkCallback.DarkMarkResult result, final DarkMarkCallback callback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * Watches only when the view's context is itself an Activity. The callbacks are registered
     * application-wide and filtered to that activity, and they are unregistered when the view
     * detaches from its window.
     */
    private void watchActivityLifecycle(GLSurfaceView view) {
        Context context = view.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity targetActivity = (Activity) context;
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

            // Non-null while the camera-wait dialog is showing. Pause is skipped during that time,
            // so the engine is not paused mid-wait.
            DiSafetyLoading loadingDialog = null;

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            // Finishing or destroyed activities are ignored. If a camera wait has started, the
            // auto resume is skipped for this resume, and otherwise the engine resumes only when
            // config asks for it.
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == targetActivity) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    if (tryWaitForCamera(activity)) {
                        return;
                    }
                    if (DetectProcess.this.config != null && DetectProcess.this.config.isAutoResume()) {
                        onResume();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == targetActivity) {
                    if (loadingDialog != null) {
                        return;
                    }
                    onPause();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == targetActivity) {
                    onDestroyed();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }

            // The wait time, in seconds, comes from the "waitTime" parameter of the
            // "OneSDK_CloseCameraSwitch" experiment. An empty, unparsable or non-positive value
            // returns false. The method returns true only when the camera is still opening and the
            // loading dialog has been shown.
            private boolean tryWaitForCamera(final Activity activity) {
                String waitTime = null;
                Toggle toggle = ToggleCenter.getToggle("OneSDK_CloseCameraSwitch", false);
                Experiment experiment = null;
                if (toggle != null && toggle.allow()) {
                    experiment = toggle.getExperiment();
                    if (experiment != null) {
                        waitTime = experiment.getParam("waitTime", "");
                    }
                }
                if (TextUtils.isEmpty(waitTime)) {
                    return false;
                }
                int time = 0;
                try {
                    time = Integer.parseInt(waitTime);
                } catch (Throwable e) {

                }
                if (time <= 0) {
                    return false;
                }
                if (engine != null && engine.isCameraOpening()) {
                    loadingDialog = new DiSafetyLoading(activity.getApplicationContext())
                            .setIcon(R.drawable.safety_onesdk_loading)
                            .setText(SdkContext.getString(R.string.safety_onesdk_camera_is_openning));
                    loadingDialog.show();
                    final long currentTimeMillis = System.currentTimeMillis();
                    // For waitTime "3", timeLimit is 3000 ms. The timer then checks every 500 ms,
                    // starting 500 ms after scheduling.
                    final long timeLimit = 1000L * time;
                    final Timer timer = new Timer();
                    // TimerTask runs on the Timer's own thread: it checks the camera and cancels
                    // itself there, and hands the toast, detectCallback.onError and the dialog
                    // dismissal to the main thread.
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            if (engine != null && engine.isCameraOpening()) {
                                // Elapsed time is measured from when the dialog was shown. With a
                                // 3000 ms limit the failure path runs at the first tick at or
                                // after 3000 ms, which is the sixth tick, if the camera is still
                                // opening.
                                if (System.currentTimeMillis() - currentTimeMillis >= timeLimit) {
                                    timer.cancel();
                                    runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastHelper.show(activity.getApplicationContext(),
                                                    SdkContext.getString(R.string.safety_onesdk_camera_open_fail));
                                            if (detectCallback != null) {
                                                detectCallback.onError(new Exception(
                                                        "close camera blocked, timeLimit=" + timeLimit));
                                            }
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                                loadingDialog = null;
                                            }
                                        }
                                    });
                                }
                            } else {
                                timer.cancel();
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                            loadingDialog = null;
                                        }
                                    }
                                });
                            }
                        }
                    }, 500L, 500L);
                    return true;
                }
                return false;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
        };
        // The detach listener removes itself and unregisters the lifecycle callbacks, so they live
        // only as long as the view stays attached.
        Application app = targetActivity.getApplication();
        app.registerActivityLifecycleCallbacks(callbacks);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                app.unregisterActivityLifecycleCallbacks(callbacks);
            }

            @Override
            public void onViewAttachedToWindow(View v) {

            }
        });
    }

    public void setModels(String[] models) {
        if (engine != null) {
            engine.setModels(models);
        }
    }

    /**
     * Returns the same constant for every type. It is passed to the audio permission screen and to
     * PermissionDialog.
     */
    public int getErrorCode(int type) {
        return -33229;
    }

}
