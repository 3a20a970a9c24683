// Part of the stand-in backend (stubs/server): members (the seeded official one and those who register) with their
// passwords, SMS codes kept per phone, logins that issue tokens, and the WeChat and QQ accounts bound to members.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Members by id. */
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Member id by access token. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The WeChat openid and unionId behind each authorization code the WeChat app handed out. */
    private final Map<String, String[]> wechatCodes = new HashMap<>();

    Accounts(StubServer server) {
        for (JsonElement e : server.data.getAsJsonArray("members")) {
            members.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().deepCopy());
        }
        server.route("POST", "/system/mobileCode/[^/]+", (exchange, path) -> {
            String phone = StubServer.form(exchange).get("mobileNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.error(400, "请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[stub sms] to " + phone + ": 您的验证码是 " + code);
            return StubServer.ok(null);
        });
        server.route("POST", "/system/mobileCode/([^/]+)/check", (exchange, path) ->
                codeMatches(path.group(1), StubServer.form(exchange).get("code"))
                        ? StubServer.ok(null) : StubServer.error(400, "验证码错误"));
        server.route("GET", "/member/inviteCode", (exchange, path) -> {
            String invite = StubServer.form(exchange).get("inviteCode");
            return invite == null || invite.trim().isEmpty() || byField("inviteCode", invite.trim()) != null
                    ? StubServer.ok(null) : StubServer.error(400, "邀请码不存在");
        });
        server.route("POST", "/member/register", (exchange, path) -> register(StubServer.form(exchange)));
        server.route("POST", "/member", (exchange, path) -> {
            Map<String, String> form = StubServer.form(exchange);
            if (!codeMatches(form.get("phone"), form.get("code"))) {
                return StubServer.error(400, "验证码错误");
            }
            smsCodes.remove(form.get("phone"));
            JsonObject member = byField("phone", form.get("phone"));
            if (member == null || form.containsKey("password")) {
                return register(form);
            }
            // A phone that has an account binds the QQ or WeChat account to it.
            for (String key : new String[]{"qqUnionId", "wxUnionId"}) {
                if (form.get(key) != null) {
                    member.addProperty(key, form.get(key));
                }
            }
            return login(member);
        });
        server.route("POST", "/member/password", (exchange, path) -> {
            Map<String, String> form = StubServer.form(exchange);
            JsonObject member = byField("phone", form.get("mobile"));
            if (member == null || !codeMatches(form.get("mobile"), form.get("code"))) {
                return StubServer.error(400, "验证码错误");
            }
            smsCodes.remove(form.get("mobile"));
            member.addProperty("password", form.get("newPassword"));
            return StubServer.ok(null);
        });
        server.route("POST", "/shm/longin", (exchange, path) -> {
            Map<String, String> form = StubServer.form(exchange);
            JsonObject member = byField("phone", form.get("username"));
            if (member == null) {
                member = byField("userName", form.get("username"));
            }
            if (member == null || !member.has("password") || !member.get("password").getAsString().equals(form.get("password"))) {
                return StubServer.error(400, "用户名或密码错误");
            }
            return login(member);
        });
        server.route("POST", "/shm/qqlogin", (exchange, path) -> {
            JsonObject member = byField("qqUnionId", StubServer.form(exchange).get("unionId"));
            return member == null ? StubServer.error(400, "用户不存在") : login(member);
        });
        server.route("POST", "/shm/wxlogin", (exchange, path) -> {
            Map<String, String> form = StubServer.form(exchange);
            String openid = form.get("openid");
            String unionId = form.get("unionId");
            if (form.get("code") != null) {
                // Stands for the backend's exchange of the authorization code with WeChat.
                String[] ids = wechat(form.get("code"));
                openid = ids[0];
                unionId = ids[1];
            }
            JsonObject member = byField("wxUnionId", unionId);
            if (member != null) {
                return login(member);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 20004);
            reply.addProperty("message", "请绑定手机号");
            JsonObject data = new JsonObject();
            data.addProperty("openid", openid);
            data.addProperty("unionId", unionId);
            reply.add("data", data);
            return new StubServer.Reply(200, reply);
        });
    }

    /** The openid and unionId of the WeChat account behind an authorization code. */
    String[] wechat(String code) {
        // Any code yields a random openid and unionId, and repeating the same code yields the same
        // pair again; WeChat's OAuth code exchange rejects a code it did not issue and accepts
        // each code only once.
        return wechatCodes.computeIfAbsent(code, c -> new String[]{"o" + UUID.randomUUID(), "u" + UUID.randomUUID()});
    }

    /** The last SMS code sent to the phone, as its text message would carry it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The member with the id, as the server keeps it. */
    public JsonObject byId(String id) {
        return members.get(id);
    }

    /** The members who registered with the invite code of the member with the id. */
    List<JsonObject> invitedBy(String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : members.values()) {
            if (member.has("invitedBy") && member.get("invitedBy").getAsString().equals(id)) {
                found.add(member);
            }
        }
        return found;
    }

    /** The member whose token the request carries in its Authorization header, or null. */
    JsonObject member(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String id = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring("Bearer ".length()));
        return id == null ? null : members.get(id);
    }

    boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    JsonObject byField(String field, String value) {
        for (JsonObject member : members.values()) {
            if (value != null && member.has(field) && member.get(field).getAsString().equals(value)) {
                return member;
            }
        }
        return null;
    }

    private StubServer.Reply register(Map<String, String> form) {
        String phone = form.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return StubServer.error(400, "请输入正确的手机号");
        }
        if (byField("phone", phone) != null) {
            return StubServer.error(400, "该手机号已注册");
        }
        String invite = form.get("invitecode") == null ? "" : form.get("invitecode").trim();
        if (!invite.isEmpty() && byField("inviteCode", invite) == null) {
            return StubServer.error(400, "邀请码不存在");
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", UUID.randomUUID().toString());
        member.addProperty("phone", phone);
        member.addProperty("userName", form.get("userName") == null ? phone : form.get("userName"));
        if (form.get("password") != null) {
            member.addProperty("password", form.get("password"));
        }
        member.addProperty("inviteCode", String.valueOf(100000 + members.size()));
        if (!invite.isEmpty()) {
            member.addProperty("invitedBy", byField("inviteCode", invite).get("id").getAsString());
        }
        for (String key : new String[]{"qqUnionId", "wxUnionId"}) {
            if (form.get(key) != null) {
                member.addProperty(key, form.get(key));
            }
        }
        member.addProperty("staffId", "");
        member.addProperty("joinDate", System.currentTimeMillis());
        members.put(member.get("id").getAsString(), member);
        return login(member);
    }

    /** A login reply for the member, with a new token. */
    private StubServer.Reply login(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member.get("id").getAsString());
        JsonObject user = new JsonObject();
        user.add("id", member.get("id"));
        user.add("userName", member.get("userName"));
        JsonObject jwt = new JsonObject();
        jwt.addProperty("access_token", token);
        jwt.addProperty("token_type", "Bearer ");
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("jwt", jwt);
        return StubServer.ok(data);
    }
}
