/*
 * Gson model for an update-check response: the "data" object holds the version, title, message,
 * download URL, the labels of both buttons and an integer force flag.
 */
package com.peltelin.driver.other.upgrade;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

public class NAppUpdateResponse extends BaseNetResponse{
    @SerializedName("data")
    public UpdateData mData;
    public class UpdateData{
        @SerializedName("version")
        public String mVersion;
        @SerializedName("update_title")
        public String mUpdateTitle;
        @SerializedName("update_msg")
        public String mUpdateMsg;
        @SerializedName("update_url")
        public String mUpdateurl;
        @SerializedName("update_btn")
        public String mUpdateBtn;
        @SerializedName("ignore_btn")
        public String mIgnoreBtn;
        /**
         * Kept as an int exactly as it appears in the JSON field is_force.
         */
        @SerializedName("is_force")
        public int mIsForce;
    }
}
