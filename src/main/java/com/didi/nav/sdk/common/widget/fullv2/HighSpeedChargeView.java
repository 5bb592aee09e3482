/*
 * A charging-station board: it passes a fixed background colour to the base view and labels its
 * text with 充电站.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;

/** The board of a charging station. */
public class HighSpeedChargeView extends BaseHighSpeedView {

    public HighSpeedChargeView(Context context) {
        super(context, 0xFF1565C0);
    }

    @Override
    protected String getLabel() {
        return "充电站";
    }
}
