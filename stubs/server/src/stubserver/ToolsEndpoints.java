/*
 * Published files and feedback uploads are held in process memory only, so a restart empties both
 * lists.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tools modules' servers: Ultron's network check (/ultron/ping answers any request) and file
 * server (/ultron/files/NAME: PUT publishes, GET downloads, /ultron/files/ lists), and the feedback
 * upload server (POST /feedback/upload?name=N stores the body, refusing bodies over
 * {@value #MAX_UPLOAD} bytes with 413; /feedback/uploads lists the names and sizes).
 */
public class ToolsEndpoints implements Endpoints {
    static final String PING = "/ultron/ping";
    static final String FILES = "/ultron/files/";
    static final String UPLOAD = "/feedback/upload";
    static final String UPLOADS = "/feedback/uploads";
    static final int MAX_UPLOAD = 1024 * 1024;

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route(PING, exchange -> exchange.sendResponseHeaders(200, -1));
        server.route(FILES, this::file);
        server.route(UPLOAD, this::upload);
        server.route(UPLOADS, exchange -> ApiServer.reply(exchange, 200, ApiServer.ok(sizes(uploads))));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        if (name.isEmpty()) {
            ApiServer.reply(exchange, 200, ApiServer.ok(sizes(files).keySet()));
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = readBody(exchange, Integer.MAX_VALUE);
            synchronized (this) {
                files.put(name, bytes);
            }
            ApiServer.reply(exchange, 200, ApiServer.ok(bytes.length));
        } else {
            byte[] bytes;
            synchronized (this) {
                bytes = files.get(name);
            }
            if (bytes == null) {
                ApiServer.reply(exchange, 404, ApiServer.error(404, "no file " + name));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        // The name from the query alone: the body is the upload.
        String query = exchange.getRequestURI().getQuery();
        String name = query != null && query.startsWith("name=") ? query.substring(5) : null;
        if (!"POST".equals(exchange.getRequestMethod()) || name == null || name.isEmpty()) {
            ApiServer.reply(exchange, 400, ApiServer.error(400, "POST with a name"));
            return;
        }
        byte[] bytes = readBody(exchange, MAX_UPLOAD);
        if (bytes == null) {
            ApiServer.reply(exchange, 413, ApiServer.error(413, "upload over " + MAX_UPLOAD + " bytes"));
            return;
        }
        synchronized (this) {
            uploads.put(name, bytes);
        }
        ApiServer.reply(exchange, 200, ApiServer.ok(bytes.length));
    }

    /** The body, or null when it is longer than max. */
    private static byte[] readBody(HttpExchange exchange, int max) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readNBytes(max);
            return in.read() < 0 ? bytes : null;
        }
    }

    private synchronized Map<String, Integer> sizes(Map<String, byte[]> from) {
        Map<String, Integer> sizes = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : from.entrySet()) {
            sizes.put(entry.getKey(), entry.getValue().length);
        }
        return sizes;
    }
}
