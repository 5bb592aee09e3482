/*
 * Gson fills these public fields by name; only channelId needs @SerializedName, for the key
 * channel_id.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /channel/bind.
 */
public class BindUrlBean {
    public int errno;
    public String errmsg;
    @SerializedName("channel_id")
    public int channelId;
    public boolean bound;
}
