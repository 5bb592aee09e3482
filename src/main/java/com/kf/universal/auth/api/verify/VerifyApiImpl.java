/*
 * Builds request parameter maps for listing payment channels, binding a channel, verifying
 * identity and exchanging a code for a union id, then hands each map to a VerifyRpc proxy with the
 * caller's callback. The constructor makes two proxies from the same interface, each bound to its
 * own base URL. payRpc serves the four pay calls, and commonRpc serves only exchangeUnionId. The
 * common parameters from CommonUtils.getCommonParams form the top level of the verifyPayment
 * request, while the other pay calls nest them under publicParam.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.CommonUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    /**
     * app source 类型
     */
    public static final String APP_SOURCE = "appSource";
    /**
     * channel id
     */
    public static final String CHANNEL_ID = "channel_id";

    public static final String UNIFIED_PRODUCT_ID = "unifiedProductId";
    /**
     * 公共参数
     */
    public static final String PUBLIC_PARAM = "publicParam";
    /**
     * 渠道列表
     */
    public static final String BUSINESS_CHANNEL_LIST = "businessChannelList";
    public static final String TOKEN = "token";
    public static final String OP_TYPE = "op_type";
    /**
     * 鉴权方式的 key
     */
    public static final String AUTH_CODE = "auth_code";
    public static final String PRICE = "price";
    /**
     * 鉴权方式的 key
     */
    public static final String OPEN_KEY = "open_key";
    /**
     * 鉴权方式的 key
     */
    public static final String OPEN_ID = "open_id";

    /**
     * Proxy bound to the pay base URL, used by verifyPayment, bindChannel, verifyIdentity and
     * verifyIdentityStored.
     */
    private VerifyRpc payRpc;
    private Context context;
    /**
     * Proxy bound to the common service base URL, used only by exchangeUnionId.
     */
    private VerifyRpc commonRpc;

    public VerifyApiImpl(Context context) {
        this.context = context;
        // The pay base URL is assembled from two pieces, and each proxy is tied to the base URL
        // given when it is created.
        String pre = "https://pay.";
        String payDomain = pre + "service.example/web_wallet/passenger/pay";
        payRpc = new RpcServiceFactory(context).newRpcService(VerifyRpc.class, payDomain);
        String commonDomain = "https://common.service.example";
        commonRpc = new RpcServiceFactory(context).newRpcService(VerifyRpc.class, commonDomain);
    }

    /**
     * verifyPayment writes its own keys straight into the returned map, while the other pay calls
     * store it whole as one value under PUBLIC_PARAM.
     */
    private HashMap<String, Object> buildPublicParams() {
        return CommonUtils.getCommonParams(context);
    }

    @Override
    public void verifyPaymentDefault(RpcService.Callback<VerifyBean> callback) {
        // Sends null appSource and token and product id 0, so the map carries unifiedProductId "0"
        // and null values for token and appSource.
        verifyPayment(null, null, 0, false, 0, callback);
    }

    @Override
    public void verifyPayment(String appSource, String token, int unifiedProductId, boolean needVerify,
                              int qualificationStatus, RpcService.Callback<VerifyBean> callback) {
        // Call-specific keys are added beside the common parameters rather than nested, and
        // listChannels sends the result with the Gson serializer instead of the form one.
        HashMap<String, Object> params = buildPublicParams();
        params.put(TOKEN, token);
        // Numeric ids go out as strings, e.g. 0 becomes "0".
        params.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        params.put(APP_SOURCE, appSource);
        payRpc.listChannels(params, callback);
    }

    @Override
    public void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        params.put(CHANNEL_ID, String.valueOf(channelId));
        // The common parameters travel as a single nested map under publicParam.
        params.put(PUBLIC_PARAM, buildPublicParams());
        payRpc.bindChannel(params, callback);
    }

    /**
     * Operation types for verifyIdentity: each one picks the parameter name that carries the
     * credentials value.
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    @Override
    public void verifyIdentity(int channelId, String token, int unifiedProductId, int opType, String credentials, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        params.put(CHANNEL_ID, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        String credentialsKey = "";

        // Maps 1 to open_id, 2 to auth_code and 3 to open_key; any other value leaves the key
        // empty.
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                credentialsKey = OPEN_ID;
                break;
            case OP_TYPE_AUTH_CODE:
                credentialsKey = AUTH_CODE;
                break;
            case OP_TYPE_OPEN_KEY:
                credentialsKey = OPEN_KEY;
                break;
            default:
                break;
        }
        // With an unknown opType neither op_type nor the credentials is added, so the request
        // still goes out without them. For example, opType 2 with "abc" adds op_type="2" and
        // auth_code="abc".
        if (!TextUtils.isEmpty(credentialsKey)) {
            params.put(OP_TYPE, String.valueOf(opType));
            params.put(credentialsKey, credentials);
        }

        params.put(PUBLIC_PARAM, buildPublicParams());
        payRpc.verifyIdentity(params, callback);
    }

    @Override
    public void verifyIdentityStored(int channelId, int unifiedProductId, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Takes the token from CommonUtils.getString under the key "token" instead of from the
        // caller, sends no credential fields, and uses the v2 identity endpoint.
        params.put(TOKEN, CommonUtils.getString(context, TOKEN));
        params.put(CHANNEL_ID, String.valueOf(channelId));
        params.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        params.put(PUBLIC_PARAM, buildPublicParams());
        payRpc.verifyIdentityV2(params, callback);
    }

    public static final String CODE = "code";
    public static final String SOURCE = "source";
    public static final String CALLER = "caller";
    public static final String APP_ID = "app_id";
    public static final String PARAMS = "params";

    @Override
    public void exchangeUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE, code);
        // Source and caller are fixed literals, so only the app id and the code vary per call.
        params.put(SOURCE, "weixin_mini");
        params.put(CALLER, "pay_verify");
        params.put(APP_ID, appId);
        commonRpc.code2UnionId(params, callback);
    }

}
