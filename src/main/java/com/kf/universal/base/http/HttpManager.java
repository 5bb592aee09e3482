/*
 * Builds request parameter maps for RPC calls to one host and creates RPC service instances for
 * that host. Each map starts from a base set of device, app and pay-session fields. Caller fields
 * may be merged in, and RequestHelper then pairs the result with a body object. SystemUtil is
 * initialised in the constructor, before buildBaseParams uses its getters.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.device.DeviceIdHelper;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.safecollector.SafeCollector;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.CommonUtils;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求及其参数管理
 */
public class HttpManager {
    private static final String TAG = "HttpManager";
    private Context context;
    private RequestHelper requestHelper;

    private UniversalPayParams payParams;
    private String host;

    public HttpManager(Context context,UniversalPayParams payParams,String hostName) {
        SystemUtil.init(context);
        this.context = context;
        requestHelper = new RequestHelper();
        this.payParams = payParams;
        this.host = hostName;
    }

    public <T extends RpcService> T createService(Class<T> serviceCls) {
        // A new factory is made on each call, and the host is the one fixed at construction.
        return new RpcServiceFactory(context).newRpcService(serviceCls, host);
    }

    /**
     * 生成请求参数
     */
    public Map<String, Object> buildParams(Object bodyParams) {
        return requestHelper.createParams(buildBaseParams(), bodyParams);
    }

    /**
     * 生成请求参数
     *
     * @param params     自定义参数
     */
    public Map<String, Object> buildParams(Map<String, String> params, Object bodyParams) {
        Map<String, String> signParams = buildBaseParams();
        // Caller params are put after the base ones, so on a shared key the caller's value wins.
        // For example, passing "lang" replaces "zh-CN".
        if (!CollectionUtil.isEmpty(params)) {
            signParams.putAll(params);
        }
        return requestHelper.createParams(signParams, bodyParams);
    }

    protected Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());

        // Without payParams, the oid, product_id and access_key_id keys are absent. bid and
        // accessKeyId become strings by concatenation with "".
        if(payParams != null){
            params.put("oid", payParams.oid);
            params.put("product_id", payParams.bid + "");
            params.put("access_key_id", payParams.accessKeyId+"");
            // This token is replaced by the stored "token" value a few steps later, unless an
            // earlier step in the try block throws.
            params.put("token",payParams.outToken);
        }

        // An exception stops the remaining puts in this block but keeps the ones already made, so
        // a partial map is still returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", DeviceIdHelper.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", CommonUtils.getParam(context, "uuid"));
            params.put("token", CommonUtils.getParam(context, "token"));

            params.put("app_uni_id", SafeCollector.getAppUniId(context));
            // Extra params are put last, so they override any earlier key with the same name,
            // token included. Entries with a null key or value are skipped, and the rest are
            // stored through toString, for example Integer 3 becomes "3".
            for (Map.Entry<String, Object> item : CommonUtils.getExtraParams
                    (context).entrySet()) {
                if (item.getKey() != null && item.getValue() != null) {
                    params.put(item.getKey(), item.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }
}
