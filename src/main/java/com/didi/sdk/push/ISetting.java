/*
 * Declares the ISetting interface, which has no methods; PushDriverSetting implements it.
 */
package com.didi.sdk.push;

public interface ISetting {
}
