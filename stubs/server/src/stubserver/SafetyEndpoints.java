/*
 * Events and appeals are kept in process memory only, and whatever parameters arrive are stored
 * unchecked, so a restart loses them.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The safety SDK's servers: the event server (EventUploader posts events, which can be listed)
 * and H5 appeals (submitted, then listed).
 */
public class SafetyEndpoints implements Endpoints {
    static final String EVENT = "/safety/god/event";
    static final String EVENTS = "/safety/god/events";
    static final String APPEAL = "/safety/appeal";
    static final String APPEALS = "/safety/appeals";

    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<Map<String, String>> appeals = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        server.route(EVENT, exchange -> record(exchange, events));
        server.route(EVENTS, exchange -> list(exchange, events));
        server.route(APPEAL, exchange -> record(exchange, appeals));
        server.route(APPEALS, exchange -> list(exchange, appeals));
    }

    private void record(HttpExchange exchange, List<Map<String, String>> into) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        synchronized (this) {
            into.add(params);
        }
        ApiServer.reply(exchange, 200, ApiServer.ok(null));
    }

    private void list(HttpExchange exchange, List<Map<String, String>> from) throws IOException {
        List<Map<String, String>> copy;
        synchronized (this) {
            copy = new ArrayList<>(from);
        }
        ApiServer.reply(exchange, 200, ApiServer.ok(copy));
    }
}
