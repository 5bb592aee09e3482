/*
 * Declares the remote endpoints used by VerifyApiImpl as annotated methods, which
 * RpcServiceFactory turns into proxies bound to a base URL. Each method POSTs a parameter map to
 * its path, parses the reply with Gson into the callback's bean type, and delivers the result on
 * the main thread. listChannels is the only method that serializes with Gson and marks its map as
 * a body parameter. The other four are form-encoded. verifyIdentity and verifyIdentityV2 differ
 * only in path: the first carries caller-supplied credentials, and the second is used for the
 * stored-token call.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpMethod.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Parameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * The timeout is set once on the interface as 30 * 1000L = 30000, not per method, so every
 * endpoint declared here shares it.
 */
@Timeout(30 * 1000L)
public interface VerifyRpc extends RpcService {

    /**
     * 绑定某个渠道
     */
    @Path("/channel/bind")
    @Serialization(FormSerializer.class)
    @Post
    @Deserialization(GsonDeserializer.class)
    Object bindChannel(@Parameter("") Map<String, Object> params,
                       @TargetThread(ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);


    /**
     * 获取支付渠道列表
     */
    @Path("/v2/channel/list")
    @Serialization(GsonSerializer.class)
    @Post
    @Deserialization(GsonDeserializer.class)
    Object listChannels(@BodyParameter("") @Parameter("") Map<String, Object> params,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);


    /**
     * 触发渠道鉴权
     */
    @Path("/channel/identity/verify")
    @Serialization(FormSerializer.class)
    @Post
    @Deserialization(GsonDeserializer.class)
    Object verifyIdentity(@Parameter("") Map<String, Object> params,
                          @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * 触发渠道鉴权
     */
    @Path("/v2/channel/identity/verify")
    @Serialization(FormSerializer.class)
    @Post
    @Deserialization(GsonDeserializer.class)
    Object verifyIdentityV2(@Parameter("") Map<String, Object> params,
                            @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     *用code换取unionId
     */
    @Path("/webapp/platform/oauth2/code2UnionId")
    @Serialization(FormSerializer.class)
    @Post
    @Deserialization(GsonDeserializer.class)
    Object code2UnionId(@Parameter("") Map<String, Object> params,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);


}
