/*
 * Declares a PushMessageService implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.messagecenter.dispatcher;

import com.didi.sdk.component.push.PushMessageService;

public class MessageCenterDispatcher implements PushMessageService {
}
