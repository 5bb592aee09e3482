/*
 * Static wrapper over one private EventBus instance, built with the default EventBus builder plus
 * the two silencing flags below.
 */
package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The face SDK's own event bus, kept apart from the app's default EventBus so that its events
 * reach only the SDK's subscribers. Delivery is synchronous on the posting thread.
 */
public class EventBus2 {
    /**
     * With both flags off, a post that no subscriber receives is neither logged nor turned into a
     * NoSubscriberEvent.
     */
    private static final EventBus BUS = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    public static void post(Object event) {
        BUS.post(event);
    }

    /**
     * register and unregister check first, so a repeated call does nothing instead of raising the
     * error EventBus gives on a double registration.
     */
    public static void register(Object subscriber) {
        if (!BUS.isRegistered(subscriber)) {
            BUS.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (BUS.isRegistered(subscriber)) {
            BUS.unregister(subscriber);
        }
    }
}
