/*
 * Base hooks a business plugs into the hybrid container. Subclasses override the defaults:
 * ahrvseuniddrxgukwbgyi returns null, and no url is ever taken over.
 */
package com.didi.onehybrid;

import android.content.Context;

/**
 * A business's hooks into the hybrid WebView container: by default it adds nothing and handles no
 * url itself.
 */
public class BusinessAgent {
    /**
     * Kept from construction; shouldOverrideUrlLoading receives its own context argument instead.
     */
    protected final Context context;

    public BusinessAgent(Context context) {
        this.context = context;
    }

    public String ahrvseuniddrxgukwbgyi() {
        return null;
    }

    /**
     * Whether the business handles url itself.
     */
    public boolean shouldOverrideUrlLoading(Context context, String url) {
        return false;
    }
}
