/*
 * Reuses the whole sign list flow and its launcher but reports the half-layer page type, so the
 * pay SDK opens its half-layer sign page instead of the full list.
 */
package com.didi.payment.sign.view.activity;

import android.content.Context;

import com.didi.payment.sign.constant.KFSignParms;
import com.fin.pay.pay.model.pay.PageType;

/**
 * The sign page as a half layer over the caller.
 */
public class SignHalfLayerActivity extends SignListActivity {

    public static void start(Context context, KFSignParms params) {
        // Passes its own class, so the intent starts this activity rather than SignListActivity.
        start(context, SignHalfLayerActivity.class, params);
    }

    @Override
    protected PageType pageType() {
        return PageType.SIGN_HALF_LAYER;
    }
}
