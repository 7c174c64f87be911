/*
 * Stand-in for the shop's server (part of shopserver.ShopServer): the dispatch table of every route
 * the app's Retrofit services call (index.php?m=Home&c=<C>&a=<A>) and their handlers, working on the
 * in-memory store of ShopState. WeChat Pay and Alipay are not rebuilt: their routes answer a payment
 * request that the app hands to the SDKs, and nothing marks an order or a recharge paid that way.
 */
package shopserver;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

abstract class ShopRoutes extends ShopState {

    interface Handler {
        Object handle(Req r);
    }

    static final class Route {
        final String sign;
        final Handler handler;

        Route(String sign, Handler handler) {
            this.sign = sign;
            this.handler = handler;
        }
    }

    /** controller/action (lower case) -> handler and the fixed string of its sign (null: no sign). */
    final Map<String, Route> routes = new HashMap<>();
    /** SMS codes by the msg_sign handed out with them. */
    final Map<String, Row> sms = new HashMap<>();
    /** The last code texted to each phone. */
    final Map<String, String> lastSms = new HashMap<>();
    /** Uploaded images by path. */
    final Map<String, byte[]> uploads = new HashMap<>();

    static final String OK = "操作成功";

    ShopRoutes(Path seed) {
        super(seed);
        indexRoutes();
        goodsRoutes();
        userRoutes();
        cartAndOrderRoutes();
        accountRoutes();
        memberRoutes();
        storeRoutes();
    }

    static String key(String c, String a) {
        return c.toLowerCase(Locale.ROOT) + "/" + a.toLowerCase(Locale.ROOT);
    }

    void open(String c, String a, Handler h) {
        routes.put(key(c, a), new Route(null, h));
    }

    /** A route whose caller sends user_id and sign = md5("Home" + c + a + token). */
    void signed(String c, String a, Handler h) {
        signed(c, a, "Home" + c + a, h);
    }

    void signed(String c, String a, String sign, Handler h) {
        routes.put(key(c, a), new Route(sign, h));
    }

    /** Runs one call: checks the sign against the token issued at login, then the handler. */
    Object call(String c, String a, Req r) {
        Route route = routes.get(key(c, a));
        if (route == null) throw new Fail("10001", "未知接口 " + c + "/" + a);
        if (route.sign != null) {
            String uid = r.get("user_id");
            if (uid.isEmpty()) throw new Fail("10100");
            Row u = find("users", "user_id", uid);
            if (u == null) throw new Fail("10106");
            if (r.get("sign").isEmpty()) throw new Fail("10014");
            if (u.s("token").isEmpty()) throw new Fail("10100");
            if (!md5(route.sign + u.s("token")).equals(r.get("sign"))) throw new Fail("10015");
            r.user = u;
        }
        return route.handler.handle(r);
    }

    // ---------------------------------------------------------------- SMS and accounts

    Row issueSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("10003");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String sign = randomHex(8);
        sms.put(sign, new Row("phone", phone, "code", code, "epoch", String.valueOf(epoch())));
        lastSms.put(phone, code);
        System.out.println("[shopserver] SMS to " + phone + ": code " + code);
        return new Row("msg_sign", sign);
    }

    /** The SMS record that msg_code and the sign in signKey prove (used once, valid 10 minutes). */
    Row checkSms(Req r, String signKey) {
        if (r.get("msg_code").isEmpty()) throw new Fail("10011");
        Row rec = sms.get(r.get(signKey));
        if (rec == null || !rec.s("code").equals(r.get("msg_code")) || epoch() - (long) rec.d("epoch") > 600) throw new Fail("10010");
        sms.remove(r.get(signKey));
        return rec;
    }

    static void checkNewPassword(String pw, String confirm) {
        if (pw.isEmpty()) throw new Fail("10112");
        if (!pw.equals(confirm)) throw new Fail("10102");
        if (pw.length() < 6) throw new Fail("10104");
    }

    Row loginReply(Row u) {
        u.put("token", randomHex(16));
        u.put("last_login", now());
        u.put("logins", String.valueOf(u.i("logins") + 1));
        return new Row("user_info", new Row("user_id", u.s("user_id"), "user_name", u.s("user_name"), "token", u.s("token"),
                "s_name", db.s("site_name")));
    }

    static void checkPayPassword(Row u, String zfPass) {
        if (zfPass.isEmpty()) throw new Fail("10520");
        if (!zfPass.equals(u.s("zf_pass"))) throw new Fail("10521");
    }

    // ---------------------------------------------------------------- home, lists, search

    List<Row> banners(String place) {
        List<Row> out = new ArrayList<>();
        for (Row b : where("banners", "place", place)) {
            Row v = b.pick("banner_id", "banner_url", "goods_id", "sort_order");
            v.put("type_id", "1");
            v.put("detail_url", "");
            v.put("banner_remark", "");
            out.add(v);
        }
        return out;
    }

    Row recommend() {
        Row src = (Row) db.get("recommend");
        if (src == null) return null;
        List<Row> goods = new ArrayList<>();
        for (String id : src.strs("goods")) {
            Row g = find("goods", "goods_id", id);
            if (g != null) goods.add(goodsItem(g, null));
        }
        return new Row("recommend_id", src.s("recommend_id"), "recommend_title", src.s("recommend_title"),
                "recommend_url", src.s("recommend_url"), "recommend_count", String.valueOf(goods.size()), "goods", goods);
    }

    /** Goods filtered by goods_id (a comma list), cate_id, keyword, brand, store_id, scate_id and sorted by sort/order. */
    List<Row> searchGoods(Req r) {
        List<Row> out = new ArrayList<>();
        String ids = r.get("goods_id"), cate = r.get("cate_id"), kw = r.get("keyword").toLowerCase(Locale.ROOT);
        Row storeCat = r.get("scate_id").isEmpty() ? null : find("store_categories", "id", r.get("scate_id"));
        for (Row g : table("goods")) {
            if (!ids.isEmpty() && !ids(ids).contains(g.s("goods_id"))) continue;
            if (!cate.isEmpty() && !g.s("cate_id").equals(cate) && !topCate(g.s("cate_id")).equals(cate)) continue;
            if (!r.get("brand").isEmpty() && !g.s("brand").equals(r.get("brand"))) continue;
            if (!r.get("store_id").isEmpty() && !g.s("store_id").equals(r.get("store_id"))) continue;
            if (storeCat != null && !storeCat.strs("goods").contains(g.s("goods_id"))) continue;
            String text = (g.s("goods_name") + " " + g.s("goods_subname") + " " + g.s("brand") + " " + cateName(g.s("cate_id"))).toLowerCase(Locale.ROOT);
            if (!kw.isEmpty() && !text.contains(kw)) continue;
            out.add(g);
        }
        final String sort = r.get("sort").isEmpty() ? "sales" : r.get("sort");
        final boolean asc = r.get("order").equals("asc");
        Comparator<Row> cmp;
        switch (sort) {
            case "price": cmp = Comparator.comparingDouble(g -> g.d("price")); break;
            case "add_time": cmp = Comparator.comparing(g -> g.s("add_time")); break;
            case "comments": cmp = Comparator.comparingInt(g -> where("comments", "goods_id", g.s("goods_id")).size()); break;
            case "recommended": cmp = Comparator.comparing(g -> g.s("recommended")); break;
            default: cmp = Comparator.comparingDouble(g -> g.d("sales"));
        }
        out.sort(asc ? cmp : cmp.reversed());
        return out;
    }

    void indexRoutes() {
        open("Index", "Login", r -> {
            if (r.get("user_name").isEmpty()) throw new Fail("10111");
            if (r.get("password").isEmpty()) throw new Fail("10112");
            Row u = userByName(r.get("user_name"));
            if (u == null) throw new Fail("10106");
            if (!u.s("password").equals(r.get("password"))) throw new Fail("10107");
            return loginReply(u);
        });
        open("Index", "Send_messages", r -> {
            String phone = r.get("mobile").isEmpty() ? r.get("phone_mob") : r.get("mobile");
            if (phone.isEmpty()) throw new Fail("10012");
            if (userByName(phone) != null) throw new Fail("10110");
            return issueSms(phone);
        });
        open("Index", "register", r -> {
            String phone = r.need("phone_mob");
            if (userByName(phone) != null) throw new Fail("10110");
            checkNewPassword(r.get("password"), r.get("password_confirm"));
            if (!checkSms(r, "msg_sign").s("phone").equals(phone)) throw new Fail("10010");
            Row u = insert("users", "user_id", new Row("user_name", phone, "password", r.get("password"), "phone_mob", phone,
                    "email", "", "real_name", "", "user_no", "", "money", "0.00", "money_dj", "0.00", "integral", "0",
                    "total_integral", "0", "zf_pass", "", "portrait", "", "gender", "0", "birthday", "", "im_qq", "",
                    "city", r.get("city"), "reg_time", now()));
            integralLog(u, "1", 100, "注册赠送");
            systemMessage(u.s("user_id"), "欢迎来到" + db.s("site_name") + "！");
            return loginReply(u);
        });
        open("Index", "Find_password", r -> {
            Row u = userByName(r.need("user_name"));
            if (u == null || u.s("phone_mob").isEmpty()) throw new Fail("10106");
            Row s = issueSms(u.s("phone_mob"));
            return new Row("sign", s.s("msg_sign"), "msg_sign", s.s("msg_sign"), "user_id", u.s("user_id"));
        });
        open("Index", "revise_password", r -> {
            Row u = userByName(r.need("user_name"));
            if (u == null || u.s("phone_mob").isEmpty()) throw new Fail("10106");
            return issueSms(u.s("phone_mob"));
        });
        open("Index", "Set_password", r -> {
            checkNewPassword(r.get("password"), r.get("password_confirm"));
            Row rec = checkSms(r, "msg_sign");
            Row u = r.get("user_id").isEmpty() ? userByName(rec.s("phone")) : find("users", "user_id", r.get("user_id"));
            if (u == null) throw new Fail("10106");
            if (!u.s("phone_mob").equals(rec.s("phone"))) throw new Fail("10015");
            u.put("password", r.get("password"));
            // the route is declared twice: with a doubled "index.php?" (ResultModel<String>) and plain (CommonModel)
            return r.p.containsKey("index.php?m") ? (Object) "密码修改成功" : new Row();
        });
        open("Index", "Logout", r -> {
            for (Row u : table("users")) if (!r.get("token").isEmpty() && u.s("token").equals(r.get("token"))) u.remove("token");
            return "已退出登录";
        });
        open("Index", "homepage", r -> new Row("banner", banners("index"), "sort", table("sorts"), "theme", r.page(themes()),
                "hot_search", db.get("hot_search"), "search_keywords", db.s("search_keywords"), "recommend", recommend()));
        open("Index", "recommend_goods", r -> new Row("banner", banners("index"), "sort", table("sorts"), "theme", themes(),
                "hot_search", db.get("hot_search"), "search_keywords", db.s("search_keywords"), "recommend", recommend()));
        open("Index", "limitedtime_list", r -> {
            List<Row> data = new ArrayList<>();
            for (Row l : table("limited")) {
                if ((long) l.d("end_time") <= epoch()) continue;
                data.add(new Row("limitedtime_id", l.s("limitedtime_id"), "goods_id", l.s("goods_id"), "limitedtime_title", l.s("limitedtime_title"),
                        "limitedtime_url", l.s("limitedtime_url"), "end_time", l.i("end_time")));
            }
            return new Row("data", r.page(data));
        });
        open("Index", "gcategory", r -> {
            List<Row> catef = new ArrayList<>(), catel = new ArrayList<>();
            for (Row c : table("categories")) {
                catef.add(c.pick("id", "value", "cate_logo"));
                for (Row ch : c.rows("children")) if (ch.s("hot").equals("1")) catel.add(ch.pick("id", "value", "cate_logo"));
            }
            boolean first = r.num("page", 1) <= 1;
            // the legacy tree screen shows each top category's groups as headings over tappable leaves:
            // the stand-in's categories have one level below the top, answered as one group of that top
            List<Row> tree = new ArrayList<>();
            for (Row c : table("categories")) {
                List<Row> group = new ArrayList<>();
                group.add(new Row("id", c.s("id"), "value", c.s("value"), "children", c.get("children")));
                tree.add(new Row("id", c.s("id"), "value", c.s("value"), "cate_logo", c.s("cate_logo"), "children", group));
            }
            return new Row("category", tree, "banner", banners("category"),
                    "catef", first ? catef : new ArrayList<Row>(), "catel", first ? catel : new ArrayList<Row>());
        });
        open("Index", "scategory", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : table("scategories")) out.add(new Row("id", c.s("cate_id"), "value", c.s("cate_name"), "children", new ArrayList<Row>()));
            // one heading over the tappable store categories
            List<Row> all = new ArrayList<>();
            all.add(new Row("id", "0", "value", "全部分类", "children", out));
            return new Row("category", all);
        });
        open("Index", "get_list", r -> {
            Row u = r.optUser();
            return new Row("goods_list", goodsItems(r.page(searchGoods(r)), u), "banner", banners("index"));
        });
        open("Index", "Search_goods", r -> new Row("goods_list", goodsItems(r.page(searchGoods(r)), r.optUser())));
        open("Index", "get_theme", r -> {
            Row t = find("themes", "theme_id", r.need("theme_id"));
            if (t == null) throw new Fail("10300", "专题不存在");
            List<Row> goods = new ArrayList<>();
            for (String id : t.strs("goods")) {
                Row g = find("goods", "goods_id", id);
                if (g != null) goods.add(g);
            }
            return new Row("theme", t.pick("theme_id", "theme_title", "sub_title", "theme_url", "theme_description"),
                    "goods", goodsItems(r.page(goods), r.optUser()));
        });
        open("Index", "Search_store", r -> {
            List<Row> out = new ArrayList<>();
            String kw = r.get("keyword");
            for (Row s : table("stores")) {
                if (!kw.isEmpty() && !s.s("store_name").contains(kw)) continue;
                if (!r.get("cate_id").isEmpty() && !s.s("scate_id").equals(r.get("cate_id"))) continue;
                Row v = storeView(s);
                List<Row> goods = where("goods", "store_id", s.s("store_id"));
                double sales = 0;
                for (Row g : goods) sales += g.d("sales");
                v.put("sales", String.valueOf((long) sales));
                v.put("goods_list", goodsItems(goods, null));
                out.add(v);
            }
            final String sort = r.get("sort");
            String k = sort.equals("add_time") ? "add_time" : sort.equals("credit") ? "credit_value" : sort.equals("praise") ? "praise_rate" : "sales";
            Comparator<Row> cmp = k.equals("add_time") ? Comparator.comparing(s -> s.s(k)) : Comparator.comparingDouble(s -> s.d(k));
            out.sort(r.get("order").equals("asc") ? cmp : cmp.reversed());
            return new Row("store_list", r.page(out));
        });
        open("Index", "promotion_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row l : table("limited")) {
                Row g = find("goods", "goods_id", l.s("goods_id"));
                if (g == null || (long) l.d("end_time") <= epoch()) continue;
                out.add(new Row("pro_id", l.s("limitedtime_id"), "pro_name", l.s("limitedtime_title"), "pro_price", g.d("price"),
                        "pro_desc", l.s("limitedtime_title"), "pro_recommended", "1", "store_id", g.s("store_id"), "goods_id", g.s("goods_id"),
                        "goods_name", g.s("goods_name"), "price", g.s("market_price"), "spec_price", g.s("price"),
                        "default_image", g.s("default_image"), "start_time", day(startEpoch), "end_time", time((long) l.d("end_time")),
                        "default_spec", g.rows("specs").isEmpty() ? "" : g.rows("specs").get(0).s("spec_id")));
            }
            return new Row("promotion_list", out);
        });
        open("Index", "region_list", r -> new Row("region_list", table("regions")));
        open("Brand", "index", r -> {
            List<Row> out = new ArrayList<>();
            for (Row b : table("brands")) out.add(b.pick("brand_id", "brand_name", "brand_logo"));
            return new Row("brand", r.page(out));
        });
        open("City", "getCityList", r -> {
            TreeMap<String, List<Row>> byLetter = new TreeMap<>();
            for (Row c : table("cities")) byLetter.computeIfAbsent(c.s("letter"), k -> new ArrayList<>()).add(c.pick("city_id", "city_name"));
            return new Row("city_list", byLetter);
        });
        open("City", "search", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : table("cities")) if (c.s("city_name").contains(r.get("keyword"))) out.add(c.pick("city_id", "city_name"));
            return new Row("city_list", out);
        });
    }

    List<Row> themes() {
        List<Row> out = new ArrayList<>();
        for (Row t : table("themes")) {
            Row v = t.pick("theme_id", "theme_title", "sub_title", "theme_url", "theme_description", "sort_order");
            v.put("goods_id", String.join(",", t.strs("goods")));
            v.put("detail_url", "");
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- goods, favourites, wish list

    void goodsRoutes() {
        open("Goods", "info", r -> {
            Row g = null;
            if (!r.get("id").isEmpty()) g = find("goods", "goods_id", r.get("id"));
            else if (!r.get("random_str").isEmpty()) g = find("goods", "random_str", r.get("random_str"));
            else if (!r.get("barcode").isEmpty()) g = find("goods", "barcode", r.get("barcode"));
            if (g == null) throw new Fail("10300");
            Row u = r.optUser();
            Row v = goodsItem(g, u);
            List<Row> images = new ArrayList<>();
            int n = 0;
            for (String img : g.strs("images")) {
                images.add(new Row("goods_id", g.s("goods_id"), "image_id", g.s("goods_id") + "0" + (++n), "file_id", "", "sort_order", String.valueOf(n),
                        "image_url", img, "thumbnail", img));
            }
            v.put("_images", images);
            List<Row> spec = new ArrayList<>(), specs = new ArrayList<>();
            for (int i = 1; i <= 4 && !g.s("spec_name_" + i).isEmpty(); i++) {
                List<String> values = new ArrayList<>();
                for (Row sp : g.rows("specs")) if (!values.contains(sp.s("spec_" + i))) values.add(sp.s("spec_" + i));
                spec.add(new Row("k", g.s("spec_name_" + i), "v", values));
            }
            for (Row sp : g.rows("specs")) {
                Row x = sp.pick("spec_id", "goods_id", "spec_1", "spec_2", "spec_3", "spec_4", "price", "stock", "tax_price");
                for (int i = 1; i <= 4; i++) x.put("spec_" + i + "value", sp.s("spec_" + i));
                x.put("member_price", 0);
                x.put("is_pro", 0);
                x.put("pro_price", 0);
                x.put("color_rgb", "");
                x.put("sku", g.s("barcode"));
                specs.add(x);
            }
            v.put("_spec", spec);
            v.put("_specs", specs);
            v.put("share_str", "【" + db.s("site_name") + "】" + g.s("goods_name") + " ￥" + g.s("random_str") + "￥ 复制这段话打开商城查看");
            v.put("collectAndWish", isFav(u, "goods", g.s("goods_id"))
                    || (u != null && !where("wishes", "user_id", u.s("user_id"), "goods_id", g.s("goods_id")).isEmpty()));
            Row lim = find("limited", "goods_id", g.s("goods_id"));
            long left = lim == null ? 0 : Math.max(0, (long) lim.d("end_time") - epoch());
            v.put("lefttime", new Row("d", (int) (left / 86400), "h", (int) (left % 86400 / 3600), "m", (int) (left % 3600 / 60), "s", (int) (left % 60)));
            return new Row("goods", v, "store", storeView(store(g.s("store_id"))));
        });
        open("Goods", "comments", r -> {
            goods(r.need("id"));
            List<Row> out = new ArrayList<>();
            for (Row c : where("comments", "goods_id", r.get("id"))) {
                Row v = c.pick("buyer_id", "buyer_name", "evaluation", "comment", "evaluation_time");
                v.put("anonymous", "0");
                v.put("buyer_credit_value", "0");
                v.put("buyer_praise_rate", "100");
                v.put("buyer_credit_image", "data/files/credit/credit-0.gif");
                out.add(0, v);
            }
            return new Row("comments", r.page(out));
        });
        signed("User", "favorite_goods_add", r -> {
            goods(r.need("item_id"));
            List<Row> fav = where("favorites", "user_id", r.user.s("user_id"), "type", "goods", "item_id", r.get("item_id"));
            if (!fav.isEmpty()) {
                table("favorites").removeAll(fav);
                return "已取消收藏";
            }
            table("favorites").add(new Row("user_id", r.user.s("user_id"), "type", "goods", "item_id", r.get("item_id"), "add_time", now()));
            return "收藏成功";
        });
        signed("User", "favorite_goods_del", r -> {
            table("favorites").removeAll(where("favorites", "user_id", r.user.s("user_id"), "type", "goods", "item_id", r.need("item_id")));
            return OK;
        });
        signed("User", "favorite_goods_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row f : where("favorites", "user_id", r.user.s("user_id"), "type", "goods")) {
                Row g = find("goods", "goods_id", f.s("item_id"));
                if (g != null) out.add(0, goodsItem(g, r.user));
            }
            return new Row("goods_list", r.page(out));
        });
        signed("User", "favorite_store_add", r -> {
            store(r.need("item_id"));
            if (!isFav(r.user, "store", r.get("item_id"))) {
                table("favorites").add(new Row("user_id", r.user.s("user_id"), "type", "store", "item_id", r.get("item_id"), "add_time", now()));
            }
            return favStores(r.user);
        });
        signed("User", "favorite_store_del", r -> {
            table("favorites").removeAll(where("favorites", "user_id", r.user.s("user_id"), "type", "store", "item_id", r.need("item_id")));
            return new Row();
        });
        signed("User", "favorite_store_list", r -> favStores(r.user));
        signed("User", "delete_all", r -> {
            String id = r.get("goods_id").isEmpty() ? r.need("item_id") : r.get("goods_id");
            dropWishAndFavourite(r.user, id);
            return OK;
        });
        signed("Wish", "add_wish", r -> {
            Row g = goods(r.need("goods_id"));
            String price = r.need("wish_price");
            List<Row> old = where("wishes", "user_id", r.user.s("user_id"), "goods_id", g.s("goods_id"));
            if (!old.isEmpty()) old.get(0).put("wish_price", price);
            else insert("wishes", "id", new Row("user_id", r.user.s("user_id"), "goods_id", g.s("goods_id"), "wish_price", price, "add_time", now()));
            return "已加入心愿单";
        });
        signed("Wish", "index", "HomeWishindes", r -> {
            List<Row> out = new ArrayList<>();
            for (Row w : where("wishes", "user_id", r.user.s("user_id"))) {
                Row g = find("goods", "goods_id", w.s("goods_id"));
                if (g == null) continue;
                Row v = goodsItem(g, r.user);
                v.put("id", w.s("id"));
                v.put("wish_price", w.s("wish_price"));
                v.put("user_id", r.user.s("user_id"));
                v.put("user_name", r.user.s("user_name"));
                out.add(0, v);
            }
            return new Row("wish", out, "textarea", "商品降到心愿价时会通知您。");
        });
        signed("Wish", "drop", "HomeWishchange_wish", r -> {
            table("wishes").removeAll(where("wishes", "user_id", r.user.s("user_id"), "goods_id", r.need("goods_id")));
            return new Row();
        });
        signed("Wish", "delete_all", r -> {
            dropWishAndFavourite(r.user, r.need("goods_id"));
            return OK;
        });
    }

    void dropWishAndFavourite(Row user, String goodsId) {
        table("wishes").removeAll(where("wishes", "user_id", user.s("user_id"), "goods_id", goodsId));
        table("favorites").removeAll(where("favorites", "user_id", user.s("user_id"), "type", "goods", "item_id", goodsId));
    }

    Row favStores(Row user) {
        List<Row> out = new ArrayList<>();
        for (Row f : where("favorites", "user_id", user.s("user_id"), "type", "store")) {
            Row s = find("stores", "store_id", f.s("item_id"));
            if (s == null) continue;
            Row v = storeView(s);
            v.put("add_time", f.s("add_time"));
            v.put("goods_list", goodsItems(where("goods", "store_id", s.s("store_id")), user));
            out.add(0, v);
        }
        return new Row("store_list", out);
    }

    // ---------------------------------------------------------------- user centre, profile, addresses

    void userRoutes() {
        signed("User", "Index", r -> {
            Row u = r.user;
            Row m = u.pick("user_id", "user_name", "email", "money", "money_dj", "real_name", "gender", "birthday", "phone_mob",
                    "im_qq", "reg_time", "last_login", "logins", "portrait", "integral", "total_integral");
            m.put("ugrade", gradeOf(u));
            int[] count = new int[4];
            for (Row o : where("orders", "buyer_id", u.s("user_id"))) {
                advance(o);
                String st = o.s("status");
                if (st.equals("11")) count[0]++;
                if (st.equals("20")) count[1]++;
                if (st.equals("30")) count[2]++;
                if (st.equals("40") && o.s("evaluation_status").equals("0")) count[3]++;
            }
            m.put("order", new Row("pending", count[0], "accepted", count[1], "shipped", count[2], "finished", count[3], "banner", banners("mine")));
            return m;
        });
        signed("User", "profile", r -> {
            Row m = r.user.pick("user_id", "user_name", "email", "real_name", "user_no", "gender", "birthday", "phone_mob", "im_qq",
                    "money", "money_dj", "integral", "total_integral", "portrait", "reg_time", "last_login", "logins");
            m.put("ugrade", gradeOf(r.user).s("grade_name"));
            return new Row("member", m, "textarea", db.s("textarea"));
        });
        signed("User", "profile_edit", r -> {
            for (String k : new String[]{"real_name", "user_no", "birthday", "im_qq", "gender"}) if (r.p.containsKey(k)) r.user.put(k, r.get(k));
            return "资料已保存";
        });
        signed("User", "email_edit", r -> {
            if (!r.user.s("password").equals(r.get("orig_password"))) throw new Fail("10107");
            String email = r.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("10004");
            Row other = find("users", "email", email);
            if (other != null && other != r.user) throw new Fail("10108");
            r.user.put("email", email);
            return "邮箱已修改";
        });
        signed("User", "send_message_change", r -> {
            String phone = r.user.s("phone_mob").isEmpty() ? r.get("phone_mob") : r.user.s("phone_mob");
            if (phone.isEmpty()) throw new Fail("10012");
            return issueSms(phone);
        });
        signed("User", "mobile_edit", r -> {
            String phone = r.need("phone_mob");
            if (!phone.matches("1\\d{10}")) throw new Fail("10003");
            Row other = userByName(phone);
            if (other != null && other != r.user) throw new Fail("10110");
            Row rec = checkSms(r, "msg_sign");
            String expected = r.user.s("phone_mob").isEmpty() ? phone : r.user.s("phone_mob");
            if (!rec.s("phone").equals(expected)) throw new Fail("10010");
            r.user.put("phone_mob", phone);
            return new Row();
        });
        signed("User", "upload_portrait", r -> {
            String data = r.need("portrait");
            if (data.contains(",")) data = data.substring(data.indexOf(',') + 1);
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data.replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                throw new Fail("10001", "头像数据无效");
            }
            String path = "data/files/portrait/" + r.user.s("user_id") + "_" + System.currentTimeMillis() + ".jpg";
            uploads.put(path, bytes);
            r.user.put("portrait", path);
            return new Row("portrait", path);
        });
        signed("User", "address_list", r -> new Row("address_list", where("addresses", "user_id", r.user.s("user_id")), "textarea", db.s("textarea")));
        signed("User", "address_add", r -> {
            Row a = insert("addresses", "addr_id", addressFields(r, new Row("user_id", r.user.s("user_id"))));
            a.put("is_default", where("addresses", "user_id", r.user.s("user_id")).size() == 1 ? "1" : "0");
            return "地址已添加";
        });
        signed("User", "address_edit", r -> {
            addressFields(r, userAddress(r));
            return "地址已保存";
        });
        signed("User", "address_del", r -> {
            Row a = userAddress(r);
            table("addresses").remove(a);
            List<Row> left = where("addresses", "user_id", r.user.s("user_id"));
            if (a.s("is_default").equals("1") && !left.isEmpty()) left.get(0).put("is_default", "1");
            return new Row();
        });
        signed("User", "set_default_address", r -> {
            Row a = userAddress(r);
            for (Row x : where("addresses", "user_id", r.user.s("user_id"))) x.put("is_default", "0");
            a.put("is_default", "1");
            return "已设为默认地址";
        });
    }

    Row userAddress(Req r) {
        List<Row> a = where("addresses", "addr_id", r.need("addr_id"), "user_id", r.user.s("user_id"));
        if (a.isEmpty()) throw new Fail("10510");
        return a.get(0);
    }

    static Row addressFields(Req r, Row a) {
        String[][] required = {{"consignee", "10508"}, {"region_id", "10509"}, {"address", "10510"}, {"phone_mob", "10511"}};
        for (String[] k : required) if (r.get(k[0]).isEmpty()) throw new Fail(k[1]);
        for (String k : new String[]{"consignee", "region_id", "region_name", "address", "phone_mob", "phone_tel", "zipcode", "user_no"}) {
            if (r.p.containsKey(k) || !a.containsKey(k)) a.put(k, r.get(k));
        }
        a.put("shipping_fee", "0.00");
        return a;
    }

    // ---------------------------------------------------------------- cart, checkout, orders, payment

    double shippingFee(Row store, Row shipping, int quantity, double goodsAmount) {
        if (store.d("amount_for_free_fee") > 0 && goodsAmount >= store.d("amount_for_free_fee")) return 0;
        if (shipping == null) {
            List<Row> all = where("shipping", "store_id", store.s("store_id"));
            if (all.isEmpty()) return 0;
            shipping = all.get(0);
        }
        return shipping.d("first_price") + shipping.d("step_price") * Math.max(0, quantity - 1);
    }

    Row addressOf(Req r) {
        if (r.get("addr_id").isEmpty()) throw new Fail("10510");
        return userAddress(r);
    }

    List<Row> usableCoupons(Row user, String storeId) {
        List<Row> out = new ArrayList<>();
        for (Row uc : where("user_coupons", "user_id", user.s("user_id"), "used", "0")) {
            Row v = couponView(uc);
            if ((storeId.isEmpty() || v.s("store_id").equals(storeId)) && (long) uc.d("end_epoch") >= epoch()) out.add(v);
        }
        return out;
    }

    /** model.coupon.CouponModel for a template, or for a user's coupon (a row with coupon_sn). */
    Row couponView(Row c) {
        Row t = c.containsKey("coupon_sn") ? find("coupons", "coupon_id", c.s("coupon_id")) : c;
        if (t == null) t = new Row();
        Row v = t.pick("coupon_id", "store_id", "coupon_name", "coupon_value", "min_amount", "remain_times");
        Row s = find("stores", "store_id", t.s("store_id"));
        v.put("store_name", s == null ? "" : s.s("store_name"));
        v.put("if_issue", "1");
        v.put("mall_recommended", "0");
        long start = c.containsKey("coupon_sn") ? (long) c.d("start_epoch") : startEpoch;
        if (start == 0) start = startEpoch;
        long end = c.containsKey("coupon_sn") && c.d("end_epoch") > 0 ? (long) c.d("end_epoch") : start + (long) t.d("days") * 86400;
        c.put("start_epoch", String.valueOf(start));
        c.put("end_epoch", String.valueOf(end));
        v.put("start_time", day(start));
        v.put("end_time", day(end));
        v.put("coupon_sn", c.s("coupon_sn"));
        v.put("user_id", c.s("user_id"));
        return v;
    }

    /** The WeChat Pay / Alipay request the app hands to their SDKs; the stand-in never marks anything paid by it. */
    Object paymentRequest(Req r, String outTradeNo, double amount) {
        String how = (r.get("payment_code") + r.get("payment_name")).toLowerCase(Locale.ROOT);
        if (how.isEmpty()) throw new Fail("10525");
        if (how.contains("wx") || how.contains("微信")) {
            long ts = epoch();
            String nonce = randomHex(8), prepay = "wx" + outTradeNo;
            // The sign here is the upper-case MD5 of the prepay id, nonce and timestamp only.
            // WeChat Pay signs an app payment as the upper-case MD5 of its sorted key=value fields
            // with the merchant's API key appended, so this sign does not follow WeChat Pay's
            // rule.
            return new Row("response", new Row("appid", "YOUR_WX_APP_ID", "mch_id", "0000000000", "prepay_id", prepay, "nonce_str", nonce,
                    "timestamp", ts, "package", "Sign=WXPay", "sign", md5(prepay + nonce + ts).toUpperCase(Locale.ROOT)));
        }
        // Alipay's app order string carries out_trade_no and total_amount inside a biz_content
        // JSON field and is signed with the merchant's RSA key (sign_type RSA2 or RSA). Here they
        // are plain top-level parameters, and the sign is an MD5 of the trade number and the
        // amount.
        return new Row("response", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo
                + "&total_amount=" + money(amount) + "&sign=" + md5(outTradeNo + money(amount)));
    }

    List<Row> ordersOf(Req r, String csv) {
        List<Row> out = new ArrayList<>();
        for (String id : ids(csv)) {
            Row o = userOrder(r, id);
            if (!o.s("status").equals("11")) throw new Fail("10518");
            out.add(o);
        }
        if (out.isEmpty()) throw new Fail("10500");
        return out;
    }

    static Row orderState(String msg) {
        throw new Fail("10526", msg);
    }

    void cartAndOrderRoutes() {
        signed("Cart", "Add", r -> {
            Row sp = spec(r.need("spec_id"));
            int q = Math.max(1, r.num("quantity", 1));
            if (goods(sp.s("goods_id")).s("store_id").equals(r.user.s("user_id"))) throw new Fail("10402");
            if (!where("carts", "user_id", r.user.s("user_id"), "spec_id", sp.s("spec_id")).isEmpty()) throw new Fail("10403");
            if (sp.d("stock") < q) throw new Fail("10301");
            insert("carts", "rec_id", new Row("user_id", r.user.s("user_id"), "spec_id", sp.s("spec_id"), "quantity", String.valueOf(q)));
            return new Row();
        });
        signed("Cart", "Get_cart_list", r -> cartView(r.user, null));
        signed("Cart", "Update", r -> {
            List<Row> c = where("carts", "user_id", r.user.s("user_id"), "spec_id", r.need("spec_id"));
            if (c.isEmpty()) throw new Fail("10404");
            int q = r.num("quantity", 1);
            if (q <= 0 || spec(r.get("spec_id")).d("stock") < q) throw new Fail("10301");
            c.get(0).put("quantity", String.valueOf(q));
            return cartView(r.user, null);
        });
        signed("Cart", "Drop", r -> {
            List<Row> c = where("carts", "user_id", r.user.s("user_id"), "rec_id", r.need("rec_id"));
            if (c.isEmpty()) throw new Fail("10401");
            table("carts").removeAll(c);
            return cartView(r.user, null);
        });
        // buy now: GET previews the order, POST (with addr_id and a payment) creates it and asks WeChat/Alipay
        signed("Order", "get_list", r -> {
            Row sp = spec(r.need("spec_id"));
            Row g = goods(sp.s("goods_id"));
            Row st = store(g.s("store_id"));
            int q = Math.max(1, r.num("number", 1));
            double amount = sp.d("price") * q, tax = sp.d("tax_price") * q;
            double fee = shippingFee(st, null, q, amount);
            if (r.post()) {
                List<Object[]> items = new ArrayList<>();
                items.add(new Object[]{sp, q});
                Row o = createOrder(r.user, st, items, addressOf(r), fee, null, 0, "", r.get("payment_code"), r.get("payment_name"));
                return paymentRequest(r, o.s("order_sn"), o.d("order_amount"));
            }
            Row item = new Row("spec_1", g.s("default_image"), "goods_id", g.s("goods_id"), "spec_id", sp.s("spec_id"), "goods_name", g.s("goods_name"),
                    "specification", specText(g, sp), "price", sp.s("price"), "tax_price", sp.s("tax_price"), "quantity", String.valueOf(q),
                    "goods_image", g.s("default_image"));
            List<Row> items = new ArrayList<>();
            items.add(item);
            Row bean = new Row("store_id", st.s("store_id"), "store_name", st.s("store_name"), "items", items, "price_amount", money(amount),
                    "shipping_fee", money(fee), "tax_price", money(tax), "total_price", money(amount + tax + fee));
            List<Row> list = new ArrayList<>();
            list.add(bean);
            return new Row("address", defaultAddress(r.user), "member", r.user.pick("money", "integral"), "goods_list", list,
                    "total_amount", Double.valueOf(money(amount + tax + fee)), "integral_seller", INTEGRAL_RATE, "integral_enabled", 0);
        });
        // cart checkout: GET fills in the order, POST creates one order per store
        signed("Order", "Index", r -> {
            Set<String> recs = idSet(r.get("rec_ids"));
            if (recs.isEmpty()) throw new Fail("10515");
            Row cart = cartView(r.user, recs);
            if (cart.rows("carts").isEmpty()) throw new Fail("10400");
            if (!r.post()) {
                double total = 0;
                for (Row cm : cart.rows("carts")) {
                    Row st = store(cm.s("store_id"));
                    cm.put("shipping", shippingList(st, (Integer) cm.get("quantity"), (Double) cm.get("amount")));
                    cm.put("coupon_list", usableCoupons(r.user, st.s("store_id")));
                    // the goods' tax, which the order charges, and no more points than the member holds
                    double tax = 0;
                    for (Row it : cm.rows("items")) tax += spec(it.s("spec_id")).d("tax_price") * it.i("quantity");
                    cm.put("amount", Double.valueOf(money((Double) cm.get("amount") + tax)));
                    cm.put("total_integral_max_exchange", Math.min((Double) cm.get("total_integral_max_exchange"), r.user.d("integral")));
                    total += (Double) cm.get("amount");
                }
                return new Row("address", defaultAddress(r.user), "member", r.user.pick("money", "integral"), "goods_list", cart.get("carts"),
                        "total_amount", Double.valueOf(money(total)), "integral_seller", INTEGRAL_RATE, "integral_enabled", 1);
            }
            Row addr = addressOf(r);
            Map<String, String> shipIds = r.group("shipping_id"), notes = r.group("postscrip"), coupons = r.group("coupon_sn"), points = r.group("use_integral");
            List<String> orderIds = new ArrayList<>();
            // a store with shipping methods needs one chosen, checked before any order is made
            for (Row cm : cart.rows("carts")) {
                String sid = cm.s("store_id");
                if (!where("shipping", "store_id", sid).isEmpty() && shipIds.getOrDefault(sid, "").isEmpty()) throw new Fail("10512");
            }
            for (Row cm : cart.rows("carts")) {
                String sid = cm.s("store_id");
                Row st = store(sid);
                Row ship = null;
                if (shipIds.containsKey(sid) && !shipIds.get(sid).isEmpty()) {
                    List<Row> s = where("shipping", "shipping_id", shipIds.get(sid), "store_id", sid);
                    if (s.isEmpty()) throw new Fail("10513");
                    ship = s.get(0);
                }
                Row coupon = null;
                if (coupons.containsKey(sid) && !coupons.get(sid).isEmpty()) {
                    List<Row> c = where("user_coupons", "coupon_sn", coupons.get(sid), "user_id", r.user.s("user_id"));
                    if (c.isEmpty()) throw new Fail("10501");
                    if (c.get(0).s("used").equals("1")) throw new Fail("10503");
                    Row v = couponView(c.get(0));
                    if (!v.s("store_id").equals(sid)) throw new Fail("10503");
                    if ((long) c.get(0).d("end_epoch") < epoch()) throw new Fail("10504");
                    coupon = c.get(0);
                    coupon.put("min_amount", v.s("min_amount"));
                    coupon.put("coupon_value", v.s("coupon_value"));
                }
                int use = points.containsKey(sid) ? (int) num(points.get(sid)) : 0;
                if (use > (Double) cm.get("total_integral_max_exchange")) throw new Fail("10506", "此订单最多可以使用" + cm.get("total_integral_max_exchange") + "积分");
                List<Object[]> items = new ArrayList<>();
                for (Row it : cm.rows("items")) items.add(new Object[]{spec(it.s("spec_id")), it.i("quantity")});
                double fee = shippingFee(st, ship, (Integer) cm.get("quantity"), (Double) cm.get("amount"));
                Row o = createOrder(r.user, st, items, addr, fee, coupon, use, notes.containsKey(sid) ? notes.get(sid) : "", "", "");
                orderIds.add(o.s("order_id"));
            }
            for (Iterator<Row> it = table("carts").iterator(); it.hasNext(); ) {
                Row c = it.next();
                if (c.s("user_id").equals(r.user.s("user_id")) && recs.contains(c.s("rec_id"))) it.remove();
            }
            return new Row("order_ids", String.join(",", orderIds));
        });
        signed("Order", "get_shipping_list", r -> {
            Row st = store(r.need("store_id"));
            int q = 0;
            double amount = 0;
            for (Row cm : cartView(r.user, null).rows("carts")) {
                if (cm.s("store_id").equals(st.s("store_id"))) {
                    q = (Integer) cm.get("quantity");
                    amount = (Double) cm.get("amount");
                }
            }
            return new Row("shipping_list", shippingList(st, Math.max(1, q), amount));
        });
        signed("Order", "get_coupon_list", r -> new Row("coupon_list", usableCoupons(r.user, r.need("store_id"))));
        signed("Cashier", "post_order", r -> {
            double amount = 0;
            List<String> sns = new ArrayList<>();
            for (Row o : ordersOf(r, r.need("order_ids"))) {
                o.put("payment_code", r.get("payment_code").isEmpty() ? r.get("payment_name") : r.get("payment_code"));
                o.put("payment_name", r.get("payment_name"));
                amount += o.d("order_amount");
                sns.add(o.s("order_sn"));
            }
            return paymentRequest(r, String.join("_", sns), amount);
        });
        // the cashier's order check (no caller sends more than order_id)
        open("Cashier", "index", r -> {
            Row o = find("orders", "order_id", r.need("order_id"));
            if (o == null) throw new Fail("10500");
            return new Row("order_id", o.s("order_id"), "order_sn", o.s("order_sn"), "order_amount", o.s("order_amount"),
                    "status", o.s("status"), "status_name", statusName(o.s("status")));
        });
        // a payment provider's notice: billing is not rebuilt, so no notice is ever accepted as payment
        open("Paynotify", "index", r -> {
            throw new Fail("10523");
        });
        signed("Myaccount", "payment_get", r -> {
            double amount = 0;
            for (Row o : ordersOf(r, r.need("order_ids"))) amount += o.d("order_amount");
            return new Row("order_info", new Row("order_ids", r.get("order_ids"), "order_amount", money(amount)),
                    "member", r.user.pick("money", "integral"));
        });
        signed("Myaccount", "payment_post", r -> {
            List<Row> orders = ordersOf(r, r.need("order_ids"));
            checkPayPassword(r.user, r.get("zf_pass"));
            double amount = 0;
            for (Row o : orders) amount += o.d("order_amount");
            if (r.user.d("money") + 0.001 < amount) throw new Fail("10522");
            for (Row o : orders) {
                addMoney(r.user, -o.d("order_amount"));
                accountLog(r.user, "4", -o.d("order_amount"), "余额支付订单 " + o.s("order_sn"), "1", o.s("order_sn"));
                markPaid(o, "deposit", "余额支付");
            }
            return new Row();
        });
        signed("Buyerorder", "get_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row o : where("orders", "buyer_id", r.user.s("user_id"))) {
                advance(o);
                if (r.num("status", 0) > 0 && !o.s("status").equals(r.get("status"))) continue;
                out.add(0, orderView(o));
            }
            return new Row("order_list", r.page(out));
        });
        signed("Buyerorder", "view", r -> {
            Row o = userOrder(r, r.need("order_id"));
            Row v = orderView(o);
            return new Row("order_info", v, "order_detail", new Row("order_extm", o.get("order_extm"), "goods_list", v.get("order_goods"),
                    "order_logs", o.rows("logs")));
        });
        signed("Buyerorder", "cancel_order", r -> {
            Row o = userOrder(r, r.need("order_id"));
            if (!o.s("status").equals("11")) throw new Fail("10518");
            cancelOrder(o, "buyer");
            return "订单已取消";
        });
        signed("Buyerorder", "delay", r -> {
            Row o = userOrder(r, r.need("order_id"));
            if (!o.s("status").equals("30") || o.s("delayed").equals("1")) orderState("此订单不能延长收货");
            o.put("delayed", "1");
            o.put("auto_finish_epoch", String.valueOf((long) o.d("auto_finish_epoch") + DELAY_BY));
            o.rows("logs").add(new Row("log_id", String.valueOf(o.rows("logs").size() + 1), "order_id", o.s("order_id"), "operator", "buyer",
                    "order_status", "已发货", "changed_status", "已发货", "remark", "延长收货3天", "log_time", now(), "operator_type", "buyer"));
            return "已延长收货时间";
        });
        signed("Buyerorder", "confirm_order", r -> {
            Row o = userOrder(r, r.need("order_id"));
            if (!o.s("status").equals("30")) orderState("此订单不是已发货状态");
            finishOrder(o, "buyer");
            return "已确认收货";
        });
        signed("Buyerorder", "evaluate", r -> {
            Row o = userOrder(r, r.need("order_id"));
            if (!o.s("status").equals("40") || !o.s("evaluation_status").equals("0")) orderState("此订单不能评价");
            Map<String, Row> byRec = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : r.group("evaluations").entrySet()) {
                String[] k = e.getKey().split("\\]\\[");
                if (k.length == 2) byRec.computeIfAbsent(k[0], x -> new Row()).put(k[1], e.getValue());
            }
            for (Row it : o.rows("items")) {
                Row ev = byRec.get(it.s("rec_id"));
                if (ev == null) continue;
                table("comments").add(new Row("goods_id", it.s("goods_id"), "store_id", o.s("seller_id"), "buyer_id", r.user.s("user_id"),
                        "buyer_name", r.user.s("user_name"), "evaluation", ev.s("evaluation"), "comment", ev.s("comment"),
                        "evaluation_desc", ev.s("evaluation_desc"), "evaluation_service", ev.s("evaluation_service"),
                        "evaluation_speed", ev.s("evaluation_speed"), "evaluation_time", now()));
            }
            if (byRec.isEmpty()) throw new Fail("10001", "缺少参数 evaluations");
            o.put("evaluation_status", "1");
            return "评价成功";
        });
    }

    List<Row> shippingList(Row store, int quantity, double amount) {
        List<Row> out = new ArrayList<>();
        for (Row s : where("shipping", "store_id", store.s("store_id"))) {
            Row v = s.pick("shipping_id", "store_id", "shipping_name", "first_price", "step_price", "sort_order");
            v.put("shipping_desc", "");
            v.put("enabled", "1");
            v.put("shipping_total_price", Double.valueOf(money(shippingFee(store, s, quantity, amount))));
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- wallet

    Row bankOf(Req r) {
        List<Row> b = where("banks", "bank_id", r.need("bank_id"), "user_id", r.user.s("user_id"));
        if (b.isEmpty()) throw new Fail("10120", "银行卡不存在");
        return b.get(0);
    }

    static Row bankFields(Req r, Row b) {
        String type = r.get("card_type").equals("alipay") ? "alipay" : "bank";
        b.put("account_name", r.need("account_name"));
        b.put("bank_num", r.need("bank_num"));
        b.put("card_type", type);
        b.put("bank_type", type.equals("alipay") ? "支付宝" : "储蓄卡");
        b.put("bank_name", type.equals("alipay") ? "支付宝" : r.get("bank_name").isEmpty() ? "银行卡" : r.get("bank_name"));
        return b;
    }

    static double positive(Req r, String k) {
        double v = num(r.need(k));
        if (v <= 0) throw new Fail("10120");
        return v;
    }

    void accountRoutes() {
        signed("Myaccount", "index", r -> new Row("info", r.user.pick("user_name", "money", "money_dj", "integral")));
        signed("Myaccount", "log", r -> {
            List<Row> out = new ArrayList<>();
            for (Row l : where("account_logs", "user_id", r.user.s("user_id"))) {
                if (r.get("type").isEmpty() || r.get("type").equals("0") || l.s("type").equals(r.get("type"))) out.add(0, l);
            }
            return new Row("account_log_list", r.page(out));
        });
        signed("Myaccount", "account_type_list", r -> new Row("account_type_list", filterList("account_types")));
        signed("Myaccount", "send_message_change", r -> {
            if (r.user.s("phone_mob").isEmpty()) throw new Fail("10117");
            return issueSms(r.user.s("phone_mob"));
        });
        signed("Myaccount", "zf_pass_eidt", r -> {
            String pw = r.get("password");
            if (pw.isEmpty()) throw new Fail("10520");
            if (pw.length() < 6) throw new Fail("10104");
            if (!checkSms(r, "mobile_sign").s("phone").equals(r.user.s("phone_mob"))) throw new Fail("10010");
            r.user.put("zf_pass", pw);
            return new Row();
        });
        signed("Myaccount", "transfer", r -> {
            Row to = userByName(r.need("to_user"));
            if (to == null) throw new Fail("10106");
            if (to == r.user) throw new Fail("10120", "不能转账给自己");
            double amount = positive(r, "to_money");
            checkPayPassword(r.user, r.get("zf_pass"));
            if (r.user.d("money") + 0.001 < amount) throw new Fail("10119");
            addMoney(r.user, -amount);
            addMoney(to, amount);
            accountLog(r.user, "3", -amount, "转账给 " + to.s("user_name"), "1", "");
            accountLog(to, "3", amount, "收到 " + r.user.s("user_name") + " 的转账", "1", "");
            return new Row();
        });
        signed("Myaccount", "recharge", r -> {
            double amount = positive(r, "money");
            if (r.get("payment_name").isEmpty()) throw new Fail("10525");
            String no = "R" + epoch() + r.user.s("user_id") + randomHex(2);
            accountLog(r.user, "1", amount, "在线充值（待支付）", "0", no);
            return paymentRequest(r, no, amount);
        });
        signed("Myaccount", "bank_list", r -> new Row("bank_list", where("banks", "user_id", r.user.s("user_id"))));
        signed("Myaccount", "bank_add", r -> {
            insert("banks", "bank_id", bankFields(r, new Row("user_id", r.user.s("user_id"))));
            return new Row();
        });
        signed("Myaccount", "bank_edit", r -> {
            bankFields(r, bankOf(r));
            return new Row();
        });
        signed("Myaccount", "bank_del", r -> {
            table("banks").remove(bankOf(r));
            return new Row();
        });
        signed("Myaccount", "withdrawals", r -> {
            double amount = positive(r, "tx_money");
            Row bank = bankOf(r);
            checkPayPassword(r.user, r.get("zf_pass"));
            if (r.user.d("money") + 0.001 < amount) throw new Fail("10119");
            addMoney(r.user, -amount);
            r.user.put("money_dj", money(r.user.d("money_dj") + amount));
            String num = bank.s("bank_num");
            accountLog(r.user, "2", -amount, "提现到" + bank.s("bank_name") + " 尾号" + num.substring(Math.max(0, num.length() - 4)) + "（处理中）", "0", "");
            return new Row();
        });
    }

    List<Row> filterList(String table) {
        List<Row> out = new ArrayList<>();
        for (Row t : table(table)) out.add(new Row("key", t.i("key"), "value", t.s("value")));
        return out;
    }

    // ---------------------------------------------------------------- coupons, points, messages, friends, refunds

    Row party(String id) {
        Row u = find("users", "user_id", id);
        if (u != null) return new Row("id", id, "name", u.s("user_name"), "portrait", u.s("portrait"));
        Row s = find("stores", "store_id", id);
        if (s != null) return new Row("id", id, "name", s.s("store_name"), "portrait", s.s("store_logo"));
        return null;
    }

    void memberRoutes() {
        signed("Mycoupon", "get_coupon_list", r -> new Row("coupon_list", usableCoupons(r.user, "")));
        signed("Mycoupon", "add_coupon", r -> {
            Row t = find("coupons", "coupon_id", r.need("coupon_id"));
            if (t == null) throw new Fail("10501");
            if (t.i("remain_times") <= 0) throw new Fail("10502");
            if (!where("user_coupons", "user_id", r.user.s("user_id"), "coupon_id", t.s("coupon_id")).isEmpty()) throw new Fail("10503", "您已领取过此优惠券");
            t.put("remain_times", String.valueOf(t.i("remain_times") - 1));
            long start = epoch();
            String sn = "C" + String.format("%06d", table("user_coupons").size() + 1) + randomHex(2);
            table("user_coupons").add(new Row("coupon_sn", sn, "coupon_id", t.s("coupon_id"), "user_id", r.user.s("user_id"), "used", "0",
                    "start_epoch", String.valueOf(start), "end_epoch", String.valueOf(start + (long) t.d("days") * 86400)));
            return new Row();
        });
        signed("Myintegral", "integral_goods_list", r -> new Row("integral_goods_list", where("integral_goods", "goods_state", "1")));
        signed("Myintegral", "integral_goods", r -> {
            Row g = find("integral_goods", "goods_id", r.need("goods_id"));
            if (g == null) throw new Fail("10300");
            return new Row("integral_goods", g);
        });
        signed("Myintegral", "integral_type_list", r -> new Row("integral_type_list", filterList("integral_types")));
        signed("Myintegral", "integral_log_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row l : where("integral_logs", "user_id", r.user.s("user_id"))) {
                Row t = find("integral_types", "key", l.s("integral_type"));
                l.put("integral_type_name", t == null ? "" : t.s("value"));
                String type = r.get("integral_type");
                if (type.isEmpty() || type.equals("0") || l.s("integral_type").equals(type)) out.add(0, l);
            }
            return new Row("integral_log_list", r.page(out));
        });
        signed("Myintegral", "integral_goods_log_list", r -> {
            List<Row> out = new ArrayList<>(where("integral_exchanges", "user_id", r.user.s("user_id")));
            Collections.reverse(out);
            return new Row("integral_goods_log_list", out);
        });
        signed("Myintegral", "integral_goods_log_add", r -> {
            Row g = find("integral_goods", "goods_id", r.need("goods_id"));
            if (g == null || !g.s("goods_state").equals("1")) throw new Fail("10300");
            int n = r.num("my_num", 0);
            if (n < 1) throw new Fail("10001", "缺少参数 my_num");
            if (g.i("goods_stock") < n) throw new Fail("10301");
            int points = g.i("goods_point") * n;
            if (r.user.i("integral") < points) throw new Fail("10507", "对不起，你没有足够的积分！你目前的积分值为：" + r.user.s("integral"));
            g.put("goods_stock", String.valueOf(g.i("goods_stock") - n));
            g.put("goods_stock_exchange", String.valueOf(g.i("goods_stock_exchange") + n));
            integralLog(r.user, "3", -points, "兑换 " + g.s("goods_name"));
            insert("integral_exchanges", "id", new Row("user_id", r.user.s("user_id"), "user_name", r.user.s("user_name"), "goods_id", g.s("goods_id"),
                    "goods_name", g.s("goods_name"), "my_num", String.valueOf(n), "my_name", r.get("my_name"), "my_address", r.get("my_address"),
                    "my_mobile", r.get("my_mobile"), "my_remark", r.get("my_remark"), "wuliu_name", "", "wuliu_danhao", "", "state", "0", "add_time", now()));
            return "兑换成功";
        });
        signed("Mymessage", "status", r -> {
            int unread = 0;
            for (Row c : where("chats", "receiverid", r.user.s("user_id"), "is_new", "1")) unread++;
            return new Row("systempm_count", String.valueOf(where("system_messages", "to_id", r.user.s("user_id"), "new", "yes").size()),
                    "chatlog_count", unread);
        });
        signed("Mymessage", "systempm_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row m : where("system_messages", "to_id", r.user.s("user_id"))) {
                Row v = new Row();
                v.putAll(m);
                out.add(0, v);
                m.put("new", "no");
            }
            return new Row("message_list", out);
        });
        signed("Mymessage", "chat_list", r -> {
            String me = r.user.s("user_id");
            Map<String, Row> last = new LinkedHashMap<>();
            for (Row c : table("chats")) {
                if (c.s("senderid").equals(me)) last.put(c.s("receiverid"), c);
                else if (c.s("receiverid").equals(me)) last.put(c.s("senderid"), c);
            }
            List<Row> out = new ArrayList<>();
            for (Map.Entry<String, Row> e : last.entrySet()) {
                Row p = party(e.getKey());
                if (p == null) continue;
                out.add(0, new Row("senderid", e.getValue().s("senderid"), "receiverid", e.getKey(), "contact_id", e.getKey(),
                        "contact_name", p.s("name"), "contact_portrait", p.s("portrait"), "sendcontent", e.getValue().s("sendcontent"),
                        "sendtime", e.getValue().s("sendtime")));
            }
            return new Row("chat_list", out);
        });
        signed("Mymessage", "chatlog_list", r -> {
            String me = r.user.s("user_id"), other = r.need("receiverid");
            List<Row> out = new ArrayList<>();
            for (Row c : table("chats")) {
                boolean mine = c.s("senderid").equals(me) && c.s("receiverid").equals(other);
                if (!mine && !(c.s("senderid").equals(other) && c.s("receiverid").equals(me))) continue;
                Row s = party(c.s("senderid")), to = party(c.s("receiverid"));
                out.add(new Row("logid", c.s("logid"), "senderid", c.s("senderid"), "sendername", s == null ? "" : s.s("name"),
                        "senderportrait", s == null ? "" : s.s("portrait"), "receiverid", c.s("receiverid"),
                        "receivername", to == null ? "" : to.s("name"), "receiverportrait", to == null ? "" : to.s("portrait"),
                        "sendcontent", c.s("sendcontent"), "sendtime", c.s("sendtime"), "is_new", c.s("is_new"), "is_my", mine ? 1 : 0));
                if (!mine) c.put("is_new", "0");
            }
            return new Row("chatlog_list", out);
        });
        signed("Mymessage", "send", r -> {
            String to = r.need("receiverid"), text = r.need("sendcontent");
            if (party(to) == null) throw new Fail("10106");
            insert("chats", "logid", new Row("senderid", r.user.s("user_id"), "receiverid", to, "sendcontent", text, "sendtime", now(), "is_new", "1"));
            return "发送成功";
        });
        signed("Myfriend", "friend_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row f : where("friends", "owner_id", r.user.s("user_id"))) {
                Row u = find("users", "user_id", f.s("friend_id"));
                if (u != null) out.add(new Row("friend_id", f.s("friend_id"), "owner_id", f.s("owner_id"), "add_time", f.s("add_time"),
                        "user_name", u.s("user_name"), "portrait", u.s("portrait")));
            }
            return new Row("friend_list", out);
        });
        signed("Myfriend", "friend_add", r -> {
            Row u = userByName(r.need("user_name"));
            if (u == null) throw new Fail("10106");
            if (u == r.user) throw new Fail("10120", "不能添加自己为好友");
            if (!where("friends", "owner_id", r.user.s("user_id"), "friend_id", u.s("user_id")).isEmpty()) throw new Fail("10109", "已经是好友");
            table("friends").add(new Row("owner_id", r.user.s("user_id"), "friend_id", u.s("user_id"), "add_time", day(epoch())));
            return new Row();
        });
        signed("Myfriend", "friend_del", r -> {
            table("friends").removeAll(where("friends", "owner_id", r.user.s("user_id"), "friend_id", r.need("friend_id")));
            return new Row();
        });
        refundRoutes();
    }

    Row orderItem(Req r) {
        Row o = userOrder(r, r.need("order_id"));
        for (Row it : o.rows("items")) {
            if (it.s("spec_id").equals(r.get("spec_id")) || (r.get("spec_id").isEmpty() && it.s("goods_id").equals(r.get("goods_id")))) {
                return it;
            }
        }
        throw new Fail("10517");
    }

    Row userRefund(Req r) {
        List<Row> f = where("refunds", "refund_id", r.need("refund_id"), "buyer_id", r.user.s("user_id"));
        if (f.isEmpty()) throw new Fail("10500", "售后申请不存在");
        return f.get(0);
    }

    static boolean refundOpen(Row f) {
        return !f.s("status").equals("closed");
    }

    /** Checks and stores the fields the add and edit forms send. */
    Row refundFields(Req r, Row f, Row o, Row it) {
        double goodsFee = num(r.get("refund_goods_fee")), shipFee = num(r.get("refund_shipping_fee"));
        if (goodsFee <= 0 || goodsFee > it.d("price") * it.i("quantity") + 0.001) throw new Fail("10120", "退款金额不正确");
        if (shipFee < 0 || shipFee > o.d("shipping_fee") + 0.001) throw new Fail("10120", "退运费金额不正确");
        f.put("refund_goods_fee", money(goodsFee));
        f.put("refund_shipping_fee", money(shipFee));
        f.put("refund_total_fee", Double.valueOf(money(goodsFee + shipFee)));
        f.put("refund_reason", r.need("refund_reason"));
        f.put("refund_desc", r.get("refund_desc"));
        f.put("refund_shipped", r.get("refund_shipped"));
        return f;
    }

    Row refundView(Row f) {
        Row v = new Row();
        v.putAll(f);
        Row o = find("orders", "order_id", f.s("order_id"));
        boolean open = refundOpen(f);
        v.put("status_name", open ? "等待卖家处理" : "退款关闭");
        v.put("button", new Row("cancel_status", open ? 1 : 0, "edit_status", open && !f.s("ask_customer").equals("1") ? 1 : 0,
                "ask_status", open && !f.s("ask_customer").equals("1") ? 1 : 0));
        if (o != null) {
            v.put("order_sn", o.s("order_sn"));
            v.put("seller_id", o.s("seller_id"));
            v.put("store_name", o.s("store_name"));
            v.put("total_fee", o.s("order_amount"));
            v.put("shipping_fee", o.s("shipping_fee"));
            for (Row it : o.rows("items")) {
                if (!it.s("spec_id").equals(f.s("spec_id"))) continue;
                v.put("goods_name", it.s("goods_name"));
                v.put("goods_image", it.s("goods_image"));
                v.put("default_image", it.s("goods_image"));
                v.put("specification", it.s("specification"));
                v.put("quantity", it.s("quantity"));
                v.put("goods_fee", money(it.d("price") * it.i("quantity")));
                v.put("price_total", money(it.d("price") * it.i("quantity")));
            }
        }
        return v;
    }

    void refundMessage(Row f, String owner, String role, String content) {
        insert("refund_messages", "rm_id", new Row("refund_id", f.s("refund_id"), "owner_id", owner, "owner_role", role,
                "content", content, "created", now(), "pic_url", new ArrayList<String>()));
    }

    void refundRoutes() {
        signed("Myrefund", "get_refund_goods_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row f : where("refunds", "buyer_id", r.user.s("user_id"))) out.add(0, refundView(f));
            return new Row("refund_list", r.page(out));
        });
        signed("Myrefund", "refund_add_get", r -> {
            Row it = orderItem(r);
            Row o = find("orders", "order_id", it.s("order_id"));
            double goodsFee = it.d("price") * it.i("quantity");
            return new Row("refund", new Row("refund_fee", goodsFee, "goods_fee", goodsFee, "shipping_fee", o.d("shipping_fee"),
                    "total_fee", o.d("order_amount")));
        });
        signed("Myrefund", "refund_add_post", r -> {
            Row it = orderItem(r);
            Row o = find("orders", "order_id", it.s("order_id"));
            if (!o.s("status").matches("20|30|40")) throw new Fail("10518", "此订单不能申请售后");
            Row old = it.s("refund_id").isEmpty() ? null : find("refunds", "refund_id", it.s("refund_id"));
            if (old != null && refundOpen(old)) throw new Fail("10526", "此商品已有售后申请");
            Row f = refundFields(r, new Row("buyer_id", r.user.s("user_id"), "order_id", o.s("order_id"), "goods_id", it.s("goods_id"),
                    "spec_id", it.s("spec_id"), "status", "WAIT_SELLER_AGREE", "ask_customer", "0", "created", now()), o, it);
            insert("refunds", "refund_id", f);
            f.put("refund_sn", "T" + o.s("order_sn") + f.s("refund_id"));
            it.put("refund_id", f.s("refund_id"));
            refundMessage(f, r.user.s("user_id"), "buyer", "买家申请售后：" + f.s("refund_reason") + "，金额 " + money(f.d("refund_total_fee")));
            return "售后申请已提交";
        });
        signed("Myrefund", "get_refund_detail", r -> new Row("refund", refundView(userRefund(r))));
        signed("Myrefund", "refund_cancel", r -> {
            Row f = userRefund(r);
            if (!refundOpen(f)) throw new Fail("10526", "售后申请已关闭");
            f.put("status", "closed");
            f.put("end_time", now());
            refundMessage(f, r.user.s("user_id"), "buyer", "买家撤销了售后申请");
            return "售后申请已撤销";
        });
        signed("Myrefund", "refund_ask_customer", r -> {
            Row f = userRefund(r);
            if (!refundOpen(f)) throw new Fail("10526", "售后申请已关闭");
            f.put("ask_customer", "1");
            refundMessage(f, r.user.s("user_id"), "buyer", "买家申请客服介入");
            return "已申请客服介入";
        });
        signed("Myrefund", "refund_edit", r -> {
            Row f = userRefund(r);
            if (!refundOpen(f) || f.s("ask_customer").equals("1")) throw new Fail("10526", "售后申请不能修改");
            Row o = userOrder(r, f.s("order_id"));
            Row it = null;
            for (Row x : o.rows("items")) if (x.s("spec_id").equals(f.s("spec_id"))) it = x;
            if (it == null) throw new Fail("10517");
            refundFields(r, f, o, it);
            refundMessage(f, r.user.s("user_id"), "buyer", "买家修改了售后申请，金额 " + money(f.d("refund_total_fee")));
            return "售后申请已修改";
        });
        signed("Myrefund", "get_refund_reason", r -> new Row("refund_reason_list", db.get("refund_reasons")));
        signed("Myrefund", "get_shipped_list", r -> new Row("shipped_list", db.get("shipped_list")));
        signed("Myrefund", "get_refund_message", r -> new Row("refund_message_list", where("refund_messages", "refund_id", userRefund(r).s("refund_id"))));
        signed("Myrefund", "refund_message_add", r -> {
            refundMessage(userRefund(r), r.user.s("user_id"), "buyer", r.need("content"));
            return "留言成功";
        });
    }

    // ---------------------------------------------------------------- stores and nearby

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    void storeRoutes() {
        open("Store", "index", r -> {
            Row s = store(r.need("store_id"));
            List<Row> goods = where("goods", "store_id", s.s("store_id")), rec = new ArrayList<>();
            for (Row g : goods) if (g.s("recommended").equals("1")) rec.add(g);
            List<Row> hot = new ArrayList<>(goods), fresh = new ArrayList<>(goods);
            hot.sort(Comparator.comparingDouble((Row g) -> g.d("sales")).reversed());
            fresh.sort(Comparator.comparing((Row g) -> g.s("add_time")).reversed());
            return new Row("store_info", storeView(s), "recommended_goods", goodsItems(rec, null), "hot_goods", goodsItems(hot, null),
                    "new_goods", goodsItems(fresh, null));
        });
        open("Store", "info", r -> {
            Row v = storeView(store(r.need("store_id")));
            v.put("goods_list", goodsItems(where("goods", "store_id", v.s("store_id")), null));
            return v;
        });
        open("Store", "category_goods", r -> {
            List<Row> out = new ArrayList<>();
            Row st = store(r.need("store_id"));
            for (Row c : where("store_categories", "store_id", st.s("store_id"))) {
                out.add(new Row("id", c.s("id"), "value", c.s("value"), "children", new ArrayList<Row>()));
            }
            // one heading (the store) over its tappable goods categories
            List<Row> all = new ArrayList<>();
            all.add(new Row("id", "0", "value", st.s("store_name"), "children", out));
            return new Row("category", all);
        });
        open("Store", "search_goods", r -> {
            store(r.need("store_id"));
            return new Row("goods_list", goodsItems(searchGoods(r), null));
        });
        open("Store", "coupon_list", r -> {
            List<Row> out = new ArrayList<>();
            for (Row c : where("coupons", "store_id", store(r.need("store_id")).s("store_id"))) if (c.i("remain_times") > 0) out.add(couponView(c));
            return new Row("coupon_list", out);
        });
        open("mapstore", "scategory", r -> new Row("scategory_list", table("scategories")));
        open("mapstore", "get_store_list", r -> {
            double lat = num(r.get("lat")), lng = num(r.get("lng"));
            boolean located = lat > 0 && lng > 0;
            List<Row> out = new ArrayList<>();
            for (Row s : table("stores")) {
                if (!r.get("scate_id").isEmpty() && !s.s("scate_id").equals(r.get("scate_id"))) continue;
                Row v = s.pick("store_id", "store_name", "store_logo", "address", "praise_rate", "credit_value", "sgrade", "add_time");
                double d = located ? km(lat, lng, s.d("lat"), s.d("lng")) : -1;
                v.put("dist", d);
                v.put("juli", located ? String.valueOf(Math.round(d * 1000)) : "");
                out.add(v);
            }
            String sort = r.get("sort").isEmpty() ? (located ? "juli" : "credit_value") : r.get("sort");
            Comparator<Row> cmp = sort.equals("juli") ? Comparator.comparingDouble(v -> v.d("dist"))
                    : sort.equals("add_time") ? Comparator.comparing(v -> v.s("add_time")) : Comparator.comparingDouble(v -> v.d(sort));
            out.sort(r.get("order").equals("asc") ? cmp : cmp.reversed());
            for (Row v : out) v.remove("dist");
            return new Row("store_list", out);
        });
        open("mapstore", "store_goods", r -> {
            Row s = store(r.need("store_id"));
            List<Row> cats = new ArrayList<>(), evals = new ArrayList<>();
            for (Row c : where("store_categories", "store_id", s.s("store_id"))) {
                List<Row> goods = new ArrayList<>();
                for (String id : c.strs("goods")) {
                    Row g = find("goods", "goods_id", id);
                    if (g != null) goods.add(goodsItem(g, null));
                }
                cats.add(new Row("id", c.s("id"), "value", c.s("value"), "children", new ArrayList<Row>(), "goods_list", goods, "count", goods.size()));
            }
            for (Row g : where("goods", "store_id", s.s("store_id"))) {
                for (Row c : where("comments", "goods_id", g.s("goods_id"))) {
                    Row e = c.pick("buyer_id", "buyer_name", "evaluation", "comment", "evaluation_time");
                    e.put("goods_id", g.s("goods_id"));
                    e.put("goods_name", g.s("goods_name"));
                    e.put("goods_image", g.s("default_image"));
                    e.put("price", g.s("price"));
                    e.put("quantity", "1");
                    e.put("specification", "");
                    e.put("anonymous", "0");
                    evals.add(0, e);
                }
            }
            return new Row("store", storeView(s), "categoods_list", cats, "evaluation_list", evals);
        });
    }
}
