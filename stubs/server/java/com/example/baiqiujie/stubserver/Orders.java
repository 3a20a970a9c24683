// Part of the stand-in backend (stubs/server): each member's cart as the cart screen reads and edits it, delivery
// addresses (default first), regions and address parsing, freight and full-reduction discounts, orders with their
// totals and expiry, and payment requests (answered with order strings; no payment is ever taken here).
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the cart, address, region, freight, discount, order and payment routes from JSON data
 * kept in process memory, with nothing written to storage. Carts and addresses live on each
 * member's JSON object, and member routes answer only when the request's token belongs to the
 * member named in the path. Orders are kept in a map keyed by a random UUID. Placing an order
 * takes stock off the in-stock lines and prices it as goods plus freight minus discount. The
 * payment routes answer only for the caller's own order while it is pending and not yet expired.
 */
public class Orders {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final StubServer server;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextId = 1;

    Orders(StubServer server) {
        this.server = server;
        server.route("GET", "/shoppingCart/([^/]+)", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : Catalog.array(member, "cart")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = server.catalog.sku(line.get("goodsId").getAsString());
                JsonObject goods = server.catalog.goods(line.get("mainGoodsId").getAsString());
                JsonObject item = new JsonObject();
                item.add("cartId", line.get("cartId"));
                item.add("goodsId", line.get("goodsId"));
                item.add("goodsName", goods.get("name"));
                item.addProperty("pic", server.url() + "/img/" + goods.get("goodsId").getAsString() + ".png");
                item.addProperty("specTitle", specTitle(sku));
                item.add("price", sku.get("price"));
                item.add("count", line.get("count"));
                item.add("inventoryAmount", sku.get("inventory"));
                item.add("mainGoodsId", line.get("mainGoodsId"));
                groups.computeIfAbsent(line.get("mainGoodsId").getAsString(), id -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("mainGoodsId", id);
                    row.add("goodsList", new JsonArray());
                    return row;
                }).getAsJsonArray("goodsList").add(item);
            }
            JsonArray rows = new JsonArray();
            groups.values().forEach(rows::add);
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("PUT", "/shoppingCart/([^/]+)", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            JsonObject line = member == null ? null : cartLine(member, body.get("cartId").getAsString());
            int count = body.get("count").getAsInt();
            if (line == null || count < 1) {
                return StubServer.error(400, "购物车没有这件商品");
            }
            line.addProperty("count", count);
            return StubServer.ok(null);
        });
        server.route("DELETE", "/shoppingCart/([^/]+)", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            String ids = StubServer.form(exchange).getOrDefault("cartIdArray", "");
            for (String id : ids.split(",")) {
                JsonObject line = cartLine(member, id.trim());
                if (line != null) {
                    Catalog.array(member, "cart").remove(line);
                }
            }
            return StubServer.ok(null);
        });

        server.route("GET", "/member/([^/]+)/address", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : Catalog.array(member, "addresses")) {
                if (e.getAsJsonObject().get("def").getAsBoolean()) {
                    rows.add(e);
                }
            }
            for (JsonElement e : Catalog.array(member, "addresses")) {
                if (!e.getAsJsonObject().get("def").getAsBoolean()) {
                    rows.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("POST", "/member/([^/]+)/address", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            JsonObject address = new JsonObject();
            address.addProperty("addressId", String.valueOf(nextId++));
            for (String key : new String[]{"receiveName", "receivePhone", "province", "city", "area", "address"}) {
                address.addProperty(key, form.getOrDefault(key, ""));
            }
            address.addProperty("street", "");
            address.addProperty("def", false);
            JsonArray addresses = Catalog.array(member, "addresses");
            addresses.add(address);
            setDefault(addresses, address, "true".equals(form.get("def")) || addresses.size() == 1);
            return StubServer.ok(address);
        });
        server.route("PUT", "/member/([^/]+)/address", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            JsonObject address = member == null ? null : address(member, body.get("addressId").getAsString());
            if (address == null) {
                return StubServer.error(400, "地址不存在");
            }
            for (String key : new String[]{"receiveName", "receivePhone", "province", "city", "area", "address"}) {
                if (body.has(key) && !body.get(key).isJsonNull() && !body.get(key).getAsString().isEmpty()) {
                    address.add(key, body.get(key));
                }
            }
            if (body.has("def")) {
                setDefault(Catalog.array(member, "addresses"), address, body.get("def").getAsBoolean());
            }
            return StubServer.ok(address);
        });
        server.route("DELETE", "/member/([^/]+)/address", (exchange, path) -> {
            JsonObject member = owner(exchange, path);
            JsonObject address = member == null ? null : address(member, StubServer.form(exchange).get("addressId"));
            if (address == null) {
                return StubServer.error(400, "地址不存在");
            }
            JsonArray addresses = Catalog.array(member, "addresses");
            addresses.remove(address);
            if (address.get("def").getAsBoolean() && addresses.size() > 0) {
                setDefault(addresses, addresses.get(0).getAsJsonObject(), true);
            }
            return StubServer.ok(null);
        });
        server.route("GET", "/system/address", (exchange, path) -> {
            String parent = StubServer.form(exchange).get("parentId");
            JsonArray data = new JsonArray();
            for (JsonObject region : regions(parent)) {
                JsonObject out = new JsonObject();
                out.add("divisionId", region.get("divisionId"));
                out.add("divisionName", region.get("divisionName"));
                out.add("divisionAbbName", region.get("divisionName"));
                data.add(out);
            }
            return StubServer.ok(data);
        });
        server.route("GET", "/analy/address", (exchange, path) -> StubServer.ok(parse(StubServer.form(exchange).getOrDefault("addressInfo", ""))));

        server.route("GET", "/postFeeNameFee", (exchange, path) -> {
            JsonObject data = new JsonObject();
            data.addProperty("postFee", freight(server.gson().fromJson(StubServer.form(exchange).get("model"), JsonArray.class), "goodId", "amuont"));
            data.addProperty("templateTitle", "快递");
            return StubServer.ok(data);
        });
        server.route("POST", "/order/fullActivity/([^/]+)", (exchange, path) ->
                StubServer.ok(discount(StubServer.json(exchange).getAsJsonArray("list"), "goodsId", "amount")));
        server.route("POST", "/order", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            return placeOrder(member, StubServer.json(exchange));
        });
        server.route("POST", "/alipay/([^/]+)/pay", (exchange, path) -> {
            JsonObject order = payable(exchange, path);
            if (order == null) {
                return StubServer.error(400, "订单不可支付");
            }
            JsonObject data = new JsonObject();
            // A real Alipay app order string also carries fields such as app_id, method and
            // biz_content, plus an RSA sign over them. This one holds only three plain fields, so
            // nothing here could be sent to Alipay.
            data.addProperty("aliPay", "out_trade_no=" + order.get("orderCode").getAsString() + "&total_amount="
                    + order.get("price").getAsString() + "&subject=" + order.get("orderId").getAsString());
            return StubServer.ok(data);
        });
        server.route("POST", "/WXPay/([^/]+)/pay", (exchange, path) -> {
            JsonObject order = payable(exchange, path);
            if (order == null) {
                return StubServer.error(400, "订单不可支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("partnerid", "stub");
            data.addProperty("prepayid", "wx" + order.get("orderCode").getAsString());
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay computes its app-payment sign over the sorted request parameters with the
            // merchant key. Here it is just the hex hash code of the order's JSON text, and
            // partnerid is the fixed text "stub", so the WeChat SDK would reject these parameters.
            data.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
            return StubServer.ok(data);
        });
    }

    /** The member's orders, oldest first. */
    public List<JsonObject> orders(String memberId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("memberId").getAsString().equals(memberId)) {
                found.add(order);
            }
        }
        return found;
    }

    /** The member's addresses as the server keeps them. */
    public JsonArray addresses(String memberId) {
        JsonObject member = server.accounts.byId(memberId);
        return member == null ? new JsonArray() : Catalog.array(member, "addresses");
    }

    void remove(String orderId) {
        orders.remove(orderId);
    }

    JsonObject order(String orderId) {
        return orders.get(orderId);
    }

    private StubServer.Reply placeOrder(JsonObject member, JsonObject body) {
        JsonArray lines = body.getAsJsonArray("goodsList");
        if (lines == null || lines.size() == 0 || body.get("receiverName") == null) {
            return StubServer.error(400, "请填写收货地址和商品");
        }
        JsonArray short_ = new JsonArray();
        JsonArray goodsList = new JsonArray();
        double amount = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = server.catalog.sku(line.get("goodId").getAsString());
            int count = line.get("count").getAsInt();
            if (sku == null || count > sku.get("inventory").getAsInt()) {
                JsonObject missing = line.deepCopy();
                missing.add("count", line.get("count"));
                short_.add(missing);
                continue;
            }
            JsonObject goods = server.catalog.goods(sku.get("mainGoodsId").getAsString());
            JsonObject item = new JsonObject();
            item.add("goodsId", sku.get("goodsId"));
            item.add("goodsName", goods.get("name"));
            item.addProperty("goodsPic", server.url() + "/img/" + goods.get("goodsId").getAsString() + ".png");
            item.addProperty("specTitle", specTitle(sku));
            item.add("price", sku.get("price"));
            item.addProperty("count", count);
            item.addProperty("refundCount", 0);
            goodsList.add(item);
            amount += sku.get("price").getAsDouble() * count;
        }
        if (goodsList.size() == 0) {
            JsonObject data = new JsonObject();
            data.add("notEnoughGoodsIds", short_);
            return StubServer.ok(data);
        }
        for (JsonElement e : goodsList) {
            JsonObject sku = server.catalog.sku(e.getAsJsonObject().get("goodsId").getAsString());
            sku.addProperty("inventory", sku.get("inventory").getAsInt() - e.getAsJsonObject().get("count").getAsInt());
        }
        double postFee = freight(goodsList, "goodsId", "count");
        double discount = discount(goodsList, "goodsId", "count").get("discountPrice").getAsDouble();
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        String id = UUID.randomUUID().toString();
        order.addProperty("orderId", id);
        order.addProperty("orderCode", String.format("%d%04d", now / 1000, nextId++));
        order.add("memberId", member.get("id"));
        order.addProperty("status", "pending");
        order.addProperty("price", Math.round((amount + postFee - discount) * 100) / 100.0);
        order.addProperty("postFee", postFee);
        order.addProperty("discountPrice", discount);
        order.addProperty("createTime", now);
        order.addProperty("expireTime", now + server.data.get("orderMinutesToPay").getAsLong() * 60000);
        order.addProperty("updateAddress", 0);
        order.addProperty("expireUpdateAddressTime", 0L);
        order.addProperty("delayedOnce", false);
        order.addProperty("payType", "alipay");
        order.add("receiverName", body.get("receiverName"));
        order.add("receiverTelephone", body.get("receiverPhone"));
        order.add("addressProvince", body.get("province"));
        order.add("addressCity", body.get("city"));
        order.add("addressArea", body.get("area"));
        order.add("address", body.get("houseNumber"));
        order.add("remark", body.get("remark"));
        order.add("goodsList", goodsList);
        orders.put(id, order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", id);
        data.add("price", order.get("price"));
        data.add("notEnoughGoodsIds", short_);
        return StubServer.ok(data);
    }

    /** Freight of some lines: free when every goods posts free, else the highest freight among them. */
    private double freight(JsonArray lines, String idKey, String countKey) {
        double fee = 0;
        for (JsonElement e : lines == null ? new JsonArray() : lines) {
            JsonObject sku = server.catalog.sku(e.getAsJsonObject().get(idKey).getAsString());
            if (sku != null && e.getAsJsonObject().get(countKey).getAsInt() > 0) {
                fee = Math.max(fee, server.catalog.goods(sku.get("mainGoodsId").getAsString()).get("postFee").getAsDouble());
            }
        }
        return fee;
    }

    /** The full-reduction discount of some lines: the goods of the activity together reaching its threshold. */
    private JsonObject discount(JsonArray lines, String idKey, String countKey) {
        JsonObject rule = server.data.getAsJsonObject("fullReduction");
        double sum = 0;
        for (JsonElement e : lines) {
            JsonObject sku = server.catalog.sku(e.getAsJsonObject().get(idKey).getAsString());
            if (sku != null && Catalog.has(server.catalog.goods(sku.get("mainGoodsId").getAsString()), rule.get("tag").getAsString())) {
                sum += sku.get("price").getAsDouble() * e.getAsJsonObject().get(countKey).getAsInt();
            }
        }
        boolean reached = sum >= rule.get("threshold").getAsDouble();
        JsonObject data = new JsonObject();
        data.add("activityName", reached ? rule.get("name") : null);
        data.addProperty("discountPrice", reached ? rule.get("discount").getAsDouble() : 0);
        data.addProperty("commission", 0.0);
        return data;
    }

    private JsonObject payable(HttpExchange exchange, Matcher path) throws java.io.IOException {
        JsonObject member = owner(exchange, path);
        JsonObject order = orders.get(StubServer.form(exchange).get("orderId"));
        boolean ok = member != null && order != null && order.get("memberId").equals(member.get("id"))
                && "pending".equals(order.get("status").getAsString())
                && order.get("expireTime").getAsLong() > System.currentTimeMillis();
        return ok ? order : null;
    }

    /** The member whose token the request carries, when it is the member the path names. */
    JsonObject owner(HttpExchange exchange, Matcher path) {
        JsonObject member = server.accounts.member(exchange);
        return member != null && member.get("id").getAsString().equals(path.group(1)) ? member : null;
    }

    private static JsonObject cartLine(JsonObject member, String cartId) {
        for (JsonElement e : Catalog.array(member, "cart")) {
            if (e.getAsJsonObject().get("cartId").getAsString().equals(cartId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject address(JsonObject member, String addressId) {
        for (JsonElement e : Catalog.array(member, "addresses")) {
            if (e.getAsJsonObject().get("addressId").getAsString().equals(addressId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void setDefault(JsonArray addresses, JsonObject address, boolean def) {
        if (def) {
            for (JsonElement e : addresses) {
                e.getAsJsonObject().addProperty("def", false);
            }
        }
        address.addProperty("def", def);
    }

    private static String specTitle(JsonObject sku) {
        StringBuilder title = new StringBuilder();
        for (int k = 1; k <= 3; k++) {
            if (!sku.get("spec" + k).isJsonNull()) {
                title.append(title.length() > 0 ? ";" : "").append(sku.get("spec" + k).getAsString());
            }
        }
        return title.toString();
    }

    /** The regions under a parent division (the provinces for null). */
    private List<JsonObject> regions(String parent) {
        List<JsonObject> found = new ArrayList<>();
        collect(server.data.getAsJsonArray("regions"), parent, parent == null, found);
        return found;
    }

    private static void collect(JsonArray level, String parent, boolean take, List<JsonObject> found) {
        for (JsonElement e : level) {
            JsonObject region = e.getAsJsonObject();
            if (take) {
                found.add(region);
            } else if (region.has("children")) {
                collect(region.getAsJsonArray("children"), parent, region.get("divisionId").getAsString().equals(parent), found);
            }
        }
    }

    /** Splits a pasted address such as "张三 13800000000 广东省广州市天河区体育西路1号" into its parts. */
    private JsonObject parse(String text) {
        JsonObject data = new JsonObject();
        Matcher phone = PHONE.matcher(text);
        String rest = text;
        if (phone.find()) {
            data.addProperty("mobile", phone.group());
            rest = text.substring(0, phone.start()) + " " + text.substring(phone.end());
        }
        String[] names = {"province", "city", "area"};
        JsonArray level = server.data.getAsJsonArray("regions");
        int at = -1;
        for (String name : names) {
            for (JsonElement e : level == null ? new JsonArray() : level) {
                String division = e.getAsJsonObject().get("divisionName").getAsString();
                int found = rest.indexOf(division, Math.max(at, 0));
                if (found >= 0) {
                    data.addProperty(name, division);
                    at = found + division.length();
                    level = e.getAsJsonObject().getAsJsonArray("children");
                    break;
                }
            }
        }
        String before = at < 0 ? rest : rest.substring(0, rest.indexOf(data.has("province") ? data.get("province").getAsString() : rest));
        data.addProperty("name", before.trim().split("\\s+")[0]);
        data.addProperty("addr", at < 0 ? "" : rest.substring(at).trim());
        return data;
    }
}
