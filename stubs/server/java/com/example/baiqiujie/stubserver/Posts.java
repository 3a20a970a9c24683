// Part of the stand-in backend (stubs/server): uploaded files kept in memory and served back, and the share posts
// ("circles") of each goods: listed, published by members, deleted by their authors, downloads counted.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps uploaded files in memory and serves them back by path, and keeps the share posts of each
 * goods, seeded from the server's data, which members can list, publish, delete (only their own)
 * and mark as downloaded. One counter, nextId, numbers both the post ids and the stored file
 * names, so each upload and each post takes the next number. The list reply walks the posts from
 * the end, so the newest comes first, and builds each entry through row, which turns stored paths
 * that start with a slash into full URLs on this server.
 */
public class Posts {
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> circles = new ArrayList<>();
    private int nextId = 1;

    Posts(StubServer server) {
        for (JsonElement e : server.data.getAsJsonArray("circles")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("circleId", String.valueOf(nextId++));
            c.addProperty("publishTime", System.currentTimeMillis());
            circles.add(c);
        }
        server.route("GET", "/files/.+", (exchange, path) -> files.containsKey(path.group())
                ? new StubServer.Reply(200, files.get(path.group())) : StubServer.error(404, "文件不存在"));
        server.route("POST", "/system/filesUploadForMany", (exchange, path) -> {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, byte[]> part : multipart(exchange)) {
                String name = "/files/" + (nextId++) + "-" + part.getKey();
                files.put(name, part.getValue());
                JsonObject file = new JsonObject();
                file.addProperty("imagePath", server.url() + name);
                file.addProperty("imagePathMiddle", server.url() + name);
                file.addProperty("imagePathSmall", server.url() + name);
                data.add(file);
            }
            return data.size() == 0 ? StubServer.error(400, "请选择文件") : StubServer.ok(data);
        });
        server.route("GET", "/circle/([^/]+)/auth", (exchange, path) -> {
            JsonObject data = new JsonObject();
            data.addProperty("circleAuth", server.accounts.member(exchange) != null);
            return StubServer.ok(data);
        });
        server.route("GET", "/circle/list", (exchange, path) -> {
            Map<String, String> form = StubServer.form(exchange);
            JsonArray rows = new JsonArray();
            for (int i = circles.size() - 1; i >= 0; i--) {
                JsonObject c = circles.get(i);
                if (c.get("mainGoodsId").getAsString().equals(form.get("mainGoodsId"))) {
                    rows.add(row(server, c, form.get("memberId")));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("POST", "/circle/([^/]+)/publish", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject body = StubServer.json(exchange);
            JsonObject c = new JsonObject();
            c.addProperty("circleId", String.valueOf(nextId++));
            c.add("memberId", member.get("id"));
            c.add("nickName", member.get("userName"));
            c.add("mainGoodsId", body.get("mainGoodsId"));
            c.add("content", body.get("content"));
            JsonArray images = new JsonArray();
            if (body.has("imagesList")) {
                for (JsonElement image : body.getAsJsonArray("imagesList")) {
                    images.add(image.getAsJsonObject().get("imagePathSmall").getAsString());
                }
            }
            c.add("images", images);
            c.add("videoUrl", body.has("videoUrl") ? body.get("videoUrl") : null);
            c.addProperty("downloads", 0);
            c.addProperty("publishTime", System.currentTimeMillis());
            circles.add(c);
            return StubServer.ok(null);
        });
        server.route("DELETE", "/circle/([^/]+)/del", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            JsonObject c = circle(StubServer.form(exchange).get("circleId"));
            if (member == null || c == null || !c.get("memberId").equals(member.get("id"))) {
                return StubServer.error(403, "不能删除");
            }
            circles.remove(c);
            return StubServer.ok(null);
        });
        server.route("PUT", "/circle/download", (exchange, path) -> {
            JsonObject c = circle(StubServer.form(exchange).get("circleId"));
            if (c == null) {
                return StubServer.error(400, "素材不存在");
            }
            c.addProperty("downloads", c.get("downloads").getAsInt() + 1);
            return StubServer.ok(null);
        });
    }

    /** The share posts of a goods, newest last, as the server keeps them. */
    public List<JsonObject> circles(String mainGoodsId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : circles) {
            if (c.get("mainGoodsId").getAsString().equals(mainGoodsId)) {
                found.add(c);
            }
        }
        return found;
    }

    private JsonObject circle(String id) {
        for (JsonObject c : circles) {
            if (c.get("circleId").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject row(StubServer server, JsonObject c, String memberId) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"circleId", "nickName", "content", "videoUrl"}) {
            row.add(key, c.get(key));
        }
        row.addProperty("avatarImg", server.url() + "/img/avatar-" + c.get("nickName").getAsString().hashCode() + ".png");
        row.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("publishTime").getAsLong())));
        row.add("publishCount", c.get("downloads"));
        row.addProperty("delCircleFlag", memberId != null && memberId.equals(c.get("memberId").getAsString()));
        JsonArray images = new JsonArray();
        for (JsonElement path : c.getAsJsonArray("images")) {
            String url = path.getAsString().startsWith("/") ? server.url() + path.getAsString() : path.getAsString();
            JsonObject image = new JsonObject();
            image.addProperty("imagePath", url);
            image.addProperty("imagePathSmall", url);
            images.add(image);
        }
        row.add("images", images);
        return row;
    }

    /** The file parts of a multipart/form-data body, each file name with its content, in the order sent. */
    private static List<Map.Entry<String, byte[]>> multipart(HttpExchange exchange) throws IOException {
        List<Map.Entry<String, byte[]>> parts = new ArrayList<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] body = StubServer.readAll(exchange);
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                parts.add(new AbstractMap.SimpleEntry<>(fileName.replaceAll("[^\\w.]", "_"), content.toByteArray()));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
