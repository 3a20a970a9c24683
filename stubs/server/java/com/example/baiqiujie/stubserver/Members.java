// Part of the stand-in backend (stubs/server): each member's profile (nickname, sex, birthday, location, avatar,
// points, balance, level), phone and passwords changed by SMS code, followed goods, the customer-service staff with
// change requests, messages made by the app's own events (welcome, order paid and shipped, a followed sale coming)
// plus the seeded activity messages, and feedback.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers routes that read and change the member's JsonObject, reached through
 * server.orders.owner, for profile, phone and passwords, followed goods, staff change requests,
 * messages and feedback. The profile adds up the prices of the member's orders that are not
 * pending or canceled as points and gives the gold level from 1000 upward. Messages live on the
 * member under "messages" and are created on first use by messages(), which adds a welcome and the
 * seeded activity messages; tell appends to that array. The summary route groups messages by
 * msgType, keeping the last one's time and content and counting unread ones as a string. A staffId
 * that is not found falls back to the first seeded staff entry.
 */
public class Members {
    private final StubServer server;

    Members(StubServer server) {
        this.server = server;
        server.route("GET", "/member/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            return member == null ? StubServer.error(401, "请先登录") : StubServer.ok(profile(member));
        });
        server.route("PUT", "/member/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject body = StubServer.json(exchange);
            for (String key : new String[]{"nickName", "sex", "location", "headUrl"}) {
                if (body.has(key)) {
                    member.add(key, body.get(key));
                }
            }
            if (body.has("birthYear")) {
                member.addProperty("birthDay", body.get("birthYear").getAsString() + "-" + body.get("birthMonth").getAsString()
                        + "-" + body.get("birthDay").getAsString());
            }
            return StubServer.ok(profile(member));
        });
        server.route("PUT", "/member/([^/]+)/privacy", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject body = StubServer.json(exchange);
            String code = body.has("code") ? body.get("code").getAsString() : null;
            String phone = member.get("phone").getAsString();
            if (body.has("originalPassword")) {
                String old = member.has("payPassword") ? member.get("payPassword").getAsString() : "";
                if (!old.equals(body.get("originalPassword").getAsString())) {
                    return StubServer.error(400, "原支付密码错误");
                }
            } else if (body.has("mobile") && !body.has("password")) {
                String mobile = body.get("mobile").getAsString();
                if (!server.accounts.codeMatches(mobile, code)) {
                    return StubServer.error(400, "验证码错误");
                }
                if (!mobile.equals(phone) && server.accounts.byField("phone", mobile) != null) {
                    return StubServer.error(400, "该手机号已注册");
                }
                member.addProperty("phone", mobile);
            } else if (!server.accounts.codeMatches(phone, code)) {
                return StubServer.error(400, "验证码错误");
            }
            if (body.has("weixin") && !body.get("weixin").isJsonNull()) {
                // The app sends the WeChat authorization code; the backend keeps the account's openid.
                body.addProperty("weixin", server.accounts.wechat(body.get("weixin").getAsString())[0]);
            }
            for (String key : new String[]{"password", "payPassword", "realname", "weixin", "imgWechat", "nicknameWechat"}) {
                if (body.has(key)) {
                    member.add(key, body.get(key));
                }
            }
            return StubServer.ok(null);
        });
        server.route("GET", "/member/([^/]+)/orderCount", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : server.orders.orders(member.get("id").getAsString())) {
                counts.merge(order.get("status").getAsString(), 1, Integer::sum);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pendingCount", counts.getOrDefault("pending", 0));
            data.addProperty("payedCount", counts.getOrDefault("payed", 0));
            data.addProperty("postedOutCount", counts.getOrDefault("posted_out", 0));
            data.addProperty("refundCount", counts.getOrDefault("refund_applied", 0));
            return StubServer.ok(data);
        });
        server.route("GET", "/member/([^/]+)/focus", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement id : Catalog.array(member, "focus")) {
                JsonObject goods = server.catalog.goods(id.getAsString());
                JsonObject row = new JsonObject();
                row.add("mainGoodsId", id);
                row.add("title", goods.get("name"));
                row.add("count", goods.get("payedCount"));
                row.add("price", goods.get("price"));
                row.addProperty("pic", server.url() + "/img/" + id.getAsString() + ".png");
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("GET", "/member/([^/]+)/staff", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject staff = staff(member.get("staffId").getAsString());
            JsonObject comment = staff.deepCopy();
            comment.remove("staffId");
            comment.remove("inviteCode");
            JsonObject data = new JsonObject();
            data.add("staffId", staff.get("staffId"));
            data.add("inviteCode", staff.get("inviteCode"));
            data.addProperty("avatarUrl", server.url() + "/img/staff-" + staff.get("staffId").getAsString() + ".png");
            data.add("totalScore", staff.get("averageScore"));
            data.add("applyStatus", member.get("applyStatus"));
            data.addProperty("sysStaff", staff == server.data.getAsJsonArray("staff").get(0));
            data.add("commentInfo", comment);
            return StubServer.ok(data);
        });
        server.route("PUT", "/apply/([^/]+)/staff", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            if (member == null || !body.has("reason") || body.get("reason").getAsString().trim().isEmpty()) {
                return StubServer.error(400, "请填写原因");
            }
            member.addProperty("applyStatus", "applying");
            member.add("staffChange", body);
            return StubServer.ok(null);
        });
        server.route("DELETE", "/apply/([^/]+)/cancelStaff", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null || !member.has("applyStatus") || !"applying".equals(member.get("applyStatus").getAsString())) {
                return StubServer.error(400, "没有待审核的申请");
            }
            member.remove("applyStatus");
            member.remove("staffChange");
            return StubServer.ok(null);
        });
        server.route("GET", "/system/Msg/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonElement e : messages(member)) {
                JsonObject m = e.getAsJsonObject();
                JsonObject row = latest.computeIfAbsent(m.get("msgType").getAsString(), type -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("msgType", type);
                    r.addProperty("cnt", "0");
                    return r;
                });
                row.add("dateTime", m.get("dateTime"));
                row.add("msgContent", m.get("msgContent"));
                if (!m.get("read").getAsBoolean()) {
                    row.addProperty("cnt", String.valueOf(Integer.parseInt(row.get("cnt").getAsString()) + 1));
                }
            }
            JsonArray data = new JsonArray();
            latest.values().forEach(data::add);
            return StubServer.ok(data);
        });
        server.route("POST", "/system/MsgReaded/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            String type = StubServer.form(exchange).get("msgType");
            for (JsonElement e : member == null ? new JsonArray() : messages(member)) {
                if (e.getAsJsonObject().get("msgType").getAsString().equals(type)) {
                    e.getAsJsonObject().addProperty("read", true);
                }
            }
            return member == null ? StubServer.error(401, "请先登录") : StubServer.ok(null);
        });
        server.route("GET", "/system/MsgSecond/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            String type = StubServer.form(exchange).get("msgType");
            JsonArray rows = new JsonArray();
            for (JsonElement e : messages(member)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("msgType").getAsString().equals(type)) {
                    JsonObject row = m.deepCopy();
                    row.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("dateTime").getAsLong())));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("POST", "/system/clearMsgByType/([^/]+)", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            String type = StubServer.form(exchange).get("msgType");
            JsonArray kept = new JsonArray();
            for (JsonElement e : messages(member)) {
                if (!e.getAsJsonObject().get("msgType").getAsString().equals(type)) {
                    kept.add(e);
                }
            }
            member.add("messages", kept);
            return StubServer.ok(null);
        });
        server.route("POST", "/member/([^/]+)/feedback", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            String content = StubServer.form(exchange).getOrDefault("content", "").trim();
            if (member == null || content.isEmpty()) {
                return StubServer.error(400, "请填写反馈内容");
            }
            Catalog.array(member, "feedback").add(content);
            return StubServer.ok(null);
        });
    }

    /** Leaves a message for the member, as the backend does on its events. */
    public void tell(JsonObject member, String type, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("msgType", type);
        message.addProperty("title", title);
        message.addProperty("msgContent", content);
        message.addProperty("dateTime", System.currentTimeMillis());
        message.addProperty("read", false);
        messages(member).add(message);
    }

    /** The member's messages, the seeded activity messages and a welcome among them from the start. */
    public JsonArray messages(JsonObject member) {
        if (!member.has("messages")) {
            JsonArray messages = new JsonArray();
            member.add("messages", messages);
            tell(member, "help", "欢迎", "欢迎加入，有问题可以随时联系客服。");
            for (JsonElement e : server.data.getAsJsonArray("activityMessages")) {
                JsonObject a = e.getAsJsonObject();
                tell(member, "activity", a.get("title").getAsString(), a.get("msgContent").getAsString());
                messages.get(messages.size() - 1).getAsJsonObject().addProperty("imageUrl", server.url() + a.get("imageUrl").getAsString());
            }
        }
        return member.getAsJsonArray("messages");
    }

    private JsonObject profile(JsonObject member) {
        JsonObject data = new JsonObject();
        data.add("mobile", member.get("phone"));
        data.add("nickName", member.has("nickName") ? member.get("nickName") : member.get("userName"));
        for (String key : new String[]{"sex", "birthDay", "location"}) {
            data.addProperty(key, member.has(key) ? member.get(key).getAsString() : "");
        }
        data.addProperty("avatarUrl", member.has("headUrl") ? member.get("headUrl").getAsString()
                : server.url() + "/img/avatar-" + member.get("id").getAsString() + ".png");
        int spent = 0;
        for (JsonObject order : server.orders.orders(member.get("id").getAsString())) {
            if (!"pending canceled".contains(order.get("status").getAsString())) {
                spent += (int) order.get("price").getAsDouble();
            }
        }
        data.addProperty("points", spent);
        data.addProperty("balance", member.has("balance") ? member.get("balance").getAsDouble() : 0.0);
        data.addProperty("level", spent >= 1000 ? "金卡会员" : "普通会员");
        data.add("staffId", staff(member.get("staffId").getAsString()).get("staffId"));
        data.addProperty("isAgent", member.has("agent") && member.get("agent").getAsBoolean());
        data.addProperty("black", false);
        return data;
    }

    private JsonObject staff(String staffId) {
        for (JsonElement e : server.data.getAsJsonArray("staff")) {
            if (e.getAsJsonObject().get("staffId").getAsString().equals(staffId)) {
                return e.getAsJsonObject();
            }
        }
        return server.data.getAsJsonArray("staff").get(0).getAsJsonObject();
    }
}
