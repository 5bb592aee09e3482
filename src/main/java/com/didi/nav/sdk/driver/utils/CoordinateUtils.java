/*
 * Rejects a coordinate value that is NaN, infinite, exactly zero or beyond ±180; for example, 200
 * and -181 fail while 116.4 passes.
 */
package com.didi.nav.sdk.driver.utils;

public class CoordinateUtils {

    /**
     * A latitude or longitude value is invalid when it is not a finite number, is 0 (unset), or
     * lies outside -180..180.
     */
    public static boolean isInvalidCoordinate(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) || value == 0 || Math.abs(value) > 180;
    }
}
