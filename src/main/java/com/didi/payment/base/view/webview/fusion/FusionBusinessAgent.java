/*
 * Android hybrid-page BusinessAgent subclass whose URL hook claims every url as handled, for any
 * context, and whose other override always returns null.
 */
package com.didi.payment.base.view.webview.fusion;

import android.content.Context;

import com.didi.onehybrid.BusinessAgent;

public class FusionBusinessAgent extends BusinessAgent {

    public FusionBusinessAgent(Context context) {
        super(context);
    }

    @Override
    public String ahrvseuniddrxgukwbgyi() {
        return null;
    }

    /**
     * 所有url都视为已处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(Context context, String url) {
        return true;
    }

}
