package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Keyword-spotting model files (model, tokens, keywords), fetched by the URLs of the toggle
 * driver_audio_kws_config: PUT {@value #FILES}/NAME publishes a file, GET {@value #FILES}/NAME
 * fetches it (404 when none is published under that name), GET {@value #FILES} lists the names.
 */
public class KwsEndpoints implements Endpoints {
    static final String FILES = "/kws/files";

    private final Map<String, byte[]> files = new ConcurrentSkipListMap<>();

    @Override
    public void register(ApiServer server) {
        server.route(FILES, this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.length() > FILES.length() + 1 ? path.substring(FILES.length() + 1) : "";
        String method = exchange.getRequestMethod();
        if (name.isEmpty()) {
            ApiServer.reply(exchange, 200, ApiServer.ok(new ArrayList<>(files.keySet())));
        } else if ("PUT".equals(method)) {
            try (InputStream in = exchange.getRequestBody()) {
                files.put(name, in.readAllBytes());
            }
            ApiServer.reply(exchange, 200, ApiServer.ok(name));
        } else {
            byte[] file = files.get(name);
            if (file == null) {
                ApiServer.reply(exchange, 404, ApiServer.error(404, "no file " + name));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        }
    }
}
