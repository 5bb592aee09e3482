/*
 * Compares map coordinates within a fixed tolerance rather than by exact double equality.
 */
package com.didi.sdk.map.common.base.constant;

import com.didi.common.map.model.LatLng;

public class LatLngUtil {

    private static final double EPSILON = 1e-6;

    /**
     * Both points non-null and equal in latitude and longitude to within 1e-6 degrees (about
     * 0.1 m).
     */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        // A null on either side yields false, so two nulls do not count as the same. For example,
        // latitudes 39.9000001 and 39.9000009 differ by 8e-7 and match, while a difference of 1e-6
        // or more does not.
        return a != null && b != null && Math.abs(a.latitude - b.latitude) < EPSILON
                && Math.abs(a.longitude - b.longitude) < EPSILON;
    }
}
