/*
 * Each constant carries the exact remark string sent with a click, and getValue returns that
 * string unchanged.
 */
package com.didi.sdk.business.core.home.api;

/**
 * The home clicks reported through {@link HomeClickApi}, as the remark each one sends.
 */
public enum HomeClickEnum {
    /**
     * Only the string argument is returned by getValue, never the constant's name.
     */
    DRIVER_RECOMMEND_PASSENGER_UNINTEREST("driver_recommend_passenger_uninterest");

    private final String value;

    HomeClickEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
