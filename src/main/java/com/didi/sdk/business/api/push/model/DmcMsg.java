package com.didi.sdk.business.api.push.model;

/**
 * One DMC push: its message type and its payload parsed into T (null when it could not be).
 */
public class DmcMsg<T> {
    private final int msgType;
    private final T data;

    public DmcMsg(int msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }
}
