/*
 * Unlike the live pay and OAuth services, this stub keeps channel bindings, verified identities
 * and used codes in process memory only, so a restart clears them all.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Pay channel verification (VerifyRpc): the pay channels a token has bound, the identities
 * verified for them, and WeChat codes exchanged for unionIds. Codes can be exchanged once.
 */
public class PayEndpoints implements Endpoints {
    static final String PAY = "/web_wallet/passenger/pay";
    static final int ERRNO_BAD_PARAM = 1001;
    static final int ERRNO_NOT_BOUND = 1002;
    static final int ERRNO_CODE_USED = 1003;

    private final Map<Integer, String> channels = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> bound = new HashMap<>();
    private final Map<String, Set<Integer>> verified = new HashMap<>();
    private final Map<String, String> unionIds = new HashMap<>();

    public PayEndpoints() {
        channels.put(133, "WeChat Pay");
        channels.put(134, "Alipay");
    }

    @Override
    public void register(ApiServer server) {
        server.route(PAY + "/channel/bind", this::bind);
        server.route(PAY + "/v2/channel/list", this::list);
        server.route(PAY + "/channel/identity/verify", exchange -> verify(exchange, false));
        server.route(PAY + "/v2/channel/identity/verify", exchange -> verify(exchange, true));
        server.route("/webapp/platform/oauth2/code2UnionId", this::code2UnionId);
    }

    private synchronized void bind(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        Integer channel = channel(params);
        String token = params.get("token");
        if (channel == null || isEmpty(token)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "token and a known channel_id are needed"));
            return;
        }
        bound.computeIfAbsent(token, t -> new HashSet<>()).add(channel);
        Map<String, Object> answer = ApiServer.error(0, "ok");
        answer.put("channel_id", channel);
        answer.put("bound", true);
        ApiServer.reply(exchange, 200, answer);
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        Set<Integer> tokenChannels = bound.getOrDefault(ApiServer.params(exchange).get("token"), new HashSet<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> channel : channels.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("channel_id", channel.getKey());
            item.put("name", channel.getValue());
            item.put("bound", tokenChannels.contains(channel.getKey()));
            list.add(item);
        }
        Map<String, Object> answer = ApiServer.error(0, "ok");
        answer.put("businessChannelList", list);
        ApiServer.reply(exchange, 200, answer);
    }

    /**
     * v1 verifies the credential sent for the op_type; v2 (stored) tells whether the identity was
     * verified before.
     */
    private synchronized void verify(HttpExchange exchange, boolean stored) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        Integer channel = channel(params);
        String token = params.get("token");
        if (channel == null || isEmpty(token)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "token and a known channel_id are needed"));
            return;
        }
        if (!bound.getOrDefault(token, new HashSet<>()).contains(channel)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_NOT_BOUND, "channel not bound"));
            return;
        }
        Set<Integer> tokenVerified = verified.computeIfAbsent(token, t -> new HashSet<>());
        if (!stored) {
            String credentialKey = credentialKey(params.get("op_type"));
            // Any non-empty value under the credential key for op_type 1, 2 or 3 counts as
            // verified here, because the stub checks the credential against no provider.
            if (credentialKey == null || isEmpty(params.get(credentialKey))) {
                ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "no credentials"));
                return;
            }
            tokenVerified.add(channel);
        }
        Map<String, Object> answer = ApiServer.error(0, "ok");
        answer.put("channel_id", channel);
        answer.put("verified", tokenVerified.contains(channel));
        ApiServer.reply(exchange, 200, answer);
    }

    private synchronized void code2UnionId(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        String code = params.get("code");
        if (isEmpty(code) || isEmpty(params.get("app_id"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "code and app_id are needed"));
            return;
        }
        String key = params.get("app_id") + "\n" + code;
        if (unionIds.containsKey(key)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_CODE_USED, "code already used"));
            return;
        }
        // The unionId is a fresh random value for each new code and is tied to no WeChat user, so
        // two codes from one user get different unionIds here, unlike WeChat, where a user's
        // unionId stays the same.
        String unionId = "union-" + UUID.randomUUID();
        unionIds.put(key, unionId);
        Map<String, Object> answer = ApiServer.error(0, "ok");
        answer.put("union_id", unionId);
        ApiServer.reply(exchange, 200, answer);
    }

    private Integer channel(Map<String, String> params) {
        try {
            Integer channel = Integer.valueOf(params.get("channel_id"));
            return channels.containsKey(channel) ? channel : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String credentialKey(String opType) {
        if ("1".equals(opType)) {
            return "open_id";
        } else if ("2".equals(opType)) {
            return "auth_code";
        } else if ("3".equals(opType)) {
            return "open_key";
        }
        return null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
