package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's HTTP API servers: one small server on 127.0.0.1 whose endpoints keep
 * their state in memory. Each module's endpoints are an {@link Endpoints} class registered in
 * {@link #registerAll()}. Runs and tests point the app at it through -Ddriver.api.host (and the
 * other host settings) = {@link #baseUrl()}.
 *
 * <p>Start: {@code java stubserver.ApiServer PORT} (the README's start command).
 */
public class ApiServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        registerAll();
    }

    /** Starts a server on the port (0: a free one) with every module's endpoints. */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(Integer.parseInt(args[0]));
        System.out.println("API server listening on " + apiServer.baseUrl());
    }

    private void registerAll() {
        // One line per module: new XxxEndpoints().register(this);
        new SfcEndpoints().register(this);
        new KwsEndpoints().register(this);
        new SafetyEndpoints().register(this);
        new PayEndpoints().register(this);
        new DrnEndpoints().register(this);
        new DriverEndpoints().register(this);
        new ToolsEndpoints().register(this);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves the path (and the paths under it) with the handler. An exception in the handler
     * answers HTTP 500 with its message. A route for a path already served replaces the earlier one.
     */
    public void route(String path, HttpHandler handler) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notServedYet) {
            // The path was not served before.
        }
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                try {
                    reply(exchange, 500, error(500, String.valueOf(e.getMessage())));
                } catch (IOException | RuntimeException alreadyAnswered) {
                    // The handler had sent its headers; the exchange is closed below.
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** The query params, then the form-encoded body's params (a JSON object body as strings). */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = body(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            parseForm(body, params);
        }
        return params;
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** {"errno": 0, "errmsg": "ok", "data": data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = error(0, "ok");
        answer.put("data", data);
        return answer;
    }

    /** {"errno": errno, "errmsg": errmsg}. */
    public static Map<String, Object> error(int errno, String errmsg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errno", errno);
        answer.put("errmsg", errmsg);
        return answer;
    }

    /** Answers with the body as JSON. */
    public static void reply(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
