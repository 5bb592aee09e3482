/*
 * Implements DiPushListener; the class declares no members of its own.
 */
package com.didi.sdk.foundation.pay;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

public class PayPushListener implements DiPushListener {
}
