/*
 * Declares PushMessageService, an interface with no methods of its own.
 */
package com.didi.sdk.component.push;

public interface PushMessageService {
}
