/*
 * Member-less service interface; implementing it requires nothing.
 */
package com.didi.sdk.business.api;

public interface MsgAudioPlayerServiceProvider {
}
