/*
 * Implements MsgAudioPlayerServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.MsgAudioPlayerServiceProvider;

public class MsgAudioPlayerServiceProviderImpl implements MsgAudioPlayerServiceProvider {
}
