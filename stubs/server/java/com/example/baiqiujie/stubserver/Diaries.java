// Part of the stand-in backend (stubs/server): the IP diary — diaries published by members (text, pictures or a video,
// with who may see them), seeded comments, replies, likes and forwards, with the like and delete flags computed for
// the member asking.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Keeps diaries in memory as Gson objects, seeded from the "diaries" entries of server.data, and
 * registers routes on the StubServer to list, publish, like, forward and delete diaries and to
 * list, like, reply to and delete their comments. Diaries and seeded comments draw ids from one
 * counter, so a first seed with two comments gets d1, c2 and c3. The list route walks newest
 * first, filters with canSee and pages copies built by row, which hide likes and comments, add the
 * like count and the asker's like and delete flags, and prefix "/" paths with server.url(). Reply
 * times are kept strictly increasing in lastReply, because delReply finds a reply by that time.
 */
public class Diaries {
    private final StubServer server;
    private final List<JsonObject> diaries = new ArrayList<>();
    private int nextId = 1;
    private long lastReply;

    Diaries(StubServer server) {
        this.server = server;
        for (JsonElement e : server.data.getAsJsonArray("diaries")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject diary = newDiary("", seed.get("nickName").getAsString(), seed.get("content").getAsString(), seed.get("watchAuth").getAsString());
            diary.add("officalFlag", seed.get("official"));
            diary.add("videoUrl", seed.get("videoUrl"));
            for (JsonElement image : seed.getAsJsonArray("images")) {
                JsonObject picture = new JsonObject();
                picture.add("imagePath", image);
                picture.add("imagePathMiddle", image);
                picture.add("imagePathSmall", image);
                diary.getAsJsonArray("imagesList").add(picture);
            }
            for (JsonElement c : seed.getAsJsonArray("comments")) {
                JsonObject comment = new JsonObject();
                comment.addProperty("commentId", "c" + nextId++);
                comment.addProperty("memberId", "");
                comment.add("nickName", c.getAsJsonObject().get("nickName"));
                comment.add("content", c.getAsJsonObject().get("content"));
                comment.addProperty("commentTime", stamp(System.currentTimeMillis()));
                comment.add("likes", new JsonArray());
                comment.add("reply", new JsonArray());
                diary.getAsJsonArray("comments").add(comment);
            }
        }
        server.route("GET", "/diary/list", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            Map<String, String> form = StubServer.form(exchange);
            List<JsonObject> visible = new ArrayList<>();
            for (int i = diaries.size() - 1; i >= 0; i--) {
                if (canSee(diaries.get(i), member)) {
                    visible.add(diaries.get(i));
                }
            }
            return StubServer.page(visible, form, diary -> row(diary, member));
        });
        server.route("POST", "/diary/([^/]+)/publish", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject body = StubServer.json(exchange);
            boolean hasMedia = body.has("imagesList") && body.getAsJsonArray("imagesList").size() > 0
                    || body.has("videoUrl") && !body.get("videoUrl").isJsonNull() && !body.get("videoUrl").getAsString().isEmpty();
            String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "";
            if (content.trim().isEmpty() && !hasMedia) {
                return StubServer.error(400, "请输入内容");
            }
            JsonObject diary = newDiary(member.get("id").getAsString(), member.get("userName").getAsString(), content,
                    body.has("watchAuth") ? body.get("watchAuth").getAsString() : "all");
            if (body.has("imagesList")) {
                diary.add("imagesList", body.get("imagesList"));
            }
            if (body.has("videoUrl") && !body.get("videoUrl").isJsonNull()) {
                diary.add("videoUrl", body.get("videoUrl"));
            }
            return StubServer.ok(null);
        });
        server.route("POST", "/diary/([^/]+)/like", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject diary = diary(StubServer.form(exchange).get("diaryId"));
            if (member == null || diary == null) {
                return StubServer.error(400, "日记不存在");
            }
            toggle(diary.getAsJsonArray("likes"), member, "1".equals(StubServer.form(exchange).get("action")));
            return StubServer.ok(null);
        });
        server.route("POST", "/diary/([^/]+)/forward", (exchange, path) -> {
            JsonObject diary = diary(StubServer.form(exchange).get("diaryId"));
            if (server.orders.owner(exchange, path) == null || diary == null) {
                return StubServer.error(400, "日记不存在");
            }
            diary.addProperty("forwardCount", diary.get("forwardCount").getAsInt() + 1);
            return StubServer.ok(null);
        });
        server.route("DELETE", "/diary/([^/]+)/del", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject diary = diary(StubServer.form(exchange).get("diaryId"));
            if (member == null || diary == null || !diary.get("memberId").equals(member.get("id"))) {
                return StubServer.error(403, "不能删除");
            }
            diaries.remove(diary);
            return StubServer.ok(null);
        });
        server.route("GET", "/diaryComment/list", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            Map<String, String> form = StubServer.form(exchange);
            JsonObject diary = diary(form.get("diaryId"));
            if (diary == null) {
                return StubServer.error(400, "日记不存在");
            }
            List<JsonObject> comments = new ArrayList<>();
            diary.getAsJsonArray("comments").forEach(c -> comments.add(c.getAsJsonObject()));
            return StubServer.page(comments, form, c -> {
                JsonObject row = c.deepCopy();
                row.remove("likes");
                row.addProperty("avatarImg", server.url() + "/img/avatar-" + c.get("nickName").getAsString().hashCode() + ".png");
                row.addProperty("likeCount", c.getAsJsonArray("likes").size());
                row.addProperty("focusComment", member != null && c.getAsJsonArray("likes").contains(member.get("id")));
                row.addProperty("delComment", member != null && c.get("memberId").equals(member.get("id")));
                return row;
            });
        });
        server.route("POST", "/diaryComment/([^/]+)/like", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject comment = comment(StubServer.form(exchange).get("commentId"));
            if (member == null || comment == null) {
                return StubServer.error(400, "评论不存在");
            }
            toggle(comment.getAsJsonArray("likes"), member, "1".equals(StubServer.form(exchange).get("action")));
            return StubServer.ok(null);
        });
        server.route("POST", "/diaryComment/([^/]+)/reply", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            Map<String, String> form = StubServer.form(exchange);
            JsonObject comment = comment(form.get("commentId"));
            if (member == null || comment == null || form.getOrDefault("content", "").trim().isEmpty()) {
                return StubServer.error(400, "请输入回复内容");
            }
            JsonObject reply = new JsonObject();
            reply.add("from", member.get("userName"));
            reply.add("fromId", member.get("id"));
            reply.addProperty("to", form.get("toNickName"));
            reply.addProperty("content", form.get("content"));
            lastReply = Math.max(lastReply + 1, System.currentTimeMillis());
            reply.addProperty("replyTime", String.valueOf(lastReply));
            comment.getAsJsonArray("reply").add(reply);
            diaryOf(comment).addProperty("replyCount", diaryOf(comment).get("replyCount").getAsInt() + 1);
            return StubServer.ok(null);
        });
        server.route("DELETE", "/diaryComment/([^/]+)/delReply", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            Map<String, String> form = StubServer.form(exchange);
            JsonObject comment = comment(form.get("commentId"));
            for (JsonElement e : comment == null ? new JsonArray() : comment.getAsJsonArray("reply")) {
                JsonObject reply = e.getAsJsonObject();
                if (member != null && reply.get("replyTime").getAsString().equals(form.get("replyTime")) && reply.get("fromId").equals(member.get("id"))) {
                    comment.getAsJsonArray("reply").remove(reply);
                    return StubServer.ok(null);
                }
            }
            return StubServer.error(403, "不能删除");
        });
        server.route("DELETE", "/diaryComment/([^/]+)/del", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject comment = comment(StubServer.form(exchange).get("commentId"));
            if (member == null || comment == null || !comment.get("memberId").equals(member.get("id"))) {
                return StubServer.error(403, "不能删除");
            }
            diaryOf(comment).getAsJsonArray("comments").remove(comment);
            return StubServer.ok(null);
        });
    }

    /** The diaries as the server keeps them, oldest first. */
    public List<JsonObject> diaries() {
        return diaries;
    }

    private JsonObject newDiary(String memberId, String nickName, String content, String watchAuth) {
        JsonObject diary = new JsonObject();
        diary.addProperty("diaryId", "d" + nextId++);
        diary.addProperty("memberId", memberId);
        diary.addProperty("nickName", nickName);
        diary.addProperty("content", content);
        diary.addProperty("watchAuth", watchAuth);
        diary.addProperty("diaryTime", stamp(System.currentTimeMillis()));
        diary.addProperty("officalFlag", false);
        diary.addProperty("forwardCount", 0);
        diary.addProperty("replyCount", 0);
        diary.addProperty("videoUrl", "");
        diary.add("imagesList", new JsonArray());
        diary.add("likes", new JsonArray());
        diary.add("comments", new JsonArray());
        diaries.add(diary);
        return diary;
    }

    /** all: everyone; member_auth: logged-in members; agent_auth: distributors; the author always. */
    private static boolean canSee(JsonObject diary, JsonObject member) {
        String auth = diary.get("watchAuth").getAsString();
        boolean author = member != null && diary.get("memberId").equals(member.get("id"));
        boolean agent = member != null && member.has("agent") && member.get("agent").getAsBoolean();
        return author || auth.equals("all") || auth.equals("member_auth") && member != null || auth.equals("agent_auth") && agent;
    }

    private JsonObject row(JsonObject diary, JsonObject member) {
        JsonObject row = diary.deepCopy();
        row.remove("likes");
        row.remove("comments");
        row.addProperty("avatarImg", server.url() + "/img/avatar-" + diary.get("nickName").getAsString().hashCode() + ".png");
        row.addProperty("likeCount", diary.getAsJsonArray("likes").size());
        row.addProperty("focusDiary", member != null && diary.getAsJsonArray("likes").contains(member.get("id")));
        row.addProperty("delDiaryFlag", member != null && diary.get("memberId").equals(member.get("id")));
        if (diary.get("videoUrl").getAsString().startsWith("/")) {
            row.addProperty("videoUrl", server.url() + diary.get("videoUrl").getAsString());
        }
        for (JsonElement image : row.getAsJsonArray("imagesList")) {
            for (String key : new String[]{"imagePath", "imagePathMiddle", "imagePathSmall"}) {
                String path = image.getAsJsonObject().get(key).getAsString();
                image.getAsJsonObject().addProperty(key, path.startsWith("/") ? server.url() + path : path);
            }
        }
        return row;
    }

    private static void toggle(JsonArray likes, JsonObject member, boolean like) {
        likes.remove(member.get("id"));
        if (like) {
            likes.add(member.get("id"));
        }
    }

    private JsonObject diary(String id) {
        for (JsonObject diary : diaries) {
            if (diary.get("diaryId").getAsString().equals(id)) {
                return diary;
            }
        }
        return null;
    }

    private JsonObject comment(String id) {
        for (JsonObject diary : diaries) {
            for (JsonElement c : diary.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("commentId").getAsString().equals(id)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject diaryOf(JsonObject comment) {
        for (JsonObject diary : diaries) {
            if (diary.getAsJsonArray("comments").contains(comment)) {
                return diary;
            }
        }
        return null;
    }

    private static String stamp(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
