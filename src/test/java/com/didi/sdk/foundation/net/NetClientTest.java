/*
 * Checks NetClient's failure path when nothing answers. With the server stopped before the call,
 * execute must deliver ERRNO_NETWORK to onFailure, on the main looper's thread. setUp starts an
 * ApiServer and points the host property at it; tearDown stops it and clears the property.
 * Recorder keeps the single answer together with the thread it arrived on.
 */
package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.ApiHostConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    private ApiServer server;

    /** Records the one answer, and the thread it came on. */
    static class Recorder<T> implements NetCallback<T> {
        T response;
        Integer errno;
        String errmsg;
        /**
         * thread also serves as the done flag: await stops once either callback has set it.
         */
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

        /**
         * Waits up to 500 rounds of 10 ms, idling the main looper each round so a callback posted
         * there runs. It returns silently on timeout and leaves the assertions to fail.
         */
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
        System.setProperty(ApiHostConfig.HOST_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiHostConfig.HOST_PROPERTY);
    }

    @Test
    public void serverDownIsANetworkFailureOnMainThread() throws Exception {
        // The server is stopped here while the host property still names its URL, so the request
        // has nothing to connect to.
        server.stop();
        Recorder<BaseNetResponse> down = new Recorder<BaseNetResponse>() { };
        NetClient.get().execute(new NetRequest.Builder().operation("netclient/echo").build(), down);
        down.await();
        assertSame(Looper.getMainLooper().getThread(), down.thread);
        assertEquals(Integer.valueOf(NetClient.ERRNO_NETWORK), down.errno);
    }
}
