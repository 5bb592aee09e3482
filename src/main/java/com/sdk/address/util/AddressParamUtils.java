/*
 * Builds the common request parameters and validates an AddressParam before address operations.
 * Each check* method tests conditions in a fixed order and throws AddressException naming the
 * first failed field, so only one problem is reported per call. channelId is read once, when the
 * class is initialized.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LocaleManager;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

public class AddressParamUtils {

    /**
     * Resolved at class initialization and reused for every request.
     */
    private static String channelId = SystemUtil.getChannelId();

    /**
     * Mutates and returns the caller's map when one is given, and otherwise returns a new one.
     * Existing values under these keys are overwritten. appversion and model are added only when
     * context is non-null, and time is the current epoch milliseconds.
     */
    public static HashMap<String, Object> buildCommonParams(final Context context, HashMap<String, Object> params) {
        HashMap<String, Object> rsts = params == null ? new HashMap<String, Object>() : params;
        if (context != null) {
            rsts.put("appversion", SafeCollector.getAppVersion(context.getApplicationContext()));
            rsts.put("model", SafeCollector.getModel(context.getApplicationContext()));
        }
        rsts.put("channel", channelId);
        rsts.put("datatype", 1);
        rsts.put("time", System.currentTimeMillis());
        rsts.put("lang", LocaleManager.getInstance().getLanguage());
        return rsts;
    }

    /**
     * Keeps only characters from 32 to 126, dropping control characters, DEL and all non-ASCII
     * text. For example, "a\tb中" becomes "ab". A null input throws NullPointerException.
     */
    private static String stripControlChars(String s) {
        char[] buffer = new char[s.length()];
        char[] origin = s.toCharArray();

        int newLength = 0;
        for (int i = 0; i < origin.length; i++) {
            if (origin[i] > 31 && origin[i] < 127) {
                buffer[newLength++] = origin[i];
            }
        }
        return new String(buffer, 0, newLength);
    }

    public static void ensureParam(AddressParam param) {
    }

    public static void checkBasicParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    public static void checkParamNotNull(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * TextUtils.isEmpty treats empty strings like null, so "" fails the same checks.
     */
    public static void checkMapParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * param.getUserInfoCallback is dereferenced without a null check, so a missing callback
     * surfaces as NullPointerException rather than AddressException.
     */
    public static void checkTokenParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    public static void checkPoiParam(AddressParam param, RpcPoi address) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        // 仅允许家(3)或公司(4)地址类型
        if (param.addressType != AddressParam.ADDRESS_TYPE_HOME && param.addressType != AddressParam.ADDRESS_TYPE_COMPANY) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }
        // address is checked last, so a null address combined with a bad token or type reports the
        // earlier failure.
        if (address == null) {
            throw new AddressException("Address is null");
        }
    }

    /**
     * Unlike checkTokenParam, this does not require mapType.
     */
    public static void checkNameParam(AddressParam param, String addressName) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }
}
