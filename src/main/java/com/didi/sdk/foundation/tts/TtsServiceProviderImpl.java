package com.didi.sdk.foundation.tts;

import com.didi.sdk.business.api.TtsServiceProvider;

public class TtsServiceProviderImpl implements TtsServiceProvider {
}
