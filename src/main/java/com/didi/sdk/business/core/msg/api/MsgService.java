/*
 * Declares MsgService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.msg.api;

public interface MsgService {
}
