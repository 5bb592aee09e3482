package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.common.ServingState;

/**
 * Entry to the serving flow: its order manager holds the order in service, if any.
 */
public class ServingProvider {
    private static final ServingProvider sInstance = new ServingProvider();

    private final OrderManager orderManager = new OrderManager();

    public static ServingProvider getInstance() {
        return sInstance;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public static class OrderManager {
        private volatile ServingState currentOrder;

        /** The order in service, or null when the driver serves none. */
        public ServingState getCurrentOrder() {
            return currentOrder;
        }

        /** Set by the serving flow when an order starts, null when it ends. */
        public void setCurrentOrder(ServingState order) {
            currentOrder = order;
        }
    }
}
