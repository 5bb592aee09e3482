package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The driver's serving page: passengers waiting for a ride (pWaitForRide, the passenger app's
 * call), the recommended-passenger card for a driver's order (dRecommendCard: the nearest waiting
 * passenger, with the card page under /h5/recommendCard) and the driver's home clicks (dHomeClick;
 * the not-interested remark stops the recommendations).
 */
public class DriverEndpoints implements Endpoints {
    static final int ERRNO_BAD_PARAM = 3001;
    static final String REMARK_UNINTEREST = "driver_recommend_passenger_uninterest";
    static final int SCENE_TYPE_NEED_SHOW = 3;

    private final Map<String, double[]> waiting = new LinkedHashMap<>();
    private final Map<String, Integer> clicks = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("/pWaitForRide", this::waitForRide);
        server.route("/dRecommendCard", this::recommendCard);
        server.route("/dHomeClick", this::homeClick);
        server.route("/h5/recommendCard", this::cardPage);
    }

    private synchronized void waitForRide(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        String oid = params.get("oid");
        if (oid == null || oid.isEmpty() || !isNumber(params.get("lat")) || !isNumber(params.get("lng"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "oid, lat and lng are needed"));
            return;
        }
        waiting.put(oid, new double[]{Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng"))});
        ApiServer.reply(exchange, 200, ApiServer.ok(null));
    }

    private synchronized void recommendCard(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        if (params.get("oid") == null || !isNumber(params.get("lat")) || !isNumber(params.get("lng"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "oid, lat and lng are needed"));
            return;
        }
        double lat = Double.parseDouble(params.get("lat"));
        double lng = Double.parseDouble(params.get("lng"));
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, double[]> passenger : waiting.entrySet()) {
            double dLat = passenger.getValue()[0] - lat;
            double dLng = passenger.getValue()[1] - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = passenger.getKey();
            }
        }
        if (nearest == null || clicks.containsKey(REMARK_UNINTEREST)) {
            ApiServer.reply(exchange, 200, ApiServer.ok(null));
            return;
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("scene_type", SCENE_TYPE_NEED_SHOW);
        // Shown at the driver's request (2) when the request names the driver's action, else by itself (1).
        card.put("show_type", params.get("remark") == null || params.get("remark").isEmpty() ? 1 : 2);
        card.put("psg_oid", nearest);
        card.put("card_url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/h5/recommendCard?psg_oid=" + nearest);
        ApiServer.reply(exchange, 200, ApiServer.ok(card));
    }

    private synchronized void homeClick(HttpExchange exchange) throws IOException {
        String remark = ApiServer.params(exchange).get("remark");
        if (remark == null || remark.isEmpty()) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "remark is needed"));
            return;
        }
        clicks.merge(remark, 1, Integer::sum);
        ApiServer.reply(exchange, 200, ApiServer.ok(clicks));
    }

    private void cardPage(HttpExchange exchange) throws IOException {
        String oid = String.valueOf(ApiServer.params(exchange).get("psg_oid")).replaceAll("[<>&\"]", "");
        String page = "<html><body><p>Passenger " + oid + " waits nearby</p>"
                + "<button onclick=\"servingCard.notInterest()\">Not interested</button>"
                + "<button onclick=\"servingCard.close()\">Close</button></body></html>";
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
