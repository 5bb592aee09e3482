/*
 * Implements DiPushListener; the class declares no members of its own.
 */
package com.didi.sdk.foundation.map.push;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

public class MapPushListener implements DiPushListener {
}
