package com.didi.sdk.foundation.push.didi.api;

import com.didi.sdk.push.PushReceiveListener;

public class PushReceiveListenerImpl implements PushReceiveListener {
}
