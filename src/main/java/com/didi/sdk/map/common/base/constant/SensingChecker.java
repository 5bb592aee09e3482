/*
 * Decides whether a distance, once divided by the display scale, falls within the threshold for a
 * sensing level. The sync departure type uses the clamped threshold from getSyncThreshold; the
 * destination type and any other string use the raw table value.
 */
package com.didi.sdk.map.common.base.constant;

import android.content.Context;

import com.didi.sdk.util.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 按感知类型判定距离是否在范围内
 */

public class SensingChecker {

    public static final String syncDepartureType = "sync_departure_sensing_type";// 同步上车点

    public static final String destinationSensingType = "destination_sensing_type";//目的地sug

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }

    /**
     * For example, at level 20 with distance 45 and scale 1.5, the scaled 30 passes for the sync
     * type (threshold 30) but fails for the others (threshold 0). A null context or a negative
     * distance returns false first.
     */
    public static boolean isWithinSensingRange(double distance, int isSensingLevel, Context context, @SensingTypeDef String type) {
        if (context == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }

        if (SensingChecker.syncDepartureType.equals(type)) {
            float threshold = DistanceConfig.getSyncThreshold(isSensingLevel);
            return (distance / DisplayUtil.getDisplayScale(context)) <= threshold;
        } else if (SensingChecker.destinationSensingType.equals(type)) {
            float threshold = PoiUtils.getThreshold(isSensingLevel);

            return (distance / DisplayUtil.getDisplayScale(context)) <= threshold;
        } else {

            float threshold = PoiUtils.getThreshold(isSensingLevel);

            return (distance / DisplayUtil.getDisplayScale(context)) <= threshold;
        }

    }
}
