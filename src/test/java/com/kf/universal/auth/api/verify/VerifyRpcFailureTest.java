/*
 * Runs VerifyApiImpl against a bare JDK HttpServer that answers badly in two ways. It checks that
 * each callback records an IOException and was called on the main looper. It also defines Result,
 * a callback that records the value or the error and the thread it ran on. The other RPC tests
 * reuse Result with their own server.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The RPC failure path: an HTTP error and an answer that is not JSON reach the callback's
 * onFailure on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyRpcFailureTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Paths ending in /v2/channel/list get a 500 with a plain-text body. Every other path gets
        // a 200 with a JSON object that is cut off, so parsing it has to fail.
        server.createContext("/", exchange -> {
            boolean list = exchange.getRequestURI().getPath().endsWith("/v2/channel/list");
            byte[] body = (list ? "server error" : "{\"errno\": 0, \"channel_id\": ").getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not the string's length.
            exchange.sendResponseHeaders(list ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Binding to port 0 lets the system choose a port, and the real one is read back from
        // getAddress for the host property.
        System.setProperty(RpcServiceFactory.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(RpcServiceFactory.HOST_PROPERTY);
        server.stop(0);
    }

    public static class Result<T> implements RpcService.Callback<T> {
        /**
         * These fields are set by the callback and read by the thread polling in await, so they
         * are volatile.
         */
        public volatile T value;
        volatile IOException error;
        volatile boolean onMain;
        volatile boolean done;

        @Override
        public void onSuccess(T result) {
            value = result;
            finish();
        }

        @Override
        public void onFailure(IOException e) {
            error = e;
            finish();
        }

        private void finish() {
            // onMain is written before done, so once await sees done, the thread flag is already
            // visible.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        /**
         * Polls up to 500 times, about five seconds in all. Each round idles the main looper so
         * that callbacks posted there run, then sleeps 10 ms. If no answer has come by then, the
         * test fails with "no answer".
         */
        public Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Test
    public void httpErrorAndBadJsonFailOnMainThread() throws Exception {
        VerifyApiImpl api = new VerifyApiImpl(RuntimeEnvironment.getApplication());
        Result<VerifyBean> list = new Result<>();
        api.verifyPaymentDefault(list);
        list.await();
        assertNull(list.value);
        // The error message doubles as the assertion message and must mention the 500 status.
        assertTrue(list.error.getMessage(), list.error.getMessage().contains("500"));
        assertTrue(list.onMain);

        Result<BindUrlBean> bind = new Result<>();
        // bindChannel calls a path other than the list, so it receives the cut-off JSON and fails
        // while parsing.
        api.bindChannel(133, "tk", bind);
        bind.await();
        assertNull(bind.value);
        assertNotNull(bind.error);
        assertTrue(bind.onMain);
    }
}
