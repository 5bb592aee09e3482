/*
 * An empty interface, which BroadOrderProvider implements; it declares no methods.
 */
package com.didi.sdk.business.core.broadorder.api;

public interface BroadOrderService {
}
