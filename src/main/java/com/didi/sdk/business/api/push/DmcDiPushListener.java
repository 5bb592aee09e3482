package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.model.DmcMsg;

/**
 * Receives the DMC pushes of the message types it names; the push's payload is parsed into T.
 */
public interface DmcDiPushListener<T> {
    void onReceived(DmcMsg<T> dmcMsg);

    int[] getTargetMsgTypes();
}
