package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.ApiHostConfig;
import com.didi.sdk.business.api.LocationManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    private ApiServer server;

    /** The answer shape of the test's echo route: the params the server received. */
    public static class EchoResponse extends BaseNetResponse {
        public Map<String, String> data;
    }

    /** Records the one answer, and the thread it came on. */
    static class Recorder<T> implements NetCallback<T> {
        T response;
        Integer errno;
        String errmsg;
        Thread thread;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            thread = Thread.currentThread();
        }

        @Override
        public void onFailure(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
            thread = Thread.currentThread();
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 500 && thread == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        server.route("/netclient/echo", exchange -> {
            Map<String, String> params = ApiServer.params(exchange);
            params.put("method", exchange.getRequestMethod());
            ApiServer.reply(exchange, 200, ApiServer.ok(params));
        });
        server.route("/netclient/refuse", exchange ->
                ApiServer.reply(exchange, 200, ApiServer.error(1001, "order taken")));
        System.setProperty(ApiHostConfig.HOST_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiHostConfig.HOST_PROPERTY);
    }

    @Test
    public void requestReachesServerAndAnswerIsParsedOnMainThread() throws Exception {
        LocationManager.get().updateLocation(39.9, 116.4, 1);
        Recorder<EchoResponse> get = new Recorder<EchoResponse>() { };
        NetClient.get().execute(new NetRequest.Builder()
                .apiName("netclient/echo")
                .host(ApiHostConfig.get().getBizHost())
                .addParam("city_id", LocationManager.get().getCityId())
                .build(), get);
        get.await();
        assertSame(Looper.getMainLooper().getThread(), get.thread);
        assertEquals("1", get.response.data.get("city_id"));
        assertEquals("GET", get.response.data.get("method"));

        // The POST form, with a null param left out, on the default host.
        Recorder<EchoResponse> post = new Recorder<EchoResponse>() { };
        NetClient.getInstance().execute(new NetRequest.Builder()
                .setBaseUrl(ApiHostConfig.getInstance().getBaseUrl())
                .setPath("netclient/echo")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", null)
                .addParam("lat", LocationManager.getInstance().getLat())
                .build(), post);
        post.await();
        assertEquals("POST", post.response.data.get("method"));
        assertEquals("39.9", post.response.data.get("lat"));
        assertEquals(false, post.response.data.containsKey("oid"));
    }

    @Test
    public void errnoAndNetworkErrorsAreFailures() throws Exception {
        Recorder<BaseNetResponse> refused = new Recorder<BaseNetResponse>() { };
        NetClient.instance.execute(new NetRequest.Builder()
                .operation("netclient/refuse")
                .params(ApiHostConfig.instance.getSfcParams())
                .param("oid", "o1")
                .build(), refused);
        refused.await();
        assertNull(refused.response);
        assertEquals(Integer.valueOf(1001), refused.errno);
        assertEquals("order taken", refused.errmsg);

        server.stop();
        Recorder<BaseNetResponse> down = new Recorder<BaseNetResponse>() { };
        NetClient.get().execute(new NetRequest.Builder().operation("netclient/echo").build(), down);
        down.await();
        assertSame(Looper.getMainLooper().getThread(), down.thread);
        assertEquals(Integer.valueOf(NetClient.ERRNO_NETWORK), down.errno);
    }
}
