/*
 * Declares the single callback through which received push messages are handed on.
 */
package com.didi.sdk.push;

/**
 * Receives the messages the push connection delivers: the message type and its JSON payload.
 */
public interface PushReceiveListener {
    void onReceive(int msgType, String payload);
}
