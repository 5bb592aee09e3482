/*
 * Gson fills the two public fields, and the getters return them as parsed: 0 and null when the
 * keys are absent.
 */
package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every API answer carries: errno 0 means success, any other value is a failure
 * described by errmsg.
 */
public class BaseNetResponse {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
