/*
 * Travels, orders and the driver who took each order live in process memory only, so a restart
 * clears them and the t and o id counters start again at 1.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ride-share (sfc) home APIs: the travels drivers publish (kept per device, suuid) and the orders
 * passengers publish (pPublishOrder, the passenger app's call). Open orders make up a city's
 * order list, its business areas and the counties of a destination city; a city's index counts its
 * travels and open orders. A driver's strive check takes an open order for that driver.
 */
public class SfcEndpoints implements Endpoints {
    static final int ERRNO_BAD_PARAM = 2001;
    static final int ERRNO_NO_TRAVEL = 2002;
    static final int ERRNO_NO_ORDER = 2003;
    static final int ERRNO_ORDER_TAKEN = 2004;
    static final int TRAVEL_PUBLISHED = 1;
    static final int ORDER_OPEN = 1;
    static final int ORDER_TAKEN = 2;

    private final Map<String, Map<String, Object>> travels = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, String> orderDrivers = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("/dPublishTravel", this::publishTravel);
        server.route("/dGetTravelList", this::travelList);
        server.route("/dCheckTravelStatus", this::travelStatus);
        server.route("/pPublishOrder", this::publishOrder);
        server.route("/dCheckStriveOrder", this::checkStriveOrder);
        server.route("/dBusinessOrderList", this::orderList);
        server.route("/dBusinessArea", exchange -> placeCounts(exchange, "city_id", "city_id", "from_area", "areas"));
        server.route("/dGetDestCountyInfo", exchange -> placeCounts(exchange, "target_city_id", "to_city_id", "to_county", "counties"));
        server.route("/dSfcIndex", this::index);
    }

    private synchronized void publishTravel(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        if (isEmpty(params.get("suuid")) || isEmpty(params.get("from_name")) || isEmpty(params.get("to_name"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "suuid, from_name and to_name are needed"));
            return;
        }
        Map<String, Object> travel = new LinkedHashMap<>();
        travel.put("travel_id", "t" + (travels.size() + 1));
        travel.put("city_id", number(params.get("city_id")));
        travel.put("from_name", params.get("from_name"));
        travel.put("to_name", params.get("to_name"));
        travel.put("to_city_id", number(params.get("to_city_id")));
        travel.put("departure_time", number(params.get("departure_time")));
        travel.put("status", TRAVEL_PUBLISHED);
        travel.put("suuid", params.get("suuid"));
        travels.put((String) travel.get("travel_id"), travel);
        ApiServer.reply(exchange, 200, ApiServer.ok(travel));
    }

    private synchronized void travelList(HttpExchange exchange) throws IOException {
        String suuid = ApiServer.params(exchange).get("suuid");
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> travel : travels.values()) {
            if (travel.get("suuid").equals(suuid)) {
                own.add(travel);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("travels", own);
        ApiServer.reply(exchange, 200, ApiServer.ok(data));
    }

    private synchronized void travelStatus(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        Map<String, Object> travel = travels.get(params.get("travel_id"));
        if (travel == null || !travel.get("suuid").equals(params.get("suuid"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_NO_TRAVEL, "no such travel"));
            return;
        }
        ApiServer.reply(exchange, 200, ApiServer.ok(travel));
    }

    private synchronized void publishOrder(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        if (isEmpty(params.get("city_id")) || isEmpty(params.get("from_area"))) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_BAD_PARAM, "city_id and from_area are needed"));
            return;
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("oid", "o" + (orders.size() + 1));
        order.put("city_id", number(params.get("city_id")));
        order.put("from_area", params.get("from_area"));
        order.put("to_city_id", number(params.get("to_city_id")));
        order.put("to_county", params.get("to_county"));
        order.put("departure_time", number(params.get("departure_time")));
        order.put("status", ORDER_OPEN);
        orders.put((String) order.get("oid"), order);
        ApiServer.reply(exchange, 200, ApiServer.ok(order));
    }

    /** An open order is taken for the asking driver; one taken by another driver is refused. */
    private synchronized void checkStriveOrder(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        Map<String, Object> order = orders.get(params.get("oid"));
        String suuid = params.get("suuid");
        if (order == null || isEmpty(suuid)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_NO_ORDER, "no such order"));
            return;
        }
        String driver = orderDrivers.get(params.get("oid"));
        if (driver != null && !driver.equals(suuid)) {
            ApiServer.reply(exchange, 200, ApiServer.error(ERRNO_ORDER_TAKEN, "order taken by another driver"));
            return;
        }
        orderDrivers.put(params.get("oid"), suuid);
        order.put("status", ORDER_TAKEN);
        ApiServer.reply(exchange, 200, ApiServer.ok(order));
    }

    private synchronized void orderList(HttpExchange exchange) throws IOException {
        long cityId = number(ApiServer.params(exchange).get("city_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orders", openOrders("city_id", cityId));
        ApiServer.reply(exchange, 200, ApiServer.ok(data));
    }

    /** The open orders whose orderKey matches the request's param, counted by their nameKey. */
    private synchronized void placeCounts(HttpExchange exchange, String param, String orderKey,
            String nameKey, String listName) throws IOException {
        long value = number(ApiServer.params(exchange).get(param));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> order : openOrders(orderKey, value)) {
            counts.merge(String.valueOf(order.get(nameKey)), 1, Integer::sum);
        }
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("name", count.getKey());
            place.put("order_count", count.getValue());
            places.add(place);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(param, value);
        data.put(listName, places);
        ApiServer.reply(exchange, 200, ApiServer.ok(data));
    }

    private synchronized void index(HttpExchange exchange) throws IOException {
        Map<String, String> params = ApiServer.params(exchange);
        long cityId = number(params.get("city_id"));
        int travelCount = 0;
        for (Map<String, Object> travel : travels.values()) {
            if ((long) travel.get("city_id") == cityId) {
                travelCount++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("city_id", cityId);
        data.put("travel_count", travelCount);
        data.put("order_count", openOrders("city_id", cityId).size());
        ApiServer.reply(exchange, 200, ApiServer.ok(data));
    }

    private List<Map<String, Object>> openOrders(String key, long value) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if ((int) order.get("status") == ORDER_OPEN && (long) order.get(key) == value) {
                open.add(order);
            }
        }
        return open;
    }

    private static long number(String value) {
        return isEmpty(value) ? 0 : (long) Double.parseDouble(value);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
