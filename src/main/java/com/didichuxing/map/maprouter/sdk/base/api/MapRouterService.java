/*
 * An interface with no methods; implementing it adds only the type.
 */
package com.didichuxing.map.maprouter.sdk.base.api;

public interface MapRouterService {
}
