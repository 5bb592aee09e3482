package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * React Native bundles (BundleDownloadManager): a bundle zip is published, already encrypted the
 * way the app's FileDecryptor reads it, under a name and version; what is published is listed with
 * its download URL and MD5, and each bundle file is served from that URL.
 */
public class DrnEndpoints implements Endpoints {
    static final String BUNDLES = "/drn/bundles";
    static final int ERRNO_BAD_PARAM = 1001;

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> published = new LinkedHashMap<>();
    private ApiServer server;

    @Override
    public void register(ApiServer server) {
        this.server = server;
        server.route(BUNDLES + "/publish", this::publish);
        server.route(BUNDLES + "/list", this::list);
        server.route(BUNDLES + "/file/", this::file);
    }

    /** POST /drn/bundles/publish?name=N&version=V with the encrypted zip as the body. */
    private void publish(HttpExchange exchange) throws IOException {
        // The body is the zip; params() then finds only the query's params (and closes the body).
        byte[] zip = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = ApiServer.params(exchange);
        String name = params.get("name");
        String version = params.get("version");
        if (isEmpty(name) || isEmpty(version) || zip.length == 0) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "name, version and a zip body are needed"));
            return;
        }
        String key = name + "/" + version;
        Map<String, Object> bundle = new LinkedHashMap<>();
        bundle.put("name", name);
        bundle.put("version", version);
        bundle.put("url", server.baseUrl() + BUNDLES + "/file/" + key + ".zip");
        bundle.put("md5", md5(zip));
        synchronized (this) {
            files.put(key, zip);
            published.put(key, bundle);
        }
        ApiServer.reply(exchange, 200, ApiServer.ok(bundle));
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        List<Map<String, Object>> bundles = new ArrayList<>(published.values());
        ApiServer.reply(exchange, 200, ApiServer.ok(bundles));
    }

    /** GET /drn/bundles/file/N/V.zip. */
    private void file(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring((BUNDLES + "/file/").length());
        byte[] zip;
        synchronized (this) {
            zip = key.endsWith(".zip") ? files.get(key.substring(0, key.length() - ".zip".length())) : null;
        }
        if (zip == null) {
            ApiServer.reply(exchange, 404, ApiServer.error(404, "no bundle " + key));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(zip);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
