// Stand-in for the on-device ML engine (AlphaOneSDK): the shared engine instance. Init checks its
// configuration and answers 100000 on success; detection measures a preview frame's brightness.
package com.didichuxing.alphaonesdk;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public class AlphaManager {
    public static final int CODE_SUCCESS = 100000;
    public static final int CODE_NO_CONFIG = 100001;
    public static final int CODE_ALGO_MISMATCH = 100002;

    public interface InitListener {
        void onResult(int ret, String msg);
    }

    private static final AlphaManager INSTANCE = new AlphaManager();

    private AlphaCustomConfig config;
    private boolean reportEnabled;
    private volatile boolean initialized;

    public static AlphaManager getInstance() {
        return INSTANCE;
    }

    public synchronized AlphaCustomConfig getConfig() {
        return config;
    }

    public synchronized void setConfig(AlphaCustomConfig config) {
        this.config = config;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void init(InitListener listener, int algoIndex) {
        int ret;
        String msg;
        synchronized (this) {
            if (config == null || config.getContext() == null) {
                ret = CODE_NO_CONFIG;
                msg = "config or context not set";
            } else if (config.getAlgoIndex() != algoIndex) {
                ret = CODE_ALGO_MISMATCH;
                msg = "algoIndex " + algoIndex + " differs from config " + config.getAlgoIndex();
            } else {
                initialized = true;
                ret = CODE_SUCCESS;
                msg = "success, report=" + reportEnabled;
            }
        }
        if (listener != null) {
            listener.onResult(ret, msg);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Measures an NV21 preview frame: the mean of its luma plane. Null until init succeeded.
     */
    public DetectResultBean detect(byte[] nv21, int width, int height) {
        if (!initialized || nv21 == null || width <= 0 || height <= 0) {
            return null;
        }
        int count = Math.min(nv21.length, width * height);
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += nv21[i] & 0xFF;
        }
        DetectResultBean bean = new DetectResultBean();
        bean.width = width;
        bean.height = height;
        bean.brightness = count == 0 ? 0f : (float) sum / count;
        return bean;
    }

    public synchronized void release() {
        config = null;
        initialized = false;
    }
}
