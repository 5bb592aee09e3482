/*
 * Declares the LogupBindListener interface, which has no methods; LogUploadHandler implements it.
 */
package com.didi.sdk.push.proxy;

public interface LogupBindListener {
}
