/*
 * Declares a class implementing both LogEventListener and LogupBindListener, with no members of
 * its own.
 */
package com.didi.sdk.push;

import com.didi.sdk.push.log.LogEventListener;
import com.didi.sdk.push.proxy.LogupBindListener;

public class LogUploadHandler implements LogEventListener, LogupBindListener {
}
