/*
 * Stand-in for the shop's server (part of shopserver.ShopServer): the in-memory store seeded from
 * stubs/server/data/seed.json, the request and error types, and the views that turn stored rows into
 * the JSON the app's model classes read. Not the shop's real backend.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

abstract class ShopState {

    /** Seconds after payment until the stand-in seller ships an order. */
    static final long SHIP_AFTER = 30;
    /** Seconds after shipping until an order is received automatically (a delay adds DELAY_BY). */
    static final long AUTO_FINISH = 10 * 24 * 3600, DELAY_BY = 3 * 24 * 3600;
    /** Money one point is worth when points pay part of an order. */
    static final double INTEGRAL_RATE = 0.01;

    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();

    /** Everything the server knows: the seed tables plus what requests add. */
    final Row db;
    final long startEpoch = epoch();
    String baseUrl = "";

    ShopState(Path seed) {
        try (Reader in = new InputStreamReader(Files.newInputStream(seed), StandardCharsets.UTF_8)) {
            db = (Row) conv(new JsonParser().parse(in));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + seed, e);
        }
        for (Row g : table("goods")) {
            for (Row sp : g.rows("specs")) {
                sp.put("goods_id", g.s("goods_id"));
            }
        }
        for (Row l : table("limited")) {
            l.put("end_time", String.valueOf(startEpoch + (long) l.d("hours") * 3600));
        }
    }

    /** The seed file: -Dshopserver.seed, else stubs/server/data/seed.json below the working or a parent folder. */
    static Path seedPath() {
        String prop = System.getProperty("shopserver.seed");
        if (prop != null) return Paths.get(prop);
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(ShopState.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working folder alone is searched
        }
        for (File dir : starts) {
            for (; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/data/seed.json");
                if (f.isFile()) return f.toPath();
            }
        }
        throw new IllegalStateException("stubs/server/data/seed.json not found; set -Dshopserver.seed");
    }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.put(en.getKey(), conv(en.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(conv(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    // ---------------------------------------------------------------- rows and tables

    /** One stored record or one JSON object of a reply. */
    static class Row extends LinkedHashMap<String, Object> {
        Row(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        double d(String k) {
            return num(s(k));
        }

        int i(String k) {
            return (int) Math.round(d(k));
        }

        Row pick(String... keys) {
            Row r = new Row();
            for (String k : keys) if (containsKey(k)) r.put(k, get(k));
            return r;
        }

        @SuppressWarnings("unchecked")
        List<Row> rows(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                v = new ArrayList<Row>();
                put(k, v);
            }
            return (List<Row>) v;
        }

        @SuppressWarnings("unchecked")
        List<String> strs(String k) {
            Object v = get(k);
            return v instanceof List ? (List<String>) v : new ArrayList<String>();
        }
    }

    List<Row> table(String name) {
        return db.rows(name);
    }

    Row find(String table, String key, String value) {
        for (Row r : table(table)) if (r.s(key).equals(value)) return r;
        return null;
    }

    List<Row> where(String table, Object... kv) {
        List<Row> out = new ArrayList<>();
        outer:
        for (Row r : table(table)) {
            for (int i = 0; i + 1 < kv.length; i += 2) if (!r.s((String) kv[i]).equals(String.valueOf(kv[i + 1]))) continue outer;
            out.add(r);
        }
        return out;
    }

    /** The last number insert gave out per table, so a deleted row's number is never reused. */
    private final Map<String, Long> lastIds = new HashMap<>();

    /** Adds r to the table with the next unused number in idKey. */
    Row insert(String table, String idKey, Row r) {
        long max = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        for (Row x : table(table)) max = Math.max(max, (long) x.d(idKey));
        lastIds.put(table, max + 1);
        r.put(idKey, String.valueOf(max + 1));
        table(table).add(r);
        return r;
    }

    // ---------------------------------------------------------------- request and failure

    /** A failed call: the code is one of util.ErrorCode's, the message is shown if the app knows no better. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String code) {
            this(code, MESSAGES.containsKey(code) ? MESSAGES.get(code) : "请求失败");
        }
    }

    static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        String[] m = {"10001", "缺少参数", "10003", "手机号码格式错误", "10004", "邮箱格式错误", "10010", "短信验证码错误",
                "10011", "短信验证码为空", "10012", "手机号码为空", "10014", "签名为空", "10015", "用户未通过验证",
                "10100", "请先登录", "10102", "输入两次密码不一致！", "10104", "密码长度必须大于6位！", "10106", "用户不存在",
                "10107", "登录密码错误", "10108", "邮箱已存在", "10110", "手机号已存在", "10111", "用户名为空", "10112", "密码为空",
                "10119", "可用金额小于支出金额", "10120", "资金操作参数错误", "10200", "店铺不存在", "10201", "店铺ID为空",
                "10300", "此商品不存在", "10301", "没有足够的商品", "10400", "没有商品加入购物车", "10401", "购物车不存在此商品",
                "10402", "不能购买自己的商品!", "10403", "商品已经加入购物车", "10404", "商品未加入购物车", "10500", "此订单不存在",
                "10501", "优惠券不存在", "10502", "优惠券已用完", "10503", "优惠券无效", "10504", "优惠券过期",
                "10505", "未达到优惠券使用条件", "10507", "对不起，你没有足够的积分！", "10508", "收货人姓名为空",
                "10509", "收货地区ID为空", "10510", "收货地址为空", "10511", "电话手机为空", "10512", "配送方式为空", "10513", "无此配送方式",
                "10515", "购物车记录ID为空", "10517", "无订单商品", "10518", "此订单不是代付款状态", "10520", "支付密码为空",
                "10521", "支付密码错误", "10522", "用户余额不足", "10523", "没有填写付款信息", "10525", "支付名称为空"};
        for (int i = 0; i < m.length; i += 2) MESSAGES.put(m[i], m[i + 1]);
    }

    /** The parameters of one call (query and form merged) and the user its sign proved. */
    class Req {
        final String method;
        final Map<String, String> p;
        Row user;

        Req(String method, Map<String, String> p) {
            this.method = method;
            this.p = p;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail("10001", "缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            String v = get(k);
            return v.isEmpty() ? def : (int) ShopState.num(v);
        }

        boolean post() {
            return "POST".equals(method);
        }

        /** The caller when it sent a user_id (optional login: used only for the heart state). */
        Row optUser() {
            return user != null ? user : get("user_id").isEmpty() ? null : find("users", "user_id", get("user_id"));
        }

        /** Params like name[key] as key -> value. */
        Map<String, String> group(String name) {
            Map<String, String> out = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith(name + "[") && e.getKey().endsWith("]")) {
                    out.put(e.getKey().substring(name.length() + 1, e.getKey().length() - 1), e.getValue());
                }
            }
            return out;
        }

        /** The requested page of a list (page from 1, pagenum rows; all rows without pagenum). */
        <T> List<T> page(List<T> all) {
            int size = num("pagenum", 0), page = Math.max(1, num("page", 1));
            if (size <= 0) return all;
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    // ---------------------------------------------------------------- small helpers

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(epochSeconds * 1000));
    }

    static String now() {
        return time(epoch());
    }

    static String day(long epochSeconds) {
        return time(epochSeconds).substring(0, 10);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Adds money to a user's balance (negative takes it), refusing to go below zero. */
    static void addMoney(Row user, double amount) {
        double left = user.d("money") + amount;
        if (left < -0.001) throw new Fail("10522");
        user.put("money", money(left));
    }

    void accountLog(Row user, String type, double amount, String text, String complete, String orderSn) {
        Row t = find("account_types", "key", type);
        insert("account_logs", "id", new Row("user_id", user.s("user_id"), "user_name", user.s("user_name"), "type", type,
                "type_name", t == null ? "" : t.s("value"), "money", money(Math.abs(amount)), "money_flow", amount >= 0 ? "income" : "outlay",
                "log_text", text, "complete", complete, "states", complete, "order_sn", orderSn, "add_time", now()));
    }

    void integralLog(Row user, String type, int point, String remark) {
        Row t = find("integral_types", "key", type);
        user.put("integral", String.valueOf(user.i("integral") + point));
        if (point > 0) user.put("total_integral", String.valueOf(user.i("total_integral") + point));
        insert("integral_logs", "integral_id", new Row("user_id", user.s("user_id"), "user_name", user.s("user_name"),
                "type", point >= 0 ? "increase" : "decrease", "point", String.valueOf(Math.abs(point)), "integral_type", type,
                "integral_type_name", t == null ? "" : t.s("value"), "remark", remark, "add_time", now()));
    }

    void systemMessage(String toId, String content) {
        insert("system_messages", "msg_id", new Row("to_id", toId, "from_id", "0", "content", content, "new", "yes", "add_time", now()));
    }

    // ---------------------------------------------------------------- goods and stores

    Row goods(String id) {
        Row g = find("goods", "goods_id", id);
        if (g == null) throw new Fail("10300");
        return g;
    }

    Row spec(String specId) {
        for (Row g : table("goods")) for (Row sp : g.rows("specs")) if (sp.s("spec_id").equals(specId)) return sp;
        throw new Fail("10300");
    }

    Row store(String id) {
        if (id.isEmpty()) throw new Fail("10201");
        Row s = find("stores", "store_id", id);
        if (s == null) throw new Fail("10200");
        return s;
    }

    /** "颜色:白色 尺码:M" for a spec of g. */
    static String specText(Row g, Row sp) {
        StringBuilder sb = new StringBuilder();
        for (int n = 1; n <= 4; n++) {
            if (g.s("spec_name_" + n).isEmpty() || sp.s("spec_" + n).isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(g.s("spec_name_" + n)).append(':').append(sp.s("spec_" + n));
        }
        return sb.toString();
    }

    boolean isFav(Row user, String kind, String id) {
        return user != null && !where("favorites", "user_id", user.s("user_id"), "type", kind, "item_id", id).isEmpty();
    }

    String cateName(String id) {
        for (Row c : table("categories")) {
            if (c.s("id").equals(id)) return c.s("value");
            for (Row ch : c.rows("children")) if (ch.s("id").equals(id)) return ch.s("value");
        }
        return "";
    }

    String topCate(String id) {
        for (Row c : table("categories")) {
            if (c.s("id").equals(id)) return id;
            for (Row ch : c.rows("children")) if (ch.s("id").equals(id)) return c.s("id");
        }
        return "";
    }

    /** A goods row as model.goods.GoodsModel (and the list beans) read it. */
    Row goodsItem(Row g, Row user) {
        Row v = g.pick("goods_id", "store_id", "goods_name", "goods_subname", "cate_id", "brand", "price", "market_price", "sales",
                "add_time", "default_image", "description", "recommended", "integral_max_exchange", "barcode",
                "spec_name_1", "spec_name_2", "spec_name_3", "spec_name_4");
        List<Row> specs = g.rows("specs");
        long stock = 0;
        for (Row sp : specs) stock += (long) sp.d("stock");
        Row first = specs.isEmpty() ? new Row() : specs.get(0);
        v.put("type", "material");
        v.put("if_show", "1");
        v.put("closed", "0");
        v.put("if_open", "0");
        v.put("mall_recommended", g.s("recommended"));
        v.put("cate_name", cateName(g.s("cate_id")));
        v.put("cate_id_1", topCate(g.s("cate_id")));
        v.put("cate_id_2", g.s("cate_id"));
        v.put("comments", String.valueOf(where("comments", "goods_id", g.s("goods_id")).size()));
        v.put("stock", String.valueOf(stock));
        v.put("spec_qty", String.valueOf(specs.size()));
        v.put("default_spec", first.s("spec_id"));
        v.put("spec_id", first.s("spec_id"));
        v.put("spec_price", first.s("price"));
        Row st = find("stores", "store_id", g.s("store_id"));
        v.put("store_name", st == null ? "" : st.s("store_name"));
        v.put("collect", isFav(user, "goods", g.s("goods_id")));
        return v;
    }

    List<Row> goodsItems(List<Row> goods, Row user) {
        List<Row> out = new ArrayList<>();
        for (Row g : goods) out.add(goodsItem(g, user));
        return out;
    }

    /** model.store.StoreModel. */
    Row storeView(Row s) {
        Row v = new Row();
        v.putAll(s);
        List<Row> goods = where("goods", "store_id", s.s("store_id"));
        v.put("total_count", String.valueOf(goods.size()));
        v.put("state", "1");
        v.put("user_name", s.s("owner_name"));
        v.put("enable_free_fee", "true");
        v.put("service_consumption", s.s("amount_for_free_fee"));
        Row ev = new Row();
        for (String k : new String[]{"evaluation_desc", "evaluation_service", "evaluation_speed"}) {
            double avg = score(s, k), all = 0;
            for (Row x : table("stores")) all += score(x, k) / table("stores").size();
            // percent above or below the average of the stores
            double pct = all == 0 ? 0 : (avg - all) / all * 100;
            v.put(k, money(avg));
            ev.put(k, new Row("average_score", avg, "percent", money(Math.abs(pct)),
                    "state", Math.abs(pct) < 0.005 ? "normal" : pct > 0 ? "over" : "lower"));
        }
        v.put("evaluation", ev);
        return v;
    }

    /** The store's average of one score of its comments (5 without any). */
    double score(Row s, String k) {
        double sum = 0;
        int n = 0;
        for (Row c : where("comments", "store_id", s.s("store_id"))) {
            if (!c.s(k).isEmpty()) {
                sum += c.d(k);
                n++;
            }
        }
        return n == 0 ? 5 : sum / n;
    }

    // ---------------------------------------------------------------- users

    Row userByName(String name) {
        for (Row u : table("users")) if (u.s("user_name").equals(name) || u.s("phone_mob").equals(name)) return u;
        return null;
    }

    Row gradeOf(Row user) {
        Row g = null, next = null;
        for (Row x : table("grades")) {
            if (user.d("total_integral") >= x.d("min")) g = x;
            else if (next == null) next = x;
        }
        return new Row("grade_name", g == null ? "" : g.s("grade_name"), "grade_icon", "",
                "higher_grade_name", next == null ? "" : next.s("grade_name"),
                "distant_growth", next == null ? 0 : (int) (next.d("min") - user.d("total_integral")));
    }

    Row defaultAddress(Row user) {
        Row first = null;
        for (Row a : where("addresses", "user_id", user.s("user_id"))) {
            if (a.s("is_default").equals("1")) return a;
            if (first == null) first = a;
        }
        return first;
    }

    // ---------------------------------------------------------------- orders

    static String statusName(String status) {
        switch (status) {
            case "11": return "待付款";
            case "20": return "待发货";
            case "30": return "已发货";
            case "40": return "已完成";
            default: return "已取消";
        }
    }

    void orderLog(Row o, String from, String to, String operator, String remark) {
        o.rows("logs").add(new Row("log_id", String.valueOf(o.rows("logs").size() + 1), "order_id", o.s("order_id"),
                "operator", operator, "order_status", statusName(from), "changed_status", statusName(to),
                "remark", remark, "log_time", now(), "operator_type", operator.equals("buyer") ? "buyer" : "seller"));
        o.put("status", to);
    }

    /** Moves an order along the seller's side: a paid order is shipped after SHIP_AFTER, a shipped one received at its deadline. */
    void advance(Row o) {
        long t = epoch();
        if (o.s("status").equals("20") && t - (long) o.d("pay_epoch") >= SHIP_AFTER) {
            o.put("ship_epoch", String.valueOf(t));
            o.put("auto_finish_epoch", String.valueOf(t + AUTO_FINISH));
            o.put("invoice_no", "SF" + o.s("order_sn"));
            o.put("express_company", "顺丰速运");
            orderLog(o, "20", "30", "seller", "卖家已发货");
        }
        if (o.s("status").equals("30") && t >= (long) o.d("auto_finish_epoch")) finishOrder(o, "system");
    }

    void finishOrder(Row o, String operator) {
        o.put("finished_time", now());
        orderLog(o, o.s("status"), "40", operator, "确认收货");
        Row buyer = find("users", "user_id", o.s("buyer_id"));
        if (buyer != null) integralLog(buyer, "2", (int) o.d("order_amount"), "订单 " + o.s("order_sn"));
    }

    Row userOrder(Req r, String orderId) {
        Row o = find("orders", "order_id", orderId);
        if (o == null || !o.s("buyer_id").equals(r.user.s("user_id"))) throw new Fail("10500");
        advance(o);
        return o;
    }

    /** model.order.OrderModel. */
    Row orderView(Row o) {
        Row v = o.pick("order_id", "order_sn", "type", "seller_id", "seller_name", "store_name", "buyer_id", "buyer_name", "status",
                "add_time", "pay_time", "finished_time", "payment_code", "payment_name", "goods_amount", "discount", "order_amount",
                "evaluation_status", "invoice_no", "express_company", "anonymous", "shipping_fee");
        String st = o.s("status");
        v.put("status_name", statusName(st));
        v.put("price_amount", o.s("goods_amount"));
        v.put("price_total", o.s("order_amount"));
        v.put("pd_amount", "0.00");
        v.put("tax_price_amount", o.s("tax_amount"));
        v.put("auto_finished_time", o.d("auto_finish_epoch") > 0 ? time((long) o.d("auto_finish_epoch")) : "");
        int qty = 0;
        List<Row> goods = new ArrayList<>();
        for (Row it : o.rows("items")) {
            qty += it.i("quantity");
            Row g = it.pick("rec_id", "order_id", "goods_id", "goods_name", "spec_id", "specification", "price", "quantity", "goods_image", "goods_old_price");
            g.put("goods_type", "material");
            Row refund = it.s("refund_id").isEmpty() ? null : find("refunds", "refund_id", it.s("refund_id"));
            boolean open = refund != null && !refund.s("status").equals("closed");
            boolean refundable = st.equals("20") || st.equals("30") || st.equals("40");
            g.put("refund_status", open ? refund.s("status") : refundable ? "ADD" : "");
            g.put("refund_name", open ? refund.s("status_name") : "");
            g.put("refund_id", open ? refund.i("refund_id") : 0);
            goods.add(g);
        }
        v.put("total_quantity", qty);
        v.put("order_goods", goods);
        v.put("button", new Row("pay_status", st.equals("11") ? 1 : 0, "cancel_status", st.equals("11") ? 1 : 0,
                "delay_status", st.equals("30") && !o.s("delayed").equals("1") ? 1 : 0, "confirm_status", st.equals("30") ? 1 : 0,
                "evaluate_status", st.equals("40") && o.s("evaluation_status").equals("0") ? 2 : 0));
        return v;
    }

    /** Takes points and money for a new order of items [spec, quantity] from one store; stock is held until cancel. */
    Row createOrder(Row user, Row store, List<Object[]> items, Row addr, double shippingFee, Row coupon, int usePoints,
                    String postscript, String paymentCode, String paymentName) {
        if (items.isEmpty()) throw new Fail("10517");
        if (addr == null) throw new Fail("10510");
        double goodsAmount = 0, tax = 0;
        for (Object[] it : items) {
            Row sp = (Row) it[0];
            int q = (Integer) it[1];
            if (q <= 0 || sp.d("stock") < q) throw new Fail("10301");
            goodsAmount += sp.d("price") * q;
            tax += sp.d("tax_price") * q;
        }
        double discount = 0;
        if (coupon != null) {
            if (goodsAmount < coupon.d("min_amount")) throw new Fail("10505");
            discount += coupon.d("coupon_value");
        }
        if (usePoints > 0) {
            if (user.i("integral") < usePoints) throw new Fail("10507", "对不起，你没有足够的积分！你目前的积分值为：" + user.s("integral"));
            discount += usePoints * INTEGRAL_RATE;
        }
        double amount = Math.max(0, goodsAmount + tax + shippingFee - discount);
        long t = epoch();
        Row o = new Row("order_sn", "", "type", "material", "seller_id", store.s("store_id"), "seller_name", store.s("store_name"),
                "store_name", store.s("store_name"), "buyer_id", user.s("user_id"), "buyer_name", user.s("user_name"),
                "status", "11", "add_time", time(t), "pay_time", "", "finished_time", "", "payment_code", paymentCode,
                "payment_name", paymentName, "goods_amount", money(goodsAmount), "tax_amount", money(tax),
                "shipping_fee", money(shippingFee), "discount", money(discount), "order_amount", money(amount),
                "evaluation_status", "0", "anonymous", "0", "postscript", postscript, "use_integral", String.valueOf(usePoints),
                "coupon_sn", coupon == null ? "" : coupon.s("coupon_sn"));
        insert("orders", "order_id", o);
        o.put("order_sn", new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + String.format("%06d", Long.parseLong(o.s("order_id"))));
        Row extm = addr.pick("consignee", "phone_mob", "phone_tel", "region_id", "region_name", "address", "zipcode", "addr_id", "user_no");
        extm.put("shipping_fee", money(shippingFee));
        o.put("order_extm", extm);
        int rec = 0;
        for (Object[] it : items) {
            Row sp = (Row) it[0];
            Row g = goods(sp.s("goods_id"));
            int q = (Integer) it[1];
            sp.put("stock", String.valueOf(sp.i("stock") - q));
            o.rows("items").add(new Row("rec_id", o.s("order_id") + "0" + (++rec), "order_id", o.s("order_id"), "goods_id", g.s("goods_id"),
                    "goods_name", g.s("goods_name"), "spec_id", sp.s("spec_id"), "specification", specText(g, sp),
                    "price", sp.s("price"), "goods_old_price", g.s("market_price"), "quantity", String.valueOf(q),
                    "goods_image", g.s("default_image"), "refund_id", ""));
        }
        if (coupon != null) coupon.put("used", "1");
        if (usePoints > 0) integralLog(user, "4", -usePoints, "订单 " + o.s("order_sn"));
        orderLog(o, "11", "11", "buyer", "买家下单");
        return o;
    }

    /** Marks an order paid (wallet only: WeChat and Alipay never get here). */
    void markPaid(Row o, String code, String name) {
        o.put("payment_code", code);
        o.put("payment_name", name);
        o.put("pay_time", now());
        o.put("pay_epoch", String.valueOf(epoch()));
        for (Row it : o.rows("items")) {
            Row g = find("goods", "goods_id", it.s("goods_id"));
            if (g != null) g.put("sales", String.valueOf(g.i("sales") + it.i("quantity")));
        }
        orderLog(o, "11", "20", "buyer", "买家已付款");
    }

    void cancelOrder(Row o, String operator) {
        for (Row it : o.rows("items")) {
            try {
                Row sp = spec(it.s("spec_id"));
                sp.put("stock", String.valueOf(sp.i("stock") + it.i("quantity")));
            } catch (Fail ignored) {
                // goods gone: nothing to restock
            }
        }
        Row coupon = find("user_coupons", "coupon_sn", o.s("coupon_sn"));
        if (coupon != null) coupon.put("used", "0");
        Row buyer = find("users", "user_id", o.s("buyer_id"));
        if (buyer != null && o.i("use_integral") > 0) integralLog(buyer, "5", o.i("use_integral"), "订单取消 " + o.s("order_sn"));
        orderLog(o, o.s("status"), "0", operator, "订单已取消");
    }

    // ---------------------------------------------------------------- cart

    /** model.cart.CartResponse for the user's cart rows (only recIds when given). */
    Row cartView(Row user, Set<String> recIds) {
        Map<String, Row> stores = new LinkedHashMap<>();
        double amount = 0;
        int quantity = 0, kinds = 0;
        for (Row c : where("carts", "user_id", user.s("user_id"))) {
            if (recIds != null && !recIds.contains(c.s("rec_id"))) continue;
            Row sp = spec(c.s("spec_id"));
            Row g = goods(sp.s("goods_id"));
            Row st = store(g.s("store_id"));
            Row cm = stores.get(st.s("store_id"));
            if (cm == null) {
                cm = new Row("store_id", st.s("store_id"), "store_name", st.s("store_name"), "type", "material", "amount", 0.0,
                        "quantity", 0, "kinds", 0, "total_integral_max_exchange", 0.0, "allow_coupon", true,
                        "amount_for_free_fee", st.s("amount_for_free_fee"), "enable_free_fee", "true");
                stores.put(st.s("store_id"), cm);
            }
            int q = c.i("quantity");
            double sub = sp.d("price") * q;
            cm.rows("items").add(new Row("rec_id", c.s("rec_id"), "user_id", user.s("user_id"), "goods_id", g.s("goods_id"),
                    "goods_name", g.s("goods_name"), "goods_type", "material", "store_id", st.s("store_id"), "store_name", st.s("store_name"),
                    "spec_id", sp.s("spec_id"), "specification", specText(g, sp), "price", sp.s("price"), "goods_old_price", g.s("market_price"),
                    "quantity", String.valueOf(q), "stock", sp.s("stock"), "subtotal", Double.valueOf(money(sub)), "goods_image", g.s("default_image")));
            cm.put("amount", Double.valueOf(money((Double) cm.get("amount") + sub)));
            cm.put("quantity", (Integer) cm.get("quantity") + q);
            cm.put("kinds", (Integer) cm.get("kinds") + 1);
            cm.put("total_integral_max_exchange", (Double) cm.get("total_integral_max_exchange") + g.d("integral_max_exchange") * q);
            amount += sub;
            quantity += q;
            kinds++;
        }
        return new Row("carts", new ArrayList<>(stores.values()),
                "status", new Row("amount", Double.valueOf(money(amount)), "quantity", quantity, "kinds", kinds));
    }

    static Set<String> idSet(String csv) {
        return new LinkedHashSet<>(ids(csv));
    }
}
