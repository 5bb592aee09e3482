package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.ahrvseuniddrxgukwbgyi;
import com.didichuxing.foundation.net.rpc.http.ahrvseuniddrykeftgpyc.ahrvseuniddrgvmqo;
import com.didichuxing.foundation.rpc.ahrvseuniddrhxfdlseo;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.ahrvseuniddrjuvnfbz;
import com.didichuxing.foundation.rpc.annotation.ahrvseuniddrldnry;
import com.didichuxing.foundation.rpc.annotation.ahrvseuniddrncluhau;
import com.didichuxing.foundation.rpc.annotation.ahrvseuniddrnfpbjuzqa;
import com.didichuxing.foundation.rpc.annotation.ahrvseuniddrqkoxdt;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Each method sends its params to its own relative path, joined to whichever base address the
 * VerifyApiImpl instance was built with. /channel/bind, /v2/channel/list and both identity paths
 * are reached through the pay instance. /webapp/platform/oauth2/code2UnionId is reached through
 * the common instance. Every callback parameter is marked ThreadType.MAIN. listChannels gets one
 * flat map: the common params plus token, unifiedProductId and appSource. The other pay calls get
 * string fields with the common params nested as a single map under publicParam, so the two
 * layouts must not be mixed. listChannels alone carries a different converter class and an extra
 * annotation on its map.
 */
@ahrvseuniddrjuvnfbz(ahrvseuniddrykeftgpyc = 30 * 1000L)
public interface VerifyRpc extends ahrvseuniddrhxfdlseo {

    /**
     * 绑定某个渠道
     */
    @ahrvseuniddrqkoxdt(ahrvseuniddrykeftgpyc = "/channel/bind")
    @ahrvseuniddrnfpbjuzqa(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.net.rpc.http.ahrvseuniddrhfhxg.class)
    @ahrvseuniddrgvmqo
    @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrfkwxj(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.gson.ahrvseuniddrykeftgpyc_2.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.ahrvseuniddrykeftgpyc_2(ahrvseuniddrykeftgpyc = "") Map<String, Object> params,
                       @ahrvseuniddrncluhau(ahrvseuniddrykeftgpyc = ThreadType.MAIN) ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<BindUrlBean> callback);


    /**
     * 获取支付渠道列表
     */
    @ahrvseuniddrqkoxdt(ahrvseuniddrykeftgpyc = "/v2/channel/list")
    @ahrvseuniddrnfpbjuzqa(ahrvseuniddrykeftgpyc = ahrvseuniddrxgukwbgyi.class)
    @ahrvseuniddrgvmqo
    @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrfkwxj(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.gson.ahrvseuniddrykeftgpyc_2.class)
    Object listChannels(@ahrvseuniddrldnry(ahrvseuniddrykeftgpyc = "") @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrykeftgpyc_2(ahrvseuniddrykeftgpyc = "") Map<String, Object> params,
                        @ahrvseuniddrncluhau(ahrvseuniddrykeftgpyc = ThreadType.MAIN) ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<VerifyBean> callback);


    /**
     * 触发渠道鉴权
     */
    @ahrvseuniddrqkoxdt(ahrvseuniddrykeftgpyc = "/channel/identity/verify")
    @ahrvseuniddrnfpbjuzqa(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.net.rpc.http.ahrvseuniddrhfhxg.class)
    @ahrvseuniddrgvmqo
    @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrfkwxj(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.gson.ahrvseuniddrykeftgpyc_2.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.ahrvseuniddrykeftgpyc_2(ahrvseuniddrykeftgpyc = "") Map<String, Object> params,
                          @ahrvseuniddrncluhau(ahrvseuniddrykeftgpyc = ThreadType.MAIN) ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<IdentityBean> callback);

    /**
     * 触发渠道鉴权
     */
    @ahrvseuniddrqkoxdt(ahrvseuniddrykeftgpyc = "/v2/channel/identity/verify")
    @ahrvseuniddrnfpbjuzqa(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.net.rpc.http.ahrvseuniddrhfhxg.class)
    @ahrvseuniddrgvmqo
    @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrfkwxj(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.gson.ahrvseuniddrykeftgpyc_2.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.ahrvseuniddrykeftgpyc_2(ahrvseuniddrykeftgpyc = "") Map<String, Object> params,
                            @ahrvseuniddrncluhau(ahrvseuniddrykeftgpyc = ThreadType.MAIN) ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<IdentityBean> callback);

    /**
     *用code换取unionId
     */
    @ahrvseuniddrqkoxdt(ahrvseuniddrykeftgpyc = "/webapp/platform/oauth2/code2UnionId")
    @ahrvseuniddrnfpbjuzqa(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.net.rpc.http.ahrvseuniddrhfhxg.class)
    @ahrvseuniddrgvmqo
    @com.didichuxing.foundation.rpc.annotation.ahrvseuniddrfkwxj(ahrvseuniddrykeftgpyc = com.didichuxing.foundation.gson.ahrvseuniddrykeftgpyc_2.class)
    Object code2UnionId(@com.didichuxing.foundation.rpc.annotation.ahrvseuniddrykeftgpyc_2(ahrvseuniddrykeftgpyc = "") Map<String, Object> params,
                        @ahrvseuniddrncluhau(ahrvseuniddrykeftgpyc = ThreadType.MAIN) ahrvseuniddrhxfdlseo.ahrvseuniddrykeftgpyc_2<UnionIdBean> callback);


}
