/*
 * Sends the card's two click events to Omega under fixed event names. The report methods take no
 * parameters, so no order attributes travel with the events.
 */
package com.peltelin.driver.util;

import com.didichuxing.omega.sdk.Omega;

/**
 * Analytics of the serving page's recommended-passenger card.
 */
public final class ServingUtils {
    public static final String EVENT_RECOMMEND_CARD_CLOSE = "driver_recommend_passenger_close_ck";
    public static final String EVENT_RECOMMEND_CARD_UNINTEREST = "driver_recommend_passenger_uninterest_ck";

    private ServingUtils() {
    }

    public static void reportClose() {
        Omega.trackEvent(EVENT_RECOMMEND_CARD_CLOSE);
    }

    public static void reportNotInterest() {
        Omega.trackEvent(EVENT_RECOMMEND_CARD_UNINTEREST);
    }
}
