/*
 * Declares OrderSelectorBusinessServiceProvider, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.orderselector.api;

public interface OrderSelectorBusinessServiceProvider {
}
