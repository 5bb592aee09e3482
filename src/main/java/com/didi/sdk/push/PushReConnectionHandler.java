/*
 * Declares a PushConnectionListener implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.push;

public class PushReConnectionHandler implements PushConnectionListener {
}
