/*
 * A callback-style API: each method returns nothing and hands its typed bean or an IOException to
 * an RpcService.Callback.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Pay channel verification: list and bind channels, verify the identity held for a channel, and
 * exchange a WeChat code for a unionId.
 */
public interface VerifyApi {

    void verifyPaymentDefault(RpcService.Callback<VerifyBean> callback);

    /**
     * Gives the same VerifyBean answer as verifyPaymentDefault, but takes the caller's app source,
     * token, product id and verification inputs.
     */
    void verifyPayment(String appSource, String token, int unifiedProductId, boolean needVerify,
                       int qualificationStatus, RpcService.Callback<VerifyBean> callback);

    void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> callback);

    void verifyIdentity(int channelId, String token, int unifiedProductId, int opType, String credentials,
                        RpcService.Callback<IdentityBean> callback);

    /**
     * Unlike verifyIdentity, it takes no token, opType or credentials, only the channel and
     * product ids.
     */
    void verifyIdentityStored(int channelId, int unifiedProductId,
                              RpcService.Callback<IdentityBean> callback);

    void exchangeUnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback);
}
