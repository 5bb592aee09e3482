/*
 * Empty MsgHandler implementation with no members of its own.
 */
package com.peltelin.driver.message;

import com.didi.sdk.business.core.msg.api.MsgHandler;

public class DriverMessageHandler implements MsgHandler {
}
