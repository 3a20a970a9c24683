// Part of the stand-in backend (stubs/server): the goods catalogue seeded from stub-data.json (goods with specs,
// prices and stock, categories, banners, reviews, share posts) with paging, sorting and filtering computed from
// the request, each member's follows and cart, and placeholder pictures and videos.
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Catalog {
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final List<JsonObject> goods = new ArrayList<>();
    private int nextCartId = 1;

    Catalog(StubServer server) {
        this.server = server;
        for (JsonElement e : server.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("shiftedOn", System.currentTimeMillis() + g.get("shiftedOnDays").getAsLong() * DAY);
            goods.add(g);
        }
        server.route("GET", "/img/.+", (exchange, path) -> new StubServer.Reply(200, png(path.group().hashCode())));
        server.route("GET", "/video/.+\\.mp4", (exchange, path) -> new StubServer.Reply(200, mp4()));
        server.route("GET", "/system/getQRCode", (exchange, path) -> new StubServer.Reply(200, png(0x222222)));
        server.route("GET", "/system/settings", (exchange, path) -> {
            JsonArray urls = new JsonArray();
            for (JsonElement url : server.data.getAsJsonArray("banners")) {
                JsonObject banner = new JsonObject();
                banner.addProperty("url", server.url() + url.getAsString());
                urls.add(banner);
            }
            JsonObject setting = new JsonObject();
            setting.addProperty("key", StubServer.form(exchange).get("key"));
            setting.add("data", urls);
            JsonArray data = new JsonArray();
            data.add(setting);
            return StubServer.ok(data);
        });
        server.route("GET", "/goods", (exchange, path) -> StubServer.page(list(StubServer.form(exchange)), StubServer.form(exchange), this::row));
        server.route("GET", "/goods/Search", (exchange, path) -> {
            String words = StubServer.form(exchange).getOrDefault("keyWords", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : goods) {
                if (!words.isEmpty() && g.get("name").getAsString().contains(words)) {
                    found.add(g);
                }
            }
            return StubServer.page(found, StubServer.form(exchange), this::row);
        });
        server.route("GET", "/goods/public/comingnew", (exchange, path) -> {
            JsonObject next = null;
            for (JsonObject g : goods) {
                long on = g.get("shiftedOn").getAsLong();
                if (on > System.currentTimeMillis() && (next == null || on < next.get("shiftedOn").getAsLong())) {
                    next = g;
                }
            }
            if (next == null) {
                return StubServer.error(404, "暂无上新");
            }
            JsonObject data = new JsonObject();
            data.add("shiftedOn", next.get("shiftedOn"));
            data.add("goodsId", next.get("goodsId"));
            return StubServer.ok(data);
        });
        server.route("GET", "/goods/public/screen", (exchange, path) -> StubServer.ok(server.data.getAsJsonArray("types")));
        server.route("GET", "/categoryList", (exchange, path) -> {
            String parent = StubServer.form(exchange).get("parentId");
            JsonArray data = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("categories")) {
                JsonObject top = e.getAsJsonObject();
                if (parent == null) {
                    data.add(category(top));
                } else if (top.get("categoryId").getAsString().equals(parent)) {
                    for (JsonElement child : top.getAsJsonArray("children")) {
                        data.add(category(child.getAsJsonObject()));
                    }
                }
            }
            return StubServer.ok(data);
        });
        server.route("GET", "/goods/activity/([^/]+)", (exchange, path) -> {
            JsonObject g = goods(path.group(1));
            if (g == null || !has(g, server.data.getAsJsonObject("fullReduction").get("tag").getAsString())) {
                return StubServer.ok(null);
            }
            JsonObject line = new JsonObject();
            line.add("content", server.data.getAsJsonObject("fullReduction").get("name"));
            JsonArray data = new JsonArray();
            data.add(line);
            return StubServer.ok(data);
        });
        server.route("GET", "/goods/([^/]+)/specs", (exchange, path) -> {
            JsonObject g = goods(path.group(1));
            return g == null ? StubServer.error(400, "商品不存在") : StubServer.ok(specs(g));
        });
        server.route("GET", "/comments/summary", (exchange, path) -> reviews(null));
        server.route("GET", "/comments/([^/]+)/query", (exchange, path) -> reviews(path.group(1)));
        server.route("GET", "/goods/([^/]+)", (exchange, path) -> {
            JsonObject g = goods(path.group(1));
            JsonObject member = server.accounts.member(exchange);
            return g == null ? StubServer.error(400, "商品不存在") : StubServer.ok(details(g, member));
        });
        server.route("POST", "/member/([^/]+)/focus", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            JsonArray focus = array(member, "focus");
            JsonElement id = new com.google.gson.JsonPrimitive(form.get("mainGoodsId"));
            focus.remove(id);
            if ("focus".equals(form.get("action"))) {
                focus.add(id);
                JsonObject g = goods(form.get("mainGoodsId"));
                if (g != null && g.get("shiftedOn").getAsLong() > System.currentTimeMillis()) {
                    server.members.tell(member, "rush_buy", "抢购提醒", "您关注的" + g.get("name").getAsString() + "即将开抢");
                }
            }
            return StubServer.ok(null);
        });
        server.route("POST", "/shoppingCart/([^/]+)", (exchange, path) -> {
            JsonObject member = server.accounts.member(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            JsonObject sku = sku(form.get("goodsId"));
            int total = Integer.parseInt(form.getOrDefault("total", "0"));
            if (sku == null || total < 1 || total > sku.get("inventory").getAsInt()) {
                return StubServer.error(400, "库存不足");
            }
            JsonArray cart = array(member, "cart");
            for (JsonElement e : cart) {
                if (e.getAsJsonObject().get("goodsId").getAsString().equals(form.get("goodsId"))) {
                    e.getAsJsonObject().addProperty("count", e.getAsJsonObject().get("count").getAsInt() + total);
                    return StubServer.ok(null);
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("cartId", String.valueOf(nextCartId++));
            line.addProperty("goodsId", form.get("goodsId"));
            line.add("mainGoodsId", sku.get("mainGoodsId"));
            line.addProperty("count", total);
            cart.add(line);
            return StubServer.ok(null);
        });
    }

    /** The reply of /comments/summary and /comments/{goodsId}/query: the scores and the reviews. */
    private StubServer.Reply reviews(String goodsId) {
        List<JsonObject> rows = comments(goodsId);
        double score = 0;
        int good = 0;
        for (JsonObject c : rows) {
            score += c.get("score").getAsDouble();
            good += c.get("score").getAsInt() >= 4 ? 1 : 0;
        }
        double average = rows.isEmpty() ? 0 : score / rows.size();
        JsonObject brand = new JsonObject();
        brand.addProperty("goodComment", rows.isEmpty() ? "100" : String.valueOf(good * 100 / rows.size()));
        for (String key : new String[]{"onlineSpeed", "fashionBeauty", "qualityGood", "goodProducts"}) {
            brand.addProperty(key, average);
        }
        JsonArray page = new JsonArray();
        rows.forEach(page::add);
        JsonObject commentPage = new JsonObject();
        commentPage.addProperty("total", rows.size());
        commentPage.add("rows", page);
        JsonObject data = new JsonObject();
        data.add("brandComment", brand);
        data.add("commentPage", commentPage);
        return StubServer.ok(data);
    }

    /** The member's cart lines: cartId, goodsId (the chosen spec), mainGoodsId, count. */
    public JsonArray cart(String memberId) {
        JsonObject member = server.accounts.byId(memberId);
        return member == null ? new JsonArray() : array(member, "cart");
    }

    /** The goods ids the member follows. */
    public JsonArray follows(String memberId) {
        JsonObject member = server.accounts.byId(memberId);
        return member == null ? new JsonArray() : array(member, "focus");
    }

    JsonObject goods(String id) {
        for (JsonObject g : goods) {
            if (g.get("goodsId").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** A spec of a goods: goodsId "g1-0", "g1-1", … in the order of the spec combinations. */
    JsonObject sku(String skuId) {
        int dash = skuId == null ? -1 : skuId.lastIndexOf('-');
        JsonObject g = dash < 0 ? null : goods(skuId.substring(0, dash));
        if (g == null) {
            return null;
        }
        for (JsonElement e : specs(g).getAsJsonArray("goodsList")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> list(Map<String, String> form) {
        int homeType = Integer.parseInt(form.getOrDefault("homeType", "1"));
        String category = form.getOrDefault("goodCategory", "");
        List<String> types = new ArrayList<>();
        for (String t : form.getOrDefault("otherType", "").split(",")) {
            if (!t.trim().isEmpty()) {
                types.add(t.trim());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            boolean inSection = homeType > 3 || g.getAsJsonArray("homeTypes").contains(new com.google.gson.JsonPrimitive(homeType));
            boolean inCategory = category.isEmpty() || g.get("categoryId").getAsString().startsWith(category);
            boolean ofTypes = true;
            for (String t : types) {
                ofTypes &= has(g, t);
            }
            if (inSection && inCategory && ofTypes) {
                rows.add(g);
            }
        }
        // Shop sorts: 4 newest first, 5 best selling, 6 by price; sortType DESC or ASC.
        Comparator<JsonObject> order = homeType == 5 ? Comparator.comparingInt(g -> g.get("payedCount").getAsInt())
                : homeType == 6 ? Comparator.comparingDouble(g -> g.get("price").getAsDouble())
                : Comparator.comparingLong(g -> g.get("shiftedOn").getAsLong());
        if (homeType > 3) {
            rows.sort("ASC".equals(form.get("sortType")) ? order : order.reversed());
        }
        return rows;
    }

    private JsonObject row(JsonObject g) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"goodsId", "name", "price", "payedCount", "shiftedOn"}) {
            row.add(key, g.get(key));
        }
        row.addProperty("pic", server.url() + "/img/" + g.get("goodsId").getAsString() + ".png");
        row.add("inventoryAmount", g.get("inventory"));
        return row;
    }

    private JsonObject details(JsonObject g, JsonObject member) {
        String id = g.get("goodsId").getAsString();
        JsonObject result = row(g);
        result.add("inventory", g.get("inventory"));
        result.add("soldOut", g.get("payedCount"));
        result.add("postFee", g.get("postFee"));
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement e : specs(g).getAsJsonArray("goodsList")) {
            min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
            max = Math.max(max, e.getAsJsonObject().get("price").getAsDouble());
        }
        result.addProperty("minPrice", min);
        result.addProperty("maxPrice", max);
        result.addProperty("goodsStatus", g.get("shiftedOn").getAsLong() > System.currentTimeMillis() ? "off_shift" : "on_shift");
        result.addProperty("shareUrlWx", server.url() + "/share/" + id);
        result.addProperty("focusGoods", member != null && array(member, "focus").contains(new com.google.gson.JsonPrimitive(id)));
        for (String tag : new String[]{"recommend", "news", "sellWell", "promoting", "limitedTime", "postFree"}) {
            result.addProperty(tag, has(g, tag));
        }
        JsonArray banner = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("imagePath", server.url() + "/img/" + id + "-" + i + ".png");
            image.addProperty("imagePathMiddle", server.url() + "/img/" + id + "-" + i + "-m.png");
            banner.add(image);
        }
        result.add("banner", banner);
        if (g.has("videoUrl")) {
            result.addProperty("videoUrl", server.url() + g.get("videoUrl").getAsString());
        }
        JsonObject desc = new JsonObject();
        desc.add("desc", g.get("desc"));
        desc.addProperty("imgUrl", server.url() + "/img/" + id + "-desc.png");
        if (g.has("descUrl")) {
            desc.addProperty("url", server.url() + g.get("descUrl").getAsString());
        }
        JsonArray descList = new JsonArray();
        descList.add(desc);
        result.add("goodsDescList", descList);

        JsonArray recommend = new JsonArray();
        for (JsonObject other : goods) {
            if (other != g && has(other, "recommend")) {
                recommend.add(row(other));
            }
        }
        JsonObject data = new JsonObject();
        data.add("goodsResult", result);
        data.add("recommendGoodsList", recommend);
        List<JsonObject> comments = comments(id);
        data.addProperty("ctotal", comments.size());
        data.add("commentResult", comments.isEmpty() ? null : comments.get(0));
        return data;
    }

    /** The reviews of a goods (all when id is null), newest first. */
    public List<JsonObject> comments(String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (id == null || c.get("goodsId").getAsString().equals(id)) {
                JsonObject comment = c.deepCopy();
                comment.addProperty("specTitle", goods(c.get("goodsId").getAsString()).get("name").getAsString());
                comment.addProperty("commentDate", "2026-12-01");
                comment.addProperty("avatarImgUrl", server.url() + "/img/avatar-" + c.get("nickName").getAsString().hashCode() + ".png");
                JsonArray images = new JsonArray();
                for (JsonElement image : c.getAsJsonArray("images")) {
                    images.add(server.url() + image.getAsString());
                }
                comment.add("images", images);
                found.add(comment);
            }
        }
        return found;
    }

    /** The spec groups of a goods and one sku per combination of their values. */
    private JsonObject specs(JsonObject g) {
        JsonArray groups = g.getAsJsonArray("specs");
        JsonArray specList = new JsonArray();
        List<List<String>> values = new ArrayList<>();
        for (JsonElement e : groups) {
            JsonArray group = e.getAsJsonArray();
            JsonObject spec = new JsonObject();
            spec.add("title", group.get(0));
            JsonArray titles = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement v : group.get(1).getAsJsonArray()) {
                JsonObject title = new JsonObject();
                title.add("specTitle", v);
                titles.add(title);
                names.add(v.getAsString());
            }
            spec.add("specList", titles);
            specList.add(spec);
            values.add(names);
        }
        JsonArray goodsList = new JsonArray();
        List<String[]> combinations = new ArrayList<>();
        combinations.add(new String[0]);
        for (List<String> names : values) {
            List<String[]> next = new ArrayList<>();
            for (String[] prefix : combinations) {
                for (String name : names) {
                    String[] c = Arrays.copyOf(prefix, prefix.length + 1);
                    c[prefix.length] = name;
                    next.add(c);
                }
            }
            combinations = next;
        }
        int stock = g.get("inventory").getAsInt();
        for (int i = 0; i < combinations.size(); i++) {
            String[] c = combinations.get(i);
            JsonObject sku = new JsonObject();
            sku.addProperty("goodsId", g.get("goodsId").getAsString() + "-" + i);
            sku.add("mainGoodsId", g.get("goodsId"));
            sku.addProperty("price", g.get("price").getAsDouble() + i * 10);
            for (int k = 0; k < 3; k++) {
                sku.addProperty("spec" + (k + 1), k < c.length ? c[k] : null);
            }
            sku.addProperty("inventory", stock / combinations.size() + (i < stock % combinations.size() ? 1 : 0));
            goodsList.add(sku);
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", goodsList);
        data.add("specList", specList);
        return data;
    }

    private static JsonObject category(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("categoryId", c.get("categoryId"));
        out.add("categoryName", c.get("categoryName"));
        return out;
    }

    static boolean has(JsonObject g, String tag) {
        return g.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag));
    }

    static JsonArray array(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    /** A small placeholder video file: an MP4 file-type box with no tracks, which no player here decodes. */
    private static byte[] mp4() {
        return new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
    }

    /** A small solid-colour placeholder picture. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb & 0xFFFFFF));
        g.fillRect(0, 0, 40, 40);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
