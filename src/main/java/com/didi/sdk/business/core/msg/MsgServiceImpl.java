/*
 * Implements MsgService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.msg;

import com.didi.sdk.business.core.msg.api.MsgService;

public class MsgServiceImpl implements MsgService {
}
