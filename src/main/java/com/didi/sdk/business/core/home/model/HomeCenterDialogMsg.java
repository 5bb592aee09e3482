/*
 * Exposes the push's dialog JSON string read-only; nothing in this class sets it.
 */
package com.didi.sdk.business.core.home.model;

/**
 * The payload of the home centre dialog push: the dialog as a JSON string.
 */
public class HomeCenterDialogMsg {
    private String msgJson;

    public String getMsgJson() {
        return msgJson;
    }
}
