/*
 * Exercises VerifyApiImpl against a local ApiServer. The server address goes through a system
 * property, and the token comes from a CommonParamsProvider registered on ModuleApi. Each call
 * reports through the Result callback from VerifyRpcFailureTest, whose await pumps the main looper
 * until an answer arrives. One test walks a channel from unbound, to bound, to identity-verified.
 * The other checks that an authorization code can be exchanged only once.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.VerifyRpcFailureTest.Result;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.api.ModuleApi;
import com.kf.universal.base.api.callback.CommonParamsProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubserver.ApiServer;

/**
 * VerifyApiImpl's jobs against the API server stand-in, with the token the host registered
 * through ModuleApi.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyApiTest {
    private ApiServer server;
    private VerifyApiImpl api;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // baseUrl is read back from the running server, so the port chosen at start need not be
        // known here.
        System.setProperty(RpcServiceFactory.HOST_PROPERTY, server.baseUrl());
        ModuleApi.getInstance().registerCommonParams(new CommonParamsProvider() {
            @Override
            public String getToken(Context context) {
                return "driver-token";
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                // Null extra params: this provider supplies only the token.
                return null;
            }
        });
        api = new VerifyApiImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(RpcServiceFactory.HOST_PROPERTY);
        // ModuleApi is a singleton, so unregistering the provider and clearing the host property
        // keep this setup from leaking into later tests.
        ModuleApi.getInstance().registerCommonParams(null);
        server.stop();
    }

    @Test
    public void boundChannelShowsInListAndItsIdentityVerifies() throws Exception {
        Result<IdentityBean> unbound = new Result<>();
        api.verifyIdentity(134, "driver-token", 7, VerifyApiImpl.OP_TYPE_OPEN_ID, "open-1", unbound);
        // Before any binding, verifying channel 134 is expected to fail with errno 1002.
        assertEquals(1002, unbound.await().value.errno);

        Result<BindUrlBean> bind = new Result<>();
        api.bindChannel(133, "driver-token", bind);
        assertTrue(bind.await().value.bound);

        Result<VerifyBean> list = new Result<>();
        // The list is expected to put the newly bound channel 133 first and marked bound, with the
        // next channel still unbound.
        api.verifyPayment("driverApp", "driver-token", 7, true, 0, list);
        VerifyBean channels = list.await().value;
        assertEquals(133, channels.businessChannelList.get(0).channelId);
        assertTrue(channels.businessChannelList.get(0).bound);
        assertFalse(channels.businessChannelList.get(1).bound);

        Result<IdentityBean> stored = new Result<>();
        api.verifyIdentityStored(133, 7, stored);
        // Before the auth-code verification the stored state reads unverified. Afterwards
        // verifyIdentityStored reports verified, so the result is kept between calls.
        assertFalse(stored.await().value.verified);

        Result<IdentityBean> verify = new Result<>();
        api.verifyIdentity(133, "driver-token", 7, VerifyApiImpl.OP_TYPE_AUTH_CODE, "auth-1", verify);
        assertTrue(verify.await().value.verified);

        Result<IdentityBean> storedAgain = new Result<>();
        api.verifyIdentityStored(133, 7, storedAgain);
        assertTrue(storedAgain.await().value.verified);
    }

    @Test
    public void codeGivesUnionIdOnce() throws Exception {
        Result<UnionIdBean> first = new Result<>();
        api.exchangeUnionId("wx-app", "code-1", first);
        assertEquals(0, first.await().value.errno);
        assertNotNull(first.value.unionId);

        Result<UnionIdBean> again = new Result<>();
        api.exchangeUnionId("wx-app", "code-1", again);
        // Reusing code-1 is expected to be refused with errno 1003, so a code is single-use.
        assertEquals(1003, again.await().value.errno);
    }
}
