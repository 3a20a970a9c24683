// Part of the stand-in backend (stubs/server): the distributor centre. Eligibility comes from the member's own paid
// orders (agentRule in stub-data.json); applications are reviewed by the admin path
// POST /admin/agent/{memberId}/{confirm|fail}. Commissions are computed from the orders of the members an agent
// invited (level 1) and those they invited (level 2), at commissionRates; sales targets, the team, comments from the
// team's reviews and withdrawals all follow from those orders. Withdrawals are moved on by the admin path
// POST /admin/cash/{cashId}/{approve|pay|refuse} (applying, then nopay, then successed; refused ones become failed
// and their commission withdrawable again).
package com.example.baiqiujie.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Agents {
    private static final List<String> PAID = Arrays.asList("payed", "posted_out", "received", "closed");

    private final StubServer server;
    private int nextId = 1;
    /** The agent each withdrawal belongs to, by its cashHistoryId. */
    private final Map<String, JsonObject> cashAgents = new HashMap<>();

    /** One order that earns an agent commission: the buyer, the order, the level (1 or 2) and the amount. */
    private static class Sale {
        JsonObject buyer;
        JsonObject order;
        int level;
        double commission;
    }

    Agents(StubServer server) {
        this.server = server;
        server.route("GET", "/apply/([^/]+)/agent/condition", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject rule = server.data.getAsJsonObject("agentRule");
            int count = 0;
            double amount = 0;
            for (JsonObject order : server.orders.orders(member.get("id").getAsString())) {
                if (PAID.contains(order.get("status").getAsString())) {
                    count++;
                    amount += order.get("price").getAsDouble();
                }
            }
            JsonObject data = rule.deepCopy();
            data.addProperty("count", count);
            data.addProperty("amount", amount);
            data.addProperty("agentComplete", amount >= rule.get("amountTarget").getAsDouble());
            return StubServer.ok(data);
        });
        server.route("GET", "/apply/([^/]+)/agent/process", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            return StubServer.ok(member.has("application") ? member.getAsJsonObject("application") : null);
        });
        server.route("GET", "/apply/([^/]+)/agent", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            return member == null || !member.has("application") ? StubServer.error(400, "没有申请")
                    : StubServer.ok(member.getAsJsonObject("application"));
        });
        server.route("POST", "/apply/([^/]+)/agent", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            if (member == null) {
                return StubServer.error(401, "请先登录");
            }
            String status = member.has("application") ? member.getAsJsonObject("application").get("status").getAsString() : "";
            if (status.equals("applying") || status.equals("confirmed")) {
                return StubServer.error(400, "已有申请");
            }
            if (!body.has("idCardPic") || body.getAsJsonArray("idCardPic").size() < 2) {
                return StubServer.error(400, "请上传身份证正反面");
            }
            body.addProperty("applyId", "a" + nextId++);
            body.addProperty("status", "applying");
            body.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            member.add("application", body);
            return StubServer.ok(body);
        });
        server.route("PUT", "/apply/([^/]+)/agent", (exchange, path) -> {
            JsonObject member = server.orders.owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            JsonObject application = applying(member, body);
            if (application == null) {
                return StubServer.error(400, "没有审核中的申请");
            }
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                application.add(field.getKey(), field.getValue());
            }
            return StubServer.ok(application);
        });
        server.route("PUT", "/apply/([^/]+)/agent/cancel", (exchange, path) -> {
            JsonObject application = applying(server.orders.owner(exchange, path), StubServer.json(exchange));
            if (application == null) {
                return StubServer.error(400, "没有审核中的申请");
            }
            application.addProperty("status", "cancel");
            return StubServer.ok(null);
        });
        server.route("POST", "/admin/agent/([^/]+)/(confirm|fail)", (exchange, path) -> {
            JsonObject member = server.accounts.byId(path.group(1));
            if (member == null || !member.has("application")) {
                return StubServer.error(400, "没有申请");
            }
            JsonObject application = member.getAsJsonObject("application");
            boolean confirm = path.group(2).equals("confirm");
            application.addProperty("status", confirm ? "confirmed" : "failed");
            application.addProperty(confirm ? "confirmTime" : "failedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            if (!confirm) {
                application.addProperty("reason", "资料不完整");
            }
            member.addProperty("agent", confirm);
            member.addProperty("agentTime", System.currentTimeMillis());
            return StubServer.ok(null);
        });

        server.route("GET", "/agent/([^/]+)", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            List<Sale> sales = sales(agent);
            JsonObject data = ratings(agent);
            data.addProperty("agentId", agent.get("id").getAsString());
            data.add("nickName", agent.has("nickName") ? agent.get("nickName") : agent.get("userName"));
            JsonObject inviter = agent.has("invitedBy") ? server.accounts.byId(agent.get("invitedBy").getAsString()) : null;
            data.add("referees", inviter == null ? null : inviter.get("userName"));
            data.addProperty("level", team(agent, 1).size() >= 10 ? "金牌分销商" : "分销商");
            data.addProperty("headImage", server.url() + "/img/avatar-" + agent.get("id").getAsString() + ".png");
            data.add("inviteCode", agent.get("inviteCode"));
            data.addProperty("withdrawnTotal", round(cashTotal(agent, "successed")));
            data.addProperty("commissionTotal", round(withdrawable(agent, sales)));
            data.addProperty("orderNum", sales.size());
            data.addProperty("withdrawalNum", Catalog.array(agent, "cash").size());
            data.addProperty("myTeamNum", team(agent, 1).size() + team(agent, 2).size());
            double total = 0;
            for (Sale sale : sales) {
                total += sale.commission;
            }
            data.addProperty("distributionTotal", round(total));
            data.addProperty("honorScore", Math.min(5, sales.size()));
            return StubServer.ok(data);
        });
        server.route("GET", "/agent/([^/]+)/commentList", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : Catalog.array(agent, "agentComments")) {
                rows.add(e);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        server.route("GET", "/agent/([^/]+)/commission", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            double pend = 0;
            double none = 0;
            double nosettle = 0;
            List<Sale> sales = sales(agent);
            for (Sale sale : sales) {
                String status = sale.order.get("status").getAsString();
                if (status.equals("payed") || status.equals("posted_out")) {
                    pend += sale.commission;
                } else if (status.equals("refund_applied")) {
                    nosettle += sale.commission;
                } else if (status.equals("canceled")) {
                    none += sale.commission;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("commissionTotal", round(withdrawable(agent, sales)));
            data.addProperty("appliedTotal", round(cashTotal(agent, "applying")));
            data.addProperty("nopayTotal", round(cashTotal(agent, "nopay")));
            data.addProperty("noneTotal", round(none));
            data.addProperty("successTotal", round(cashTotal(agent, "successed")));
            data.addProperty("pendReceiptTotal", round(pend));
            data.addProperty("nosettleTotal", round(nosettle));
            return StubServer.ok(data);
        });
        server.route("GET", "/agent/([^/]+)/sales", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            int level = Integer.parseInt(form.getOrDefault("commissionLevel", "3"));
            String word = form.getOrDefault("keyWord", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : sales(agent)) {
                if ((level == 3 || sale.level == level) && (word.isEmpty() || nick(sale.buyer).contains(word)
                        || sale.order.get("orderCode").getAsString().contains(word))) {
                    rows.add(saleRow(sale, "avatarImage"));
                }
            }
            return StubServer.page(rows, form, row -> row);
        });
        server.route("GET", "/agent/([^/]+)/team", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            Map<String, String> form = StubServer.form(exchange);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : team(agent, Integer.parseInt(form.getOrDefault("type", "1")))) {
                rows.add(teamRow(agent, member));
            }
            return StubServer.page(rows, form, row -> row);
        });
        server.route("GET", "/agent/([^/]+)/Search", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            String word = StubServer.form(exchange).getOrDefault("keyWords", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (int level = 1; level <= 2; level++) {
                for (JsonObject member : team(agent, level)) {
                    if (!word.isEmpty() && nick(member).contains(word)) {
                        rows.add(teamRow(agent, member));
                    }
                }
            }
            return StubServer.page(rows, StubServer.form(exchange), row -> row);
        });

        server.route("GET", "/salestarget/([^/]+)", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject target = target(agent);
            double month = earned(agent, Calendar.MONTH);
            double year = earned(agent, Calendar.YEAR);
            JsonObject data = new JsonObject();
            data.add("monthTarget", target.get("monthTarget"));
            data.addProperty("monthEarned", round(month));
            data.add("yearTarget", target.get("yearTarget"));
            data.addProperty("yearEarned", round(year));
            data.addProperty("monthModify", !target.get("monthModified").getAsBoolean());
            data.add("yearModify", target.get("yearModify"));
            data.addProperty("monthFireworksSatus", reached(target, "month", month));
            data.addProperty("yearFireworksSatus", reached(target, "year", year));
            return StubServer.ok(data);
        });
        server.route("PUT", "/salestarget/([^/]+)", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            JsonObject body = StubServer.json(exchange);
            if (agent == null || body.get("target").getAsInt() <= 0) {
                return StubServer.error(400, "目标无效");
            }
            JsonObject target = target(agent);
            if (body.get("type").getAsString().equals("month")) {
                if (target.get("monthModified").getAsBoolean()) {
                    return StubServer.error(400, "本月目标已无法更改");
                }
                target.add("monthTarget", body.get("target"));
                target.addProperty("monthModified", true);
                target.addProperty("monthCelebrated", false);
            } else {
                if (target.get("yearModify").getAsInt() > 2) {
                    return StubServer.error(400, "今年目标已无法更改");
                }
                target.add("yearTarget", body.get("target"));
                target.addProperty("yearModify", target.get("yearModify").getAsInt() + 1);
                target.addProperty("yearCelebrated", false);
            }
            return StubServer.ok(null);
        });
        server.route("PATCH", "/salestarget/([^/]+)", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            String type = StubServer.json(exchange).get("type").getAsString();
            JsonObject target = target(agent);
            for (String kind : new String[]{"month", "year"}) {
                if (type.equals(kind) || type.equals("all")) {
                    target.addProperty(kind + "Celebrated", true);
                }
            }
            return StubServer.ok(null);
        });

        server.route("POST", "/apply/([^/]+)/cash/check", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            double amount = round(withdrawable(agent, sales(agent)));
            JsonObject data = new JsonObject();
            data.addProperty("serviceMsg", "提现收取" + (int) (server.data.get("cashServiceFeeRate").getAsDouble() * 100) + "%手续费");
            data.addProperty("canApplyAmount", amount);
            data.addProperty("serviceFee", fee(amount));
            data.add("cashAccount", agent.get("weixin"));
            data.add("imgWechat", agent.get("imgWechat"));
            data.add("nicknameWechat", agent.get("nicknameWechat"));
            data.add("mobile", agent.get("phone"));
            return StubServer.ok(data);
        });
        server.route("POST", "/apply/([^/]+)/cash", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            Map<String, String> form = StubServer.form(exchange);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            if (!agent.has("payPassword") || !agent.get("payPassword").getAsString().equals(form.get("cashPwd"))) {
                return StubServer.error(400, "支付密码错误");
            }
            if (!agent.has("weixin")) {
                return StubServer.error(400, "请先绑定微信");
            }
            List<Sale> sales = sales(agent);
            double amount = round(withdrawable(agent, sales));
            if (amount < 1) {
                return StubServer.error(400, "可提现金额不足");
            }
            JsonObject cash = new JsonObject();
            cash.addProperty("cashHistoryId", "w" + nextId++);
            cash.addProperty("cashCode", String.format("TX%d%04d", System.currentTimeMillis() / 1000, nextId));
            cash.addProperty("applyTime", System.currentTimeMillis());
            cash.addProperty("status", "applying");
            cash.addProperty("amount", amount);
            cash.addProperty("serviceFee", fee(amount));
            cash.addProperty("transferedAmount", round(amount - fee(amount)));
            JsonArray orders = new JsonArray();
            for (Sale sale : sales) {
                if (settled(sale) && !cashed(agent, sale.order)) {
                    orders.add(sale.order.get("orderId"));
                }
            }
            cash.add("orders", orders);
            Catalog.array(agent, "cash").add(cash);
            cashAgents.put(cash.get("cashHistoryId").getAsString(), agent);
            return StubServer.ok(null);
        });
        server.route("POST", "/admin/cash/([^/]+)/(approve|pay|refuse)", (exchange, path) -> {
            JsonObject agent = cashAgents.get(path.group(1));
            JsonObject cash = agent == null ? null : cash(agent, path.group(1));
            if (cash == null) {
                return StubServer.error(404, "提现不存在");
            }
            String status = cash.get("status").getAsString();
            String action = path.group(2);
            if (action.equals("approve") && status.equals("applying")) {
                cash.addProperty("status", "nopay");
            } else if (action.equals("pay") && status.equals("nopay")) {
                cash.addProperty("status", "successed");
            } else if (action.equals("refuse") && (status.equals("applying") || status.equals("nopay"))) {
                cash.addProperty("status", "failed");
            } else {
                return StubServer.error(400, "提现状态不允许");
            }
            return StubServer.ok(null);
        });
        server.route("GET", "/apply/([^/]+)/cash", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            String status = StubServer.form(exchange).getOrDefault("cashStatus", "all");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Catalog.array(agent, "cash")) {
                if (status.equals("all") || e.getAsJsonObject().get("status").getAsString().equals(status)) {
                    rows.add(0, e.getAsJsonObject());
                }
            }
            return StubServer.page(rows, StubServer.form(exchange), row -> row);
        });
        server.route("GET", "/apply/([^/]+)/details", (exchange, path) -> {
            JsonObject agent = server.orders.owner(exchange, path);
            if (agent == null) {
                return StubServer.error(401, "请先登录");
            }
            JsonObject cash = cash(agent, StubServer.form(exchange).get("exchangeId"));
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : sales(agent)) {
                if (cash != null && cash.getAsJsonArray("orders").contains(sale.order.get("orderId"))) {
                    JsonObject row = saleRow(sale, "avatarUrl");
                    row.add("goodsList", row.remove("salesGoods"));
                    String status = cash.get("status").getAsString();
                    row.addProperty("status", status.equals("applying") ? "applied" : status.equals("successed") ? "success"
                            : status.equals("failed") ? "none" : status);
                    rows.add(row);
                }
            }
            return StubServer.page(rows, StubServer.form(exchange), row -> row);
        });
    }

    /** Records a team member's review of the service as a comment about their agent. */
    void reviewed(JsonObject buyer, JsonObject staffModel) {
        JsonObject agent = buyer.has("invitedBy") ? server.accounts.byId(buyer.get("invitedBy").getAsString()) : null;
        if (agent == null || staffModel == null) {
            return;
        }
        JsonObject comment = new JsonObject();
        comment.add("nickName", buyer.get("userName"));
        comment.addProperty("avatarImg", server.url() + "/img/avatar-" + buyer.get("id").getAsString() + ".png");
        comment.add("content", staffModel.get("staffContent"));
        comment.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String key : new String[]{"replySpeed", "handleQuestion", "handleManner", "returnVisit"}) {
            comment.add(key, staffModel.get(key));
        }
        Catalog.array(agent, "agentComments").add(comment);
    }

    private JsonObject ratings(JsonObject agent) {
        JsonObject data = new JsonObject();
        JsonArray comments = Catalog.array(agent, "agentComments");
        double sum = 0;
        for (String key : new String[]{"replySpeed", "handleQuestion", "handleManner", "returnVisit"}) {
            double total = 0;
            for (JsonElement e : comments) {
                total += e.getAsJsonObject().get(key).getAsDouble();
            }
            double average = comments.size() == 0 ? 5.0 : round(total / comments.size());
            data.addProperty(key, average);
            sum += average;
        }
        data.addProperty("totalScore", round(sum));
        data.addProperty("averageScore", round(sum / 4));
        return data;
    }

    private JsonObject applying(JsonObject member, JsonObject body) {
        JsonObject application = member == null || !member.has("application") ? null : member.getAsJsonObject("application");
        boolean ok = application != null && "applying".equals(application.get("status").getAsString())
                && body.has("applyId") && body.get("applyId").equals(application.get("applyId"));
        return ok ? application : null;
    }

    /** The members the agent invited (level 1) or that those invited (level 2). */
    private List<JsonObject> team(JsonObject agent, int level) {
        List<JsonObject> direct = server.accounts.invitedBy(agent.get("id").getAsString());
        if (level == 1) {
            return direct;
        }
        List<JsonObject> second = new ArrayList<>();
        for (JsonObject member : direct) {
            second.addAll(server.accounts.invitedBy(member.get("id").getAsString()));
        }
        return second;
    }

    private List<Sale> sales(JsonObject agent) {
        List<Sale> sales = new ArrayList<>();
        JsonArray rates = server.data.getAsJsonArray("commissionRates");
        for (int level = 1; level <= 2; level++) {
            for (JsonObject buyer : team(agent, level)) {
                for (JsonObject order : server.orders.orders(buyer.get("id").getAsString())) {
                    if (order.get("status").getAsString().equals("pending")) {
                        continue;
                    }
                    Sale sale = new Sale();
                    sale.buyer = buyer;
                    sale.order = order;
                    sale.level = level;
                    double goods = order.get("price").getAsDouble() - order.get("postFee").getAsDouble();
                    sale.commission = round(goods * rates.get(level - 1).getAsDouble());
                    sales.add(sale);
                }
            }
        }
        return sales;
    }

    private static boolean settled(Sale sale) {
        String status = sale.order.get("status").getAsString();
        return status.equals("received") || status.equals("closed");
    }

    /** Commission of received orders not yet asked for in a withdrawal that was not refused. */
    private static double withdrawable(JsonObject agent, List<Sale> sales) {
        double total = 0;
        for (Sale sale : sales) {
            if (settled(sale) && !cashed(agent, sale.order)) {
                total += sale.commission;
            }
        }
        return total;
    }

    /** Whether the order's commission is in one of the agent's withdrawals that was not refused. */
    private static boolean cashed(JsonObject agent, JsonObject order) {
        for (JsonElement e : Catalog.array(agent, "cash")) {
            JsonObject cash = e.getAsJsonObject();
            if (!cash.get("status").getAsString().equals("failed") && cash.getAsJsonArray("orders").contains(order.get("orderId"))) {
                return true;
            }
        }
        return false;
    }

    /** The agent's withdrawal with that cashHistoryId, or null. */
    private static JsonObject cash(JsonObject agent, String cashId) {
        for (JsonElement e : Catalog.array(agent, "cash")) {
            if (e.getAsJsonObject().get("cashHistoryId").getAsString().equals(cashId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double cashTotal(JsonObject agent, String status) {
        double total = 0;
        for (JsonElement e : Catalog.array(agent, "cash")) {
            if (e.getAsJsonObject().get("status").getAsString().equals(status)) {
                total += e.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        return total;
    }

    private double fee(double amount) {
        return round(amount * server.data.get("cashServiceFeeRate").getAsDouble());
    }

    /** Commission of this month's or this year's paid team orders. */
    private double earned(JsonObject agent, int field) {
        Calendar now = Calendar.getInstance();
        double total = 0;
        for (Sale sale : sales(agent)) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(sale.order.get("createTime").getAsLong());
            boolean same = at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && (field == Calendar.YEAR || at.get(Calendar.MONTH) == now.get(Calendar.MONTH));
            if (same && !sale.order.get("status").getAsString().equals("canceled")) {
                total += sale.commission;
            }
        }
        return total;
    }

    private static JsonObject target(JsonObject agent) {
        if (!agent.has("salesTarget")) {
            JsonObject target = new JsonObject();
            target.addProperty("monthTarget", 0);
            target.addProperty("yearTarget", 0);
            target.addProperty("monthModified", false);
            target.addProperty("yearModify", 0);
            target.addProperty("monthCelebrated", false);
            target.addProperty("yearCelebrated", false);
            agent.add("salesTarget", target);
        }
        return agent.getAsJsonObject("salesTarget");
    }

    private static boolean reached(JsonObject target, String kind, double earned) {
        int goal = target.get(kind + "Target").getAsInt();
        return goal > 0 && earned >= goal && !target.get(kind + "Celebrated").getAsBoolean();
    }

    private JsonObject saleRow(Sale sale, String avatarKey) {
        JsonObject row = new JsonObject();
        row.addProperty("nickName", nick(sale.buyer));
        row.add("orderStatus", sale.order.get("status"));
        row.add("orderCode", sale.order.get("orderCode"));
        row.addProperty("commissionLevel", sale.level);
        row.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sale.order.get("createTime").getAsLong())));
        row.addProperty(avatarKey, server.url() + "/img/avatar-" + sale.buyer.get("id").getAsString() + ".png");
        JsonArray goods = new JsonArray();
        double goodsTotal = sale.order.get("price").getAsDouble() - sale.order.get("postFee").getAsDouble();
        for (JsonElement e : sale.order.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("goodsName", line.get("goodsName"));
            item.add("shortName", line.get("goodsName"));
            item.add("specs", line.get("specTitle"));
            item.add("specTitle", line.get("specTitle"));
            item.add("amount", line.get("count"));
            item.add("pic", line.get("goodsPic"));
            double share = goodsTotal <= 0 ? 0 : line.get("price").getAsDouble() * line.get("count").getAsInt() / goodsTotal;
            item.addProperty("commission", round(sale.commission * Math.min(1, share)));
            goods.add(item);
        }
        row.add("salesGoods", goods);
        return row;
    }

    private JsonObject teamRow(JsonObject agent, JsonObject member) {
        JsonObject row = new JsonObject();
        row.addProperty("nickName", nick(member));
        row.addProperty("headImage", server.url() + "/img/avatar-" + member.get("id").getAsString() + ".png");
        boolean isAgent = member.has("agent") && member.get("agent").getAsBoolean();
        row.addProperty("agent", isAgent);
        row.addProperty("agentTime", isAgent ? member.get("agentTime").getAsLong() : 0);
        row.add("joinDate", member.get("joinDate"));
        double commission = 0;
        for (Sale sale : sales(agent)) {
            if (sale.buyer == member) {
                commission += sale.commission;
            }
        }
        double spent = 0;
        int count = 0;
        for (JsonObject order : server.orders.orders(member.get("id").getAsString())) {
            if (PAID.contains(order.get("status").getAsString())) {
                spent += order.get("price").getAsDouble();
                count++;
            }
        }
        row.addProperty("commission", round(commission));
        row.addProperty("orderTotal", round(spent));
        row.addProperty("orderNum", count);
        row.addProperty("memberNum", server.accounts.invitedBy(member.get("id").getAsString()).size());
        return row;
    }

    private static String nick(JsonObject member) {
        return member.has("nickName") ? member.get("nickName").getAsString() : member.get("userName").getAsString();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
