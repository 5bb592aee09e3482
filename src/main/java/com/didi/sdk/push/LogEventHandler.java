/*
 * Declares a LogEventListener implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.push;

import com.didi.sdk.push.log.LogEventListener;

public class LogEventHandler implements LogEventListener {
}
