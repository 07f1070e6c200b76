/*
 * Stand-in server for the three web APIs the Retrofit clients call: Google Directions
 * (DirectionsClient), Google Geocoding (GeocodeClient) and OpenWeather current weather (ApiClient).
 * A JDK HttpServer on 127.0.0.1 at an ephemeral port that computes each answer from the request:
 * directions as a straight line between the two points in four steps with encoded polylines,
 * geocoding against PlaceList, weather worked out from the coordinates. Nothing leaves the machine.
 * applySettings() sets the system properties directions.url, geocode.url and weather.url, which
 * the clients read once, when they first build their Retrofit instance.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebApiServer {

    private static final Pattern LAT_LNG = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");
    private static final int STEPS = 4;
    /**
     * Each duration is the distance at this fixed 50 km/h (about 13.9 m/s), so 1,000 m takes 72 s;
     * the real Directions API estimates time from the roads used.
     */
    private static final double SPEED_M_PER_S = 50 / 3.6;
    private static WebApiServer shared;

    private final HttpServer server;

    private WebApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a new server on a free loopback port. */
    public static WebApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        WebApiServer web = new WebApiServer(server);
        server.createContext("/", web::handle);
        server.start();
        return web;
    }

    /**
     * One server for the whole run, started on first use with the settings pointed at it. The
     * clients keep their first Retrofit instance, so tests should share this one server.
     */
    public static synchronized WebApiServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            shared.applySettings();
        }
        return shared;
    }

    /** For example http://127.0.0.1:41234 (no trailing slash). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the three clients' base URL settings at this server. */
    public void applySettings() {
        System.setProperty("directions.url", getBaseUrl() + "/maps/api/directions/");
        System.setProperty("geocode.url", getBaseUrl() + "/maps/api/geocode/");
        System.setProperty("weather.url", getBaseUrl() + "/data/2.5/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (RuntimeException | Error e) {
            exchange.sendResponseHeaders(500, -1);
            throw e;
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        Object body;
        if (path.equals("/maps/api/directions/json")) {
            // Only origin and destination are read; the real Directions API also honours
            // parameters such as mode and units, which are ignored here.
            body = directions(query.get("origin"), query.get("destination"));
        } else if (path.equals("/maps/api/geocode/json")) {
            // Unlike Google Geocoding, only a "lat,lng" text or a PlaceList name, or part of one
            // (so "lon" finds London), resolves; any other address gives ZERO_RESULTS.
            body = geocode(query.get("address"));
        } else if (path.equals("/data/2.5/weather")) {
            body = weather(query.get("lat"), query.get("lon"), query.get("units"));
            if (body == null) {
                code = 400;
                body = map("cod", "400", "message", "wrong latitude or longitude");
            }
        } else {
            code = 404;
            body = map("status", "NOT_FOUND", "message", "no such path: " + path);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> directions(String origin, String destination) {
        double[] from = resolve(origin);
        double[] to = resolve(destination);
        if (from == null || to == null) {
            return map("routes", list(), "status", "NOT_FOUND");
        }
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= STEPS; i++) {
            double f = (double) i / STEPS;
            double[] p = {from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f};
            // Inner points are rounded to the polyline's precision, so locations and polylines agree.
            points.add(i == 0 ? from : i == STEPS ? to : new double[]{Math.round(p[0] * 1e5) / 1e5, Math.round(p[1] * 1e5) / 1e5});
        }
        List<Object> steps = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < STEPS; i++) {
            double[] a = points.get(i);
            double[] b = points.get(i + 1);
            double metres = haversine(a, b);
            total += metres;
            String instruction = i == 0 ? "Head toward <b>" + name(to, destination) + "</b>"
                    : i == STEPS - 1 ? "Arrive at <b>" + name(to, destination) + "</b>" : "Continue straight";
            steps.add(map("distance", distance(metres), "duration", duration(metres),
                    "start_location", latLng(a), "end_location", latLng(b),
                    "html_instructions", instruction, "polyline", map("points", encode(points.subList(i, i + 2))),
                    "travel_mode", "DRIVING"));
        }
        Map<String, Object> leg = map("distance", distance(total), "duration", duration(total),
                "start_address", name(from, origin), "end_address", name(to, destination),
                "start_location", latLng(from), "end_location", latLng(to), "steps", steps);
        Map<String, Object> route = map("legs", list(leg),
                "overview_polyline", map("points", encode(points)), "summary", "Straight line");
        return map("routes", list(route), "status", "OK");
    }

    private static Map<String, Object> geocode(String address) {
        double[] point = resolve(address);
        if (point == null) {
            return map("results", list(), "status", "ZERO_RESULTS");
        }
        Map<String, Object> result = map("formatted_address", name(point, address),
                "geometry", map("location", latLng(point)));
        return map("results", list(result), "status", "OK");
    }

    private static Map<String, Object> weather(String lat, String lon, String units) {
        double[] point = resolve(lat + "," + lon);
        if (point == null) {
            return null;
        }
        // Unlike OpenWeather's measured values, this depends only on latitude: 30 °C less half the
        // absolute latitude. Paris at 48.8566 gives 5.5717, rounded to 5.6 °C, which falls in the
        // light rain band.
        double celsius = Math.round((30 - Math.abs(point[0]) * 0.5) * 10) / 10.0;
        double temp = "metric".equals(units) ? celsius
                : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        String[] kind = celsius >= 25 ? new String[]{"Clear", "clear sky", "01d"}
                : celsius >= 15 ? new String[]{"Clouds", "scattered clouds", "03d"}
                : celsius >= 5 ? new String[]{"Rain", "light rain", "10d"} : new String[]{"Snow", "snow", "13d"};
        // The city and country reported are the nearest PlaceList entry by squared degree
        // distance, however far away that entry is.
        PlaceList.Entry near = PlaceList.nearest(point[0], point[1]);
        return map("coord", map("lon", point[1], "lat", point[0]),
                "weather", list(map("main", kind[0], "description", kind[1], "icon", kind[2])),
                "main", map("temp", Math.round(temp * 10) / 10.0), "sys", map("country", near.country),
                "name", near.name, "cod", 200);
    }

    /** "lat,lng", else an exact (case-insensitive) place name, else the first search hit; null if none. */
    private static double[] resolve(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Matcher m = LAT_LNG.matcher(text);
        if (m.matches()) {
            double lat = Double.parseDouble(m.group(1));
            double lng = Double.parseDouble(m.group(2));
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        }
        for (PlaceList.Entry e : PlaceList.PLACES) {
            if (e.name.equalsIgnoreCase(text.trim())) {
                return new double[]{e.lat, e.lng};
            }
        }
        List<PlaceList.Entry> hits = PlaceList.search(text);
        return hits.isEmpty() ? null : new double[]{hits.get(0).lat, hits.get(0).lng};
    }

    /** The name of a resolved text: the listed place nearest to its point. */
    private static String name(double[] point, String text) {
        // Unlike the addresses from Google's APIs, which describe the point itself, this gives the
        // nearest of the few listed cities.
        PlaceList.Entry near = PlaceList.nearest(point[0], point[1]);
        return near != null ? near.name : text;
    }

    private static Map<String, Object> latLng(double[] p) {
        return map("lat", p[0], "lng", p[1]);
    }

    private static Map<String, Object> distance(double metres) {
        long m = Math.round(metres);
        String text = m < 1000 ? m + " m" : m < 10000 ? String.format(Locale.US, "%.1f km", m / 1000.0)
                : String.format(Locale.US, "%,d km", Math.round(m / 1000.0));
        return map("text", text, "value", m);
    }

    private static Map<String, Object> duration(double metres) {
        long seconds = Math.round(metres / SPEED_M_PER_S);
        long mins = Math.max(1, Math.round(seconds / 60.0));
        long hours = mins / 60;
        String text = (hours > 0 ? hours + (hours == 1 ? " hour" : " hours") : "")
                + (mins % 60 > 0 ? (hours > 0 ? " " : "") + mins % 60 + (mins % 60 == 1 ? " min" : " mins") : "");
        return map("text", text, "value", seconds);
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Google's encoded polyline format: rounded 1e-5 deltas, zig-zag, 5-bit chunks plus 63. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    /** A plain ArrayList: Gson 2.8 cannot reflect into the JDK's private list classes on JDK 17. */
    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
