/*
 * Declares the LogEventListener interface, which has no methods; three handlers here implement it.
 */
package com.didi.sdk.push.log;

public interface LogEventListener {
}
