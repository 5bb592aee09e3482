/*
 * Gson fills errno and errmsg by name, and unionId from the JSON key union_id.
 */
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /webapp/platform/oauth2/code2UnionId.
 */
public class UnionIdBean {
    public int errno;
    public String errmsg;
    @SerializedName("union_id")
    public String unionId;
}
