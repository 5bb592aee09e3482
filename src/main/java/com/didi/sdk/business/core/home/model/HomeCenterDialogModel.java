/*
 * Gson fills these public fields from title, content and button_text, and a key missing from the
 * JSON leaves its field null.
 */
package com.didi.sdk.business.core.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * The dialog shown in the centre of the home page.
 */
public class HomeCenterDialogModel {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("button_text")
    public String buttonText;
}
