package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.ahrvseuniddrhxfdlseo;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Pay channel verification: list and bind channels, verify the identity held for a channel, and
 * exchange a WeChat code for a unionId.
 */
public interface VerifyApi {

    void verifyPaymentDefault(ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<VerifyBean> callback);

    void verifyPayment(String appSource, String token, int unifiedProductId, boolean needVerify,
                       int qualificationStatus, ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<VerifyBean> callback);

    void bindChannel(int channelId, String token, ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<BindUrlBean> callback);

    void verifyIdentity(int channelId, String token, int unifiedProductId, int opType, String credentials,
                        ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<IdentityBean> callback);

    void verifyIdentityStored(int channelId, int unifiedProductId,
                              ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<IdentityBean> callback);

    void exchangeUnionId(String appId, String code, ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<UnionIdBean> callback);
}
