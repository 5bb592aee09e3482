/*
 * Implements OrderSelectorBusinessServiceProvider; the class declares no members of its own here.
 */
package com.didi.sdk.business.core.orderselector;

import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessServiceProvider;

public class OrderSelectorBusinessServiceProviderImpl implements OrderSelectorBusinessServiceProvider {
}
