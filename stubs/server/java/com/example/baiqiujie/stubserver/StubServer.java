// Stand-in for the app's REST backend (stubs/server): a small in-memory server on this machine, seeded from
// stub-data.json, answering the paths the app calls with the JSON its beans read, computed from the requests.
package com.example.baiqiujie.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads stub-data.json into data, lets each area class add its routes (an HTTP method plus a regex
 * on the whole path) from its constructor, and only then starts an HttpServer on the loopback
 * address. serve tries the routes in the order they were added, runs the first match's handler
 * while holding this server's lock, and turns a RuntimeException into a 500 reply. A byte[] body
 * is sent raw, as video/mp4 for paths ending in .mp4 and image/png otherwise; any other body is
 * sent as UTF-8 JSON. Request parameters are parsed once per exchange and cached in FORMS, because
 * the request body can be read only once.
 */
public class StubServer {
    /** What a route answers: an HTTP status and a JSON body. */
    public static class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(HttpExchange exchange, Matcher path) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private static final Gson GSON = new Gson();
    /** Each request's parameters, read once: its body can be read only once. */
    private static final Map<HttpExchange, Map<String, String>> FORMS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The server's data, seeded from stub-data.json and changed by the requests. */
    public final JsonObject data;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** Members, SMS codes and tokens. */
    public final Accounts accounts;
    /** Goods, categories, banners, reviews, share posts, follows and carts. */
    public final Catalog catalog;
    /** Uploaded files and share posts. */
    public final Posts posts;
    /** Carts, addresses, orders and payments. */
    public final Orders orders;
    /** Profiles, follows, staff, messages, feedback. */
    public final Members members;
    /** The IP diary. */
    public final Diaries diaries;
    /** The distributor centre. */
    public final Agents agents;

    private StubServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        route("GET", "/android/version", (exchange, path) -> {
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("downUrl", url() + version.get("downUrl").getAsString());
            return ok(version);
        });
        accounts = new Accounts(this);
        catalog = new Catalog(this);
        posts = new Posts(this);
        orders = new Orders(this);
        new OrderStates(this);
        members = new Members(this);
        diaries = new Diaries(this);
        agents = new Agents(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public Gson gson() {
        return GSON;
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    static Reply ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("status", 200);
        body.add("data", GSON.toJsonTree(data));
        return new Reply(200, body);
    }

    /** The page of rows the request's pageIndex and pageSize ask for, each shown through row, with the total. */
    static Reply page(List<JsonObject> all, Map<String, String> form, Function<JsonObject, JsonObject> row) {
        int index = Math.max(1, Integer.parseInt(form.getOrDefault("pageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(form.getOrDefault("pageSize", "20")));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            rows.add(row.apply(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("rows", rows);
        return ok(data);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    /** The request's parameters: its query string and, for a form body, its fields. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        if (FORMS.containsKey(exchange)) {
            return FORMS.get(exchange);
        }
        Map<String, String> form = new HashMap<>();
        FORMS.put(exchange, form);
        parse(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    static JsonObject json(HttpExchange exchange) throws IOException {
        return GSON.fromJson(new String(readAll(exchange), StandardCharsets.UTF_8), JsonObject.class);
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply = error(404, "no such path: " + exchange.getRequestURI().getPath());
        try {
            for (Route route : routes) {
                Matcher m = route.path.matcher(exchange.getRequestURI().getPath());
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    synchronized (this) {
                        reply = route.handler.handle(exchange, m);
                    }
                    break;
                }
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        boolean image = reply.body instanceof byte[];
        byte[] body = image ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", !image ? "application/json; charset=utf-8"
                : exchange.getRequestURI().getPath().endsWith(".mp4") ? "video/mp4" : "image/png");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
