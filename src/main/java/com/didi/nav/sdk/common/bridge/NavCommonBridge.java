/*
 * Declares no methods, so this common bridge interface serves only as a type.
 */
package com.didi.nav.sdk.common.bridge;

public interface NavCommonBridge {
}
