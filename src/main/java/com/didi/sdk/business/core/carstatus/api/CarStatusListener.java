/*
 * Declares no members, so implementers take on no methods from it.
 */
package com.didi.sdk.business.core.carstatus.api;

public interface CarStatusListener {
}
