// Part of the stand-in backend (stubs/server): the member's orders as the order screens list and move them through
// their states — cancel, remind, change address once, receive or extend once, delete, review — and after-sale
// requests. The seller's side (taking payment, shipping, answering a return) is the admin path
// POST /admin/order/{orderId}/{pay|ship|reclaim|refund}, which tests and a person at the console use.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Registers the member's order routes over the orders held by server.orders, and an admin route
 * that moves orders from pending to payed to posted_out and answers refunds, then tells the owner
 * through members.tell. Most member actions go through move, which only acts on the caller's own
 * order (checked by mine) when it is in the expected status; a Change that throws
 * IllegalStateException becomes a 400 carrying its message. Cancelling restocks each line,
 * receiving with delayed=true pushes autoReceiveTime back 3 days once, and a review turns received
 * into closed. An after-sale request keeps the previous status in statusBeforeRefund so that
 * cancelling it restores that status.
 */
public class OrderStates {
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private int nextRefund = 1;

    OrderStates(StubServer server) {
        this.server = server;
        server.route("GET", "/order", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            List<String> statuses = Arrays.asList(form.getOrDefault("status", "").replace(" ", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : server.orders.orders(member.get("id").getAsString())) {
                if (statuses.contains(order.get("status").getAsString())) {
                    found.add(0, order);
                }
            }
            return StubServer.page(found, form, OrderStates::row);
        });
        server.route("GET", "/searchOrder", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            String code = StubServer.form(exchange).getOrDefault("code", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : member == null ? new ArrayList<JsonObject>() : server.orders.orders(member.get("id").getAsString())) {
                if (!code.isEmpty() && order.get("orderCode").getAsString().contains(code)) {
                    found.add(order);
                }
            }
            return StubServer.page(found, StubServer.form(exchange), OrderStates::row);
        });
        server.route("PATCH", "/order/([^/]+)/cancel", (exchange, path) -> move(exchange, path.group(1), "pending", order -> {
            order.addProperty("status", "canceled");
            restock(order);
        }));
        server.route("PATCH", "/order/([^/]+)/warn", (exchange, path) -> move(exchange, path.group(1), "payed",
                order -> order.addProperty("warned", true)));
        server.route("PATCH", "/order/([^/]+)/update", (exchange, path) -> {
            JsonObject body = StubServer.json(exchange);
            return move(exchange, path.group(1), "payed", order -> {
                if (order.get("updateAddress").getAsInt() > 0 || order.get("expireUpdateAddressTime").getAsLong() < System.currentTimeMillis()) {
                    throw new IllegalStateException("地址只能修改一次");
                }
                order.add("receiverName", body.get("receiverName"));
                order.add("receiverTelephone", body.get("receiverPhone"));
                order.add("addressProvince", body.get("province"));
                order.add("addressCity", body.get("city"));
                order.add("addressArea", body.get("area"));
                order.add("address", body.get("houseNumber"));
                order.addProperty("updateAddress", 1);
            });
        });
        server.route("PATCH", "/order/([^/]+)/receive", (exchange, path) -> {
            boolean delayed = "true".equals(StubServer.form(exchange).get("delayed"));
            return move(exchange, path.group(1), "posted_out", order -> {
                if (!delayed) {
                    order.addProperty("status", "received");
                } else if (order.get("delayedOnce").getAsBoolean()) {
                    throw new IllegalStateException("已经延长收货");
                } else {
                    order.addProperty("delayedOnce", true);
                    order.addProperty("autoReceiveTime", order.get("autoReceiveTime").getAsLong() + 3 * DAY);
                }
            });
        });
        server.route("DELETE", "/order/([^/]+)/delete", (exchange, path) -> {
            JsonObject order = mine(exchange, path.group(1));
            if (order == null || !Arrays.asList("canceled", "closed", "received").contains(order.get("status").getAsString())) {
                return StubServer.error(400, "订单不能删除");
            }
            server.orders.remove(order.get("orderId").getAsString());
            return StubServer.ok(null);
        });
        server.route("GET", "/system/([^/]+)/deliveryInfo", (exchange, path) -> {
            JsonObject order = mine(exchange, StubServer.form(exchange).get("orderId"));
            if (order == null || !order.has("sendCode")) {
                return StubServer.error(400, "暂无物流信息");
            }
            JsonObject data = new JsonObject();
            data.add("expressName", order.get("expressName"));
            data.add("sendCode", order.get("sendCode"));
            data.addProperty("postoutTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(order.get("postoutTime").getAsLong()));
            return StubServer.ok(data);
        });
        server.route("POST", "/comments/([^/]+)/create", (exchange, path) -> {
            JsonObject body = StubServer.json(exchange);
            JsonObject member = server.accounts.member(exchange);
            return move(exchange, body.get("orderId").getAsString(), "received", order -> {
                double score = body.getAsJsonObject("brandModel").get("goodProducts").getAsDouble();
                String images = body.has("images") && !body.get("images").isJsonNull() ? body.get("images").getAsString() : "[]";
                for (JsonElement e : order.getAsJsonArray("goodsList")) {
                    JsonObject sku = server.catalog.sku(e.getAsJsonObject().get("goodsId").getAsString());
                    JsonObject comment = new JsonObject();
                    comment.add("goodsId", sku.get("mainGoodsId"));
                    comment.add("nickName", member.get("userName"));
                    comment.add("content", body.get("content"));
                    comment.addProperty("score", score);
                    JsonArray pictures = new JsonArray();
                    for (String url : images.replaceAll("[\\[\\]\"]", "").split(",")) {
                        if (!url.trim().isEmpty()) {
                            pictures.add(url.trim().replace(server.url(), ""));
                        }
                    }
                    comment.add("images", pictures);
                    server.data.getAsJsonArray("comments").add(comment);
                }
                order.addProperty("status", "closed");
                server.agents.reviewed(member, body.getAsJsonObject("staffModel"));
            });
        });
        server.route("PUT", "/apply/([^/]+)/returned", (exchange, path) -> {
            JsonObject body = StubServer.json(exchange);
            JsonObject order = mine(exchange, body.get("orderId").getAsString());
            JsonObject line = order == null ? null : line(order, body.get("goodsId").getAsString());
            if (line == null || !Arrays.asList("payed", "posted_out", "received").contains(order.get("status").getAsString())) {
                return StubServer.error(400, "该订单不能申请售后");
            }
            order.add("statusBeforeRefund", order.get("status"));
            order.addProperty("status", "refund_applied");
            order.addProperty("refundStatus", "refunding");
            order.add("reFundType", body.get("reFundType"));
            order.addProperty("reFundPirce", body.get("amount").getAsDouble());
            line.addProperty("refundState", "applied");
            line.addProperty("refundCount", line.get("refundCount").getAsInt() + body.get("goodsNumber").getAsInt());
            line.addProperty("refundId", "r" + nextRefund++);
            line.add("reason", body.get("reason"));
            return StubServer.ok(null);
        });
        server.route("PUT", "/apply/([^/]+)/cancelReturned", (exchange, path) -> {
            JsonObject body = StubServer.json(exchange);
            JsonObject order = mine(exchange, body.get("orderId").getAsString());
            JsonObject line = order == null ? null : line(order, body.get("goodsId").getAsString());
            if (line == null || !"refund_applied".equals(order.get("status").getAsString())) {
                return StubServer.error(400, "没有可取消的售后");
            }
            order.add("status", order.get("statusBeforeRefund"));
            order.remove("refundStatus");
            line.remove("refundState");
            line.addProperty("refundCount", 0);
            return StubServer.ok(null);
        });
        server.route("PUT", "/apply/([^/]+)/writeExpress", (exchange, path) -> {
            JsonObject body = StubServer.json(exchange);
            for (JsonObject order : server.orders.orders(path.group(1))) {
                for (JsonElement e : order.getAsJsonArray("goodsList")) {
                    if (e.getAsJsonObject().has("refundId") && e.getAsJsonObject().get("refundId").equals(body.get("refundId"))
                            && "need_reclaim".equals(order.get("refundStatus").getAsString())) {
                        order.addProperty("refundStatus", "send_Confirmed");
                        order.add("returnExpressName", body.get("expressName"));
                        order.add("returnSendCode", body.get("sendcode"));
                        return StubServer.ok(null);
                    }
                }
            }
            return StubServer.error(400, "退货信息有误");
        });
        server.route("POST", "/admin/order/([^/]+)/(pay|ship|reclaim|refund)", (exchange, path) -> {
            JsonObject order = server.orders.order(path.group(1));
            String action = path.group(2);
            long now = System.currentTimeMillis();
            if (order == null) {
                return StubServer.error(404, "订单不存在");
            } else if (action.equals("pay") && "pending".equals(order.get("status").getAsString())) {
                order.addProperty("status", "payed");
                order.addProperty("payedTime", now);
                order.addProperty("expireUpdateAddressTime", now + DAY);
            } else if (action.equals("ship") && "payed".equals(order.get("status").getAsString())) {
                order.addProperty("status", "posted_out");
                order.addProperty("expressName", "顺丰速运");
                order.addProperty("sendCode", "SF" + order.get("orderCode").getAsString());
                order.addProperty("postoutTime", now);
                order.addProperty("autoReceiveTime", now + 10 * DAY);
            } else if (action.equals("reclaim") && order.has("refundStatus") && "refunding applied".contains(order.get("refundStatus").getAsString())) {
                order.addProperty("refundStatus", "need_reclaim");
            } else if (action.equals("refund") && order.has("refundStatus")) {
                order.addProperty("refundStatus", "refund_successed");
            } else {
                return StubServer.error(400, "订单状态不允许");
            }
            server.members.tell(server.accounts.byId(order.get("memberId").getAsString()), "help", "订单通知",
                    "订单" + order.get("orderCode").getAsString() + (action.equals("pay") ? "已付款" : action.equals("ship") ? "已发货"
                            : action.equals("reclaim") ? "的退货申请已同意，请寄回商品" : "已退款"));
            return StubServer.ok(order);
        });
    }

    interface Change {
        void apply(JsonObject order);
    }

    /** Applies the change to the member's order when it is in the given state. */
    private StubServer.Reply move(HttpExchange exchange, String orderId, String state, Change change) {
        JsonObject order = mine(exchange, orderId);
        if (order == null || !state.equals(order.get("status").getAsString())) {
            return StubServer.error(400, "订单状态已变化");
        }
        try {
            change.apply(order);
        } catch (IllegalStateException e) {
            return StubServer.error(400, e.getMessage());
        }
        return StubServer.ok(null);
    }

    private JsonObject mine(HttpExchange exchange, String orderId) {
        JsonObject member = server.accounts.member(exchange);
        JsonObject order = orderId == null ? null : server.orders.order(orderId);
        return member != null && order != null && order.get("memberId").equals(member.get("id")) ? order : null;
    }

    private static JsonObject line(JsonObject order, String goodsId) {
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void restock(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject sku = server.catalog.sku(e.getAsJsonObject().get("goodsId").getAsString());
            sku.addProperty("inventory", sku.get("inventory").getAsInt() + e.getAsJsonObject().get("count").getAsInt());
        }
    }

    /** An order as the lists show it, with its number of pieces. */
    private static JsonObject row(JsonObject order) {
        JsonObject row = order.deepCopy();
        int count = 0;
        for (JsonElement e : row.getAsJsonArray("goodsList")) {
            count += e.getAsJsonObject().get("count").getAsInt();
        }
        row.addProperty("count", count);
        return row;
    }
}
