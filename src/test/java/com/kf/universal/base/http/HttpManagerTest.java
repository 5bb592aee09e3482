/*
 * Checks how HttpManager merges request parameters from several sources, and that a service it
 * creates reaches the host it was built with. The host token and common params come from a
 * CommonParamsProvider, and extra params come from a second provider on ModuleApi. Order data
 * comes from UniversalPayParams, and the last two maps come from the buildParams call itself. The
 * merged map is then sent to the ApiServer's channel list.
 */
package com.kf.universal.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kf.universal.auth.api.verify.VerifyRpc;
import com.kf.universal.auth.api.verify.VerifyRpcFailureTest.Result;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.api.ModuleApi;
import com.kf.universal.base.api.callback.CommonParamsProvider;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    @After
    public void tearDown() {
        // Both providers live on the ModuleApi singleton and would otherwise carry over into later
        // tests.
        ModuleApi.getInstance().registerCommonParams(null);
        ModuleApi.getInstance().registerExtraParams(null);
    }

    @Test
    public void paramsJoinBaseOrderHostAndBodyValuesAndServiceReachesHost() throws Exception {
        ModuleApi.getInstance().registerCommonParams(new CommonParamsProvider() {
            @Override
            public String getToken(Context context) {
                return "host-token";
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("uuid", "uuid-1");
                return params;
            }
        });
        ModuleApi.getInstance().registerExtraParams(() -> {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("lang", "en-US");
            return extra;
        });
        UniversalPayParams payParams = new UniversalPayParams();
        payParams.oid = "order-9";
        payParams.bid = 260;
        payParams.outToken = "order-token";
        ApiServer server = ApiServer.start(0);
        try {
            HttpManager manager = new HttpManager(RuntimeEnvironment.getApplication(), payParams,
                    server.baseUrl() + "/web_wallet/passenger/pay");
            Map<String, String> custom = new HashMap<>();
            custom.put("channel", "custom");
            Map<String, Object> body = new HashMap<>();
            body.put("token", "body-token");
            // body's token is expected to override the host token, which only shows up in the
            // single-argument call further down.
            Map<String, Object> params = manager.buildParams(custom, body);

            assertEquals("order-9", params.get("oid"));
            // bid is an int but comes back as the string "260", so order values are converted to
            // strings.
            assertEquals("260", params.get("product_id"));
            assertEquals("uuid-1", params.get("uuid"));
            assertEquals("en-US", params.get("lang"));
            assertEquals("custom", params.get("channel"));
            assertEquals("body-token", params.get("token"));
            assertEquals("host-token", manager.buildParams(null).get("token"));

            Result<VerifyBean> list = new Result<>();
            // createService binds VerifyRpc to the host in the URL given to HttpManager. errno 0
            // and a non-empty channel list show that the request reached the ApiServer.
            manager.createService(VerifyRpc.class).listChannels(params, list);
            assertEquals(0, list.await().value.errno);
            assertTrue(list.value.businessChannelList.size() > 0);
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop();
        }
    }
}
