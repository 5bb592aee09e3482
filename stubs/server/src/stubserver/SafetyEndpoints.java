package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The safety SDK's servers: the event server (EventUploader posts events, which can be listed),
 * H5 appeals (submitted, then listed), and the Ultron library server (a native library is
 * published with PUT, downloaded with GET, and the published names are listed).
 */
public class SafetyEndpoints implements Endpoints {
    static final String EVENT = "/safety/god/event";
    static final String EVENTS = "/safety/god/events";
    static final String APPEAL = "/safety/appeal";
    static final String APPEALS = "/safety/appeals";
    static final String SO = "/ultron/so/";

    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<Map<String, String>> appeals = new ArrayList<>();
    private final Map<String, byte[]> libraries = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route(EVENT, exchange -> record(exchange, events));
        server.route(EVENTS, exchange -> list(exchange, events));
        server.route(APPEAL, exchange -> record(exchange, appeals));
        server.route(APPEALS, exchange -> list(exchange, appeals));
        server.route(SO, this::library);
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

    private void library(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(SO.length());
        String method = exchange.getRequestMethod();
        if (name.isEmpty()) {
            List<String> names;
            synchronized (this) {
                names = new ArrayList<>(libraries.keySet());
            }
            ApiServer.reply(exchange, 200, ApiServer.ok(names));
        } else if ("PUT".equals(method)) {
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            synchronized (this) {
                libraries.put(name, bytes);
            }
            ApiServer.reply(exchange, 200, ApiServer.ok(bytes.length));
        } else {
            byte[] bytes;
            synchronized (this) {
                bytes = libraries.get(name);
            }
            if (bytes == null) {
                ApiServer.reply(exchange, 404, ApiServer.error(404, "no library " + name));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
