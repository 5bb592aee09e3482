/*
 * Static entry points for the sign flow: each method passes the caller's context and KFSignParms
 * straight to the start method of either the sign list activity or the half-layer activity,
 * keeping no state of its own.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.view.activity.SignHalfLayerActivity;
import com.didi.payment.sign.view.activity.SignListActivity;

/**
 * 跳转入口
 *
 */
public class SignNavigator {

    /**
     * 签约列表
     */
    public static void openSignList(Context context, KFSignParms params) {
        SignListActivity.start(context, params);
    }

    /**
     * 半浮层
     */
    public static void openHalfLayer(Context context, KFSignParms params) {
        SignHalfLayerActivity.start(context, params);
    }
}
