/*
 * A service-area board: it passes a fixed background colour to the base view and labels its text
 * with 服务区.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;

/** The board of a service area. */
public class HighSpeedServiceView extends BaseHighSpeedView {

    public HighSpeedServiceView(Context context) {
        super(context, 0xFF2E7D32);
    }

    @Override
    protected String getLabel() {
        return "服务区";
    }
}
