/*
 * Declares the DiPushListener interface, which has no methods.
 */
package com.didi.sdk.foundation.push.didi.listener.base;

public interface DiPushListener {
}
