/*
 * Times map loading in numbered stages and reports each stage's elapsed milliseconds to one
 * listener through a shared instance. The init stage is timed from the base time given to
 * setBaseTime and stamps its own moment; each later stage is timed from that stamp. A stage is
 * reported at most once until reset clears the record.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

public class MapLoadTimer {

    /**
     * init 阶段起始点为 baseTime。
     * 后续阶段的起始点是 init 阶段设置的时间。
     */
    public static final int stageInit = 1;
    /**
     * 地图第一次绘制完成
     */
    public static final int stageFirstTileRendering = 2;
    /**
     * 显示自己位置点
     */
    public static final int stageMyLocationShow = 3;
    /**
     * 开始填充数据
     */
    public static final int stageStartFill = 4;
    /**
     * pin显示
     */
    public static final int stagePinShow = 5;

    public interface TimingListener {
        void onStageTimed(int status, String key, long timeStamp);
    }

    private TimingListener timingListener;

    /**
     * One bit per stage number; a set bit means that stage has been used up.
     */
    private BitSet recorded;
    private long baseTime = -1L;
    private static MapLoadTimer instance;
    /**
     * Stays -1 until init is recorded; reset leaves it, so after a reset later stages measure from
     * the previous init until init runs again.
     */
    private long lastInitTime = -1L;
    public static final String keyMapInit = "key_map_init";
    public static final String keyMapFirstTileRendering = "key_map_first_tile_rending";
    public static final String keyMapMyLocationShow = "key_map_mylocation_show";
    public static final String keyMapStartFill = "key_map_start_fill";
    public static final String keyMapPinShow = "key_map_pin_show";

    private MapLoadTimer() {
        this.recorded = new BitSet(8);
    }

    public static MapLoadTimer getInstance() {
        if (instance == null) {
            instance = new MapLoadTimer();
        }
        return instance;
    }

    public void reset() {
        this.recorded.clear();
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public void recordStage(int status) {
        // Without a listener the call is ignored and the stage stays unmarked, so it can be
        // reported after a listener is set; a negative status makes BitSet.get throw.
        if (!this.recorded.get(status) && this.timingListener != null) {
            // The bit is set before the init checks below, so a stage recorded before init is used
            // up and stays unreported until reset; an unknown number also sets a bit but yields no
            // key.
            this.recorded.set(status);
            String key = "";
            long baseTime = 0;
            switch (status) {
                case stageInit:
                    this.lastInitTime = System.currentTimeMillis();
                    baseTime = this.baseTime;
                    key = keyMapInit;
                    break;
                case stageFirstTileRendering:
                    if (this.lastInitTime == -1L) {
                        return;
                    }

                    baseTime = this.lastInitTime;
                    key = keyMapFirstTileRendering;
                    break;
                case stageMyLocationShow:
                    if (this.lastInitTime == -1L) {
                        return;
                    }

                    baseTime = this.lastInitTime;
                    key = keyMapMyLocationShow;
                    break;
                case stageStartFill:
                    if (this.lastInitTime == -1L) {
                        return;
                    }

                    baseTime = this.lastInitTime;
                    key = keyMapStartFill;
                    break;
                case stagePinShow:
                    if (this.lastInitTime == -1L) {
                        return;
                    }

                    baseTime = this.lastInitTime;
                    key = keyMapPinShow;
            }

            if (!TextUtils.isEmpty(key)) {
                // Example: baseTime 1000 and init at 1300 report 300; first tile at 1800 then
                // reports 500.
                this.timingListener.onStageTimed(status, key, System.currentTimeMillis() - baseTime);
            }

        }
    }

    public void setListener(TimingListener timingListener) {
        this.timingListener = timingListener;
    }
}
