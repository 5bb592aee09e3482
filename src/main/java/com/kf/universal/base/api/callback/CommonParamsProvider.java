package com.kf.universal.base.api.callback;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplies a token and a parameter map, both computed from an Android Context.
 */
public interface CommonParamsProvider {

    String getToken(Context context);

    HashMap<String, Object> getParams(Context context);
}
