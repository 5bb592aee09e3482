/*
 * Gson reads businessChannelList under its own name, unlike channel_id inside each Channel; a
 * missing list leaves the field null.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /v2/channel/list: the pay channels, each with whether the token has bound it.
 */
public class VerifyBean {
    public int errno;
    public String errmsg;
    public List<Channel> businessChannelList;

    public static class Channel {
        @SerializedName("channel_id")
        public int channelId;
        public String name;
        public boolean bound;
    }
}
