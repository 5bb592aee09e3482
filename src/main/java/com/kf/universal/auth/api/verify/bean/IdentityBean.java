/*
 * Gson maps keys to fields by name, with channel_id mapped onto channelId; missing keys leave
 * defaults such as false.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the identity checks: whether the identity held for the channel is verified.
 */
public class IdentityBean {
    public int errno;
    public String errmsg;
    @SerializedName("channel_id")
    public int channelId;
    public boolean verified;
}
