// Stand-in for the app's REST backend (stubs/server): a small in-memory server on this machine, seeded from
// stub-data.json, answering the paths the app calls with the JSON its beans read, computed from the requests.
package com.example.baiqiujie.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The server's data, seeded from stub-data.json and changed by the requests. */
    public final JsonObject data;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        route("GET", "/android/version", (exchange, path) -> {
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("downUrl", url() + version.get("downUrl").getAsString());
            return ok(version);
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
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

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private static Reply ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("status", 200);
        body.add("data", GSON.toJsonTree(data));
        return new Reply(200, body);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, body);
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
        byte[] body = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
