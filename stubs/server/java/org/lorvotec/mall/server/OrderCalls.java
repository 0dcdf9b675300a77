// Part of the stand-in mall server: product detail, coupons, cart, orders, payment, logistics, reviews and refunds (IOrderService, IProductService).
package org.lorvotec.mall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.lorvotec.mall.server.Store.str;

/**
 * Orders move 0 unpaid → 1 paid (to ship) → 2 shipped (to receive) → 3 received (to review) →
 * 4 reviewed (done); 8 is cancelled, while unpaid or paid and not yet shipped (the payment goes back).
 * The stand-in seller ships a paid order when the buyer first opens its detail (pri/order/info), one
 * parcel per product line.
 */
class OrderCalls {
    /** Freight per shop order sent by courier, free from FREE_FREIGHT_FROM of goods. */
    private static final double FREIGHT = 8.0;
    private static final double FREE_FREIGHT_FROM = 99.0;
    private static final String COURIER = "顺丰速运";
    private static final String[] RETURN_REASONS = {"七天无理由退货", "商品质量问题", "商品与描述不符", "收到商品破损", "其他"};
    private static final String[] CHANGE_REASONS = {"尺码不合适", "颜色/款式不喜欢", "商品质量问题", "收到商品破损", "其他"};
    /** Reviews other buyers left before this server started: product id, nickname, stars, text, pictures. */
    private static final String[][] EARLIER_REVIEWS = {
            {"101", "小林", "5", "面料很舒服,印花清晰,尺码标准", "https://img.mall.example/c/1.jpg,https://img.mall.example/c/2.jpg"},
            {"101", "阿杰", "4", "洗了两次没有变形,物流也快", ""},
            {"101", "Momo", "3", "颜色比图片暗一点", "https://img.mall.example/c/3.jpg"},
            {"201", "老王", "5", "音质不错,续航很长", ""},
    };

    /** One product line of an order. */
    static final class Item {
        int productId;
        int skuId;
        String name;
        String spInfo;
        String attrMap;
        double price;
        int count;
        String deliverySn;
    }

    static final class Order {
        int id;
        String orderSn;
        String paymentSn;
        int memberId;
        int shopId;
        String shopName;
        int status;
        double totalAmount;
        double couponAmount;
        double postFee;
        int couponHistoryId;
        String note;
        Map<String, Object> address;
        String createTime;
        String paymentTime;
        String deliveryTime;
        String receiveTime;
        final List<Item> items = new ArrayList<>();

        double payAmount() {
            return money(totalAmount - couponAmount + postFee);
        }
    }

    /** An after-sales request: a return (type 0) or an exchange (type 1) of some lines of one order. */
    static final class Refund {
        int id;
        int memberId;
        Order order;
        int type;
        int status;
        double amount;
        String reason;
        String description;
        String deliveryCompany;
        String deliverySn;
        String createTime;
        final List<Item> items = new ArrayList<>();
    }

    private static final Map<Integer, Integer> stock = new HashMap<>();
    private static final Map<Integer, Integer> sold = new HashMap<>();
    /** Cart lines by member id: id, skuId, quantity. */
    private static final Map<Integer, List<int[]>> carts = new HashMap<>();
    private static final List<Order> orders = new ArrayList<>();
    private static final List<Refund> refunds = new ArrayList<>();
    /** Product reviews by product id, as CommentListPageBean.CommentBean reads them, plus memberId. */
    private static final Map<Integer, List<Map<String, Object>>> reviews = new HashMap<>();
    /** Reports of reviews: "memberId:commentId" → reason. */
    private static final Map<String, String> tipoffs = new HashMap<>();

    private static Store store;

    static void register(MallServer server) {
        store = server.store;
        for (String[] r : EARLIER_REVIEWS) {
            Map<String, Object> review = review(0, r[1], Integer.parseInt(r[2]), r[3], r[4]);
            reviews.computeIfAbsent(Integer.parseInt(r[0]), k -> new ArrayList<>()).add(review);
        }

        on(server, "POST", "pub/product/getDetailById", call -> detail(product(call.qInt("id", 0))));
        on(server, "POST", "pri/product/comment/getListPage", call -> {
            List<Map<String, Object>> list = new ArrayList<>(reviews.getOrDefault(call.qInt("productId", 0), new ArrayList<>()));
            java.util.Collections.reverse(list);
            Map<String, Object> page = page(list, call.qInt("pageNum", 1), call.qInt("pageSize", 10));
            page.put("total", list.size());
            return page;
        });
        on(server, "POST", "pri/order/comment/tipoff", call -> {
            int commentId = call.qInt("commentId", 0);
            String reason = str(call.body, "content");
            if (findReview(commentId) == null) {
                throw new MallServer.Refused(404, "评价不存在");
            }
            if (reason == null || reason.trim().isEmpty()) {
                throw new MallServer.Refused(400, "请选择举报原因");
            }
            if (tipoffs.putIfAbsent(call.member.id + ":" + commentId, reason) != null) {
                throw new MallServer.Refused(400, "您已举报过该评价");
            }
            return null;
        });
        on(server, "POST", "pri/product/coupon/receive", call -> receiveCoupon(call.member, call.qInt("id", 0)));
        on(server, "POST", "pub/shop/{shopId}", call -> shop(call.pathInt(0)));

        on(server, "POST", "pri/product/cart/add", call -> {
            addToCart(call.member, call.qInt("skuId", 0), call.qInt("quantity", 1));
            return null;
        });
        on(server, "POST", "pri/product/cart/addQuantity", call -> {
            int[] line = cartLine(call.member, call.qInt("id", 0));
            int quantity = line[2] + call.qInt("quantity", 0);
            if (quantity < 1) {
                throw new MallServer.Refused(400, "商品数量不能少于1件");
            }
            checkStock(productOfSku(line[1]), quantity);
            line[2] = quantity;
            return null;
        });
        on(server, "POST", "pri/product/cart/delete", call -> {
            List<Integer> ids = ints(call.body == null ? null : call.body.getAsJsonArray("ids"));
            if (ids.isEmpty()) {
                throw new MallServer.Refused(400, "请选择要删除的商品");
            }
            cart(call.member).removeIf(line -> ids.contains(line[0]));
            return null;
        });
        on(server, "POST", "pri/product/cart/getMemberCartList", call -> cartList(call.member));

        on(server, "POST", "pri/order/init", call -> initOrder(call.member, call.body));
        on(server, "POST", "pri/order/submit", call -> submit(call.member, call.body));
        on(server, "POST", "pri/order/pay", call -> pay(call.member, call.body));
        on(server, "GET", "pri/order/list", call -> {
            int status = call.qInt("status", Integer.MIN_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.memberId == call.member.id && (status == Integer.MIN_VALUE || order.status == status)) {
                    list.add(listEntry(order));
                }
            }
            return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
        });
        on(server, "GET", "pri/order/info/{orderSn}", call -> {
            Order order = orderBySn(call.member, call.pathParams.get(0));
            if (order.status == 1) {
                ship(order);
            }
            return detail(order);
        });
        on(server, "GET", "pri/order/cancel/{id}", call -> {
            Order order = orderById(call.member, call.pathInt(0));
            if (order.status != 0 && order.status != 1) {
                throw new MallServer.Refused(400, "只有未发货的订单可以取消");
            }
            if (order.status == 1) {
                // paid, so by balance (the only payment this server takes): the money goes back there
                call.member.balance = money(call.member.balance + order.payAmount());
                for (Item item : order.items) {
                    sold.merge(item.productId, -item.count, Integer::sum);
                }
            }
            order.status = 8;
            for (Item item : order.items) {
                stock.put(item.productId, stockOf(item.productId) + item.count);
            }
            Map<String, Object> coupon = coupon(call.member, order.couponHistoryId);
            if (coupon != null) {
                coupon.put("useStatus", 0);
            }
            return null;
        });
        on(server, "POST", "pri/order/receive/{orderId}", call -> {
            Order order = orderById(call.member, call.pathInt(0));
            if (order.status != 2) {
                throw new MallServer.Refused(400, order.status == 1 ? "卖家还未发货" : "该订单不能确认收货");
            }
            order.status = 3;
            order.receiveTime = now();
            return null;
        });
        on(server, "GET", "pri/order/express/{deliverySn}", call -> express(call.member, call.pathParams.get(0)));
        on(server, "POST", "pri/order/comment", call -> {
            comment(call.member, call.body);
            return null;
        });
        on(server, "POST", "pri/order/comment/getListPage", call -> myReviews(call.member, call));

        on(server, "GET", "pri/refund/init", call -> refundInit(call.member, call.q("orderSn")));
        on(server, "GET", "pri/refund/init_change", call -> refundInit(call.member, call.q("orderSn")));
        on(server, "GET", "pri/refund/reasonList", call -> java.util.Arrays.asList(RETURN_REASONS));
        on(server, "GET", "pri/refund/change/reasonList", call -> java.util.Arrays.asList(CHANGE_REASONS));
        on(server, "POST", "pri/refund/commit", call -> commitRefund(call.member, call.body, 0));
        on(server, "POST", "pri/refund/commit_change", call -> commitRefund(call.member, call.body, 1));
        on(server, "GET", "pri/refund/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = refunds.size() - 1; i >= 0; i--) {
                if (refunds.get(i).memberId == call.member.id) {
                    list.add(refundEntry(refunds.get(i)));
                }
            }
            Map<String, Object> page = page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
            // RefundListFragment reads pageNum as the number of pages there are
            page.put("pageNum", page.get("totalPage"));
            return page;
        });
        // after the other pri/refund/ paths, which this pattern would also match
        on(server, "GET", "pri/refund/{refundId}", call -> {
            for (Refund refund : refunds) {
                if (String.valueOf(refund.id).equals(call.pathParams.get(0)) && refund.memberId == call.member.id) {
                    return refundEntry(refund);
                }
            }
            throw new MallServer.Refused(404, "售后申请不存在");
        });
    }

    /** Registers a handler that works on the store's state under its lock. */
    private static void on(MallServer server, String method, String path, MallServer.Handler handler) {
        server.on(method, path, call -> {
            synchronized (store) {
                return handler.handle(call);
            }
        });
    }

    // ---- products, shops, coupons ----

    private static JsonObject product(int id) {
        for (JsonElement e : store.seedArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new MallServer.Refused(404, "商品不存在");
    }

    private static JsonObject shopSeed(int id) {
        for (JsonElement e : store.seedArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new MallServer.Refused(404, "店铺不存在");
    }

    private static JsonObject couponSeed(int id) {
        for (JsonElement e : store.seedArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stockOf(int productId) {
        return stock.computeIfAbsent(productId, id -> product(id).get("stock").getAsInt());
    }

    private static void checkStock(JsonObject product, int quantity) {
        int left = stockOf(product.get("id").getAsInt());
        if (quantity > left) {
            throw new MallServer.Refused(400, "库存不足,仅剩" + left + "件");
        }
    }

    /** The product's attribute names and values, in the seed's order (at most three). */
    private static List<String[]> attrs(JsonObject product) {
        List<String[]> list = new ArrayList<>();
        JsonObject attrs = product.getAsJsonObject("attrs");
        for (Map.Entry<String, JsonElement> e : attrs.entrySet()) {
            JsonArray values = e.getValue().getAsJsonArray();
            String[] row = new String[values.size() + 1];
            row[0] = e.getKey();
            for (int i = 0; i < values.size(); i++) {
                row[i + 1] = values.get(i).getAsString();
            }
            if (list.size() < 3) {
                list.add(row);
            }
        }
        return list;
    }

    /** The product's skus, one per combination of values: {sp1, sp2, sp3}, "" where there is no attribute; id = productId * 100 + number. */
    private static List<String[]> skus(JsonObject product) {
        List<String[]> combos = new ArrayList<>();
        combos.add(new String[]{"", "", ""});
        List<String[]> attrs = attrs(product);
        for (int a = 0; a < attrs.size(); a++) {
            List<String[]> next = new ArrayList<>();
            for (String[] combo : combos) {
                for (int v = 1; v < attrs.get(a).length; v++) {
                    String[] c = combo.clone();
                    c[a] = attrs.get(a)[v];
                    next.add(c);
                }
            }
            combos = next;
        }
        return combos;
    }

    private static JsonObject productOfSku(int skuId) {
        JsonObject product = product(skuId / 100);
        if (skuId % 100 < 1 || skuId % 100 > skus(product).size()) {
            throw new MallServer.Refused(400, "请选择商品规格");
        }
        return product;
    }

    private static String[] sku(int skuId) {
        return skus(productOfSku(skuId)).get(skuId % 100 - 1);
    }

    private static String spInfo(String[] sku) {
        return String.join(" ", sku).trim();
    }

    private static String attrMap(JsonObject product, String[] sku) {
        JsonObject map = new JsonObject();
        List<String[]> attrs = attrs(product);
        for (int i = 0; i < attrs.size(); i++) {
            map.addProperty(attrs.get(i)[0], sku[i]);
        }
        return map.toString();
    }

    private static String pic(JsonObject product) {
        String pic = str(product, "pic");
        return pic == null ? "" : pic;
    }

    private static Map<String, Object> detail(JsonObject product) {
        int id = product.get("id").getAsInt();
        double price = product.get("price").getAsDouble();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", product.get("name").getAsString());
        d.put("pic", pic(product));
        d.put("albumPics", pic(product));
        StringBuilder description = new StringBuilder();
        List<Map<String, Object>> attributeList = new ArrayList<>();
        for (String[] attr : attrs(product)) {
            String values = String.join(",", java.util.Arrays.copyOfRange(attr, 1, attr.length));
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", attr[0]);
            a.put("value", values);
            attributeList.add(a);
            description.append(attr[0]).append(": ").append(values).append("\n");
        }
        d.put("description", description.toString().trim());
        d.put("detailHtml", "<p>" + product.get("name").getAsString() + "</p>");
        d.put("link", "https://mall.example/product/" + id);
        d.put("price", price);
        d.put("originalPrice", price);
        d.put("sale", product.get("sale").getAsInt() + sold.getOrDefault(id, 0));
        d.put("stock", stockOf(id));
        d.put("leftDays", 0);
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("idX", 0);
        for (JsonElement e : store.seedArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("shopId").getAsInt() == product.get("shopId").getAsInt()) {
                coupon.put("idX", c.get("id").getAsInt());
                coupon.put("amount", c.get("reduce").getAsDouble());
                // a pub/ call carries no member, so whether it was taken shows at receive time
                coupon.put("receiveYn", false);
            }
        }
        d.put("coupon", coupon);
        d.put("attributeList", attributeList);
        List<Map<String, Object>> skuList = new ArrayList<>();
        List<String[]> skus = skus(product);
        for (int i = 0; i < skus.size(); i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", id * 100 + i + 1);
            s.put("sp1", skus.get(i)[0]);
            s.put("sp2", skus.get(i)[1]);
            s.put("sp3", skus.get(i)[2]);
            s.put("price", price);
            s.put("pic", pic(product));
            skuList.add(s);
        }
        d.put("skuStockList", skuList);
        return d;
    }

    private static Map<String, Object> shop(int shopId) {
        JsonObject shop = shopSeed(shopId);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("shopId", shopId);
        s.put("nickName", shop.get("name").getAsString());
        s.put("icon", str(shop, "logo"));
        s.put("bannerImg", str(shop, "logo"));
        return s;
    }

    private static String receiveCoupon(Store.Member member, int couponId) {
        JsonObject seed = couponSeed(couponId);
        if (seed == null) {
            throw new MallServer.Refused(404, "优惠券不存在");
        }
        for (Map<String, Object> c : member.coupons) {
            if (Integer.valueOf(couponId).equals(c.get("couponId"))) {
                throw new MallServer.Refused(400, "您已领取过该优惠券");
            }
        }
        int shopId = seed.get("shopId").getAsInt();
        // the coupon list shows a product: the shop's first one, where the coupon can be used
        JsonObject product = null;
        for (JsonElement e : store.seedArray("products")) {
            if (product == null && e.getAsJsonObject().get("shopId").getAsInt() == shopId) {
                product = e.getAsJsonObject();
            }
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, seed.get("days").getAsInt());
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId());
        c.put("couponId", couponId);
        c.put("name", seed.get("name").getAsString());
        c.put("full", seed.get("full").getAsDouble());
        c.put("shopId", shopId);
        c.put("productId", product == null ? 0 : product.get("id").getAsInt());
        c.put("productName", product == null ? "" : product.get("name").getAsString());
        c.put("productPic", product == null ? "" : pic(product));
        c.put("couponAmount", seed.get("reduce").getAsDouble());
        c.put("endTime", format(end.getTime()));
        c.put("useStatus", 0);
        member.coupons.add(c);
        return "领取成功";
    }

    private static Map<String, Object> coupon(Store.Member member, int historyId) {
        for (Map<String, Object> c : member.coupons) {
            if (c.get("id") instanceof Number && ((Number) c.get("id")).intValue() == historyId) {
                return c;
            }
        }
        return null;
    }

    /** The member's best coupon for the shop that the goods amount reaches, unused and unexpired. */
    private static Map<String, Object> bestCoupon(Store.Member member, int shopId, double amount) {
        Map<String, Object> best = null;
        for (Map<String, Object> c : member.coupons) {
            if (usable(c, shopId, amount) && (best == null
                    || ((Number) c.get("couponAmount")).doubleValue() > ((Number) best.get("couponAmount")).doubleValue())) {
                best = c;
            }
        }
        return best;
    }

    private static boolean usable(Map<String, Object> c, int shopId, double amount) {
        return ((Number) c.get("shopId")).intValue() == shopId
                && ((Number) c.get("useStatus")).intValue() == 0
                && String.valueOf(c.get("endTime")).compareTo(now()) > 0
                && amount >= ((Number) c.get("full")).doubleValue();
    }

    // ---- cart ----

    private static List<int[]> cart(Store.Member member) {
        return carts.computeIfAbsent(member.id, k -> new ArrayList<>());
    }

    private static int[] cartLine(Store.Member member, int id) {
        for (int[] line : cart(member)) {
            if (line[0] == id) {
                return line;
            }
        }
        throw new MallServer.Refused(404, "购物车中没有该商品");
    }

    private static void addToCart(Store.Member member, int skuId, int quantity) {
        JsonObject product = productOfSku(skuId);
        if (quantity < 1) {
            throw new MallServer.Refused(400, "商品数量不能少于1件");
        }
        for (int[] line : cart(member)) {
            if (line[1] == skuId) {
                checkStock(product, line[2] + quantity);
                line[2] += quantity;
                return;
            }
        }
        checkStock(product, quantity);
        cart(member).add(new int[]{store.nextId(), skuId, quantity});
    }

    private static List<Map<String, Object>> cartList(Store.Member member) {
        Map<Integer, Map<String, Object>> shops = new LinkedHashMap<>();
        for (int[] line : cart(member)) {
            JsonObject product = productOfSku(line[1]);
            int shopId = product.get("shopId").getAsInt();
            Map<String, Object> shop = shops.computeIfAbsent(shopId, id -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("shopId", id);
                s.put("shopName", shopSeed(id).get("name").getAsString());
                s.put("itemList", new ArrayList<Map<String, Object>>());
                return s;
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", line[0]);
            item.put("productId", product.get("id").getAsInt());
            item.put("productSkuId", line[1]);
            item.put("shopId", shopId);
            item.put("productName", product.get("name").getAsString());
            item.put("productPic", pic(product));
            item.put("spInfo", spInfo(sku(line[1])));
            item.put("price", product.get("price").getAsDouble());
            item.put("quantity", line[2]);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) shop.get("itemList");
            items.add(item);
        }
        return new ArrayList<>(shops.values());
    }

    // ---- orders ----

    /** The lines an init or submit body asks for, by shop: direct purchase of one sku, or cart lines by sku. */
    private static Map<Integer, List<Item>> lines(Store.Member member, JsonObject body) {
        List<int[]> wanted = new ArrayList<>();
        if (body.has("directBuy") && body.get("directBuy").getAsBoolean()) {
            wanted.add(new int[]{body.get("productSkuId").getAsInt(), body.get("productNum").getAsInt()});
        } else {
            for (int skuId : ints(body.getAsJsonArray("productSkuIds"))) {
                for (int[] line : cart(member)) {
                    if (line[1] == skuId) {
                        wanted.add(new int[]{skuId, line[2]});
                    }
                }
            }
        }
        if (wanted.isEmpty()) {
            throw new MallServer.Refused(400, "请选择要结算的商品");
        }
        Map<Integer, List<Item>> byShop = new LinkedHashMap<>();
        for (int[] w : wanted) {
            JsonObject product = productOfSku(w[0]);
            if (w[1] < 1) {
                throw new MallServer.Refused(400, "商品数量不能少于1件");
            }
            checkStock(product, w[1]);
            String[] sku = sku(w[0]);
            Item item = new Item();
            item.productId = product.get("id").getAsInt();
            item.skuId = w[0];
            item.name = product.get("name").getAsString();
            item.spInfo = spInfo(sku);
            item.attrMap = attrMap(product, sku);
            item.price = product.get("price").getAsDouble();
            item.count = w[1];
            byShop.computeIfAbsent(product.get("shopId").getAsInt(), k -> new ArrayList<>()).add(item);
        }
        return byShop;
    }

    private static double goods(List<Item> items) {
        double sum = 0;
        for (Item item : items) {
            sum += item.price * item.count;
        }
        return money(sum);
    }

    private static double freight(double goods) {
        return goods >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
    }

    private static Map<String, Object> initOrder(Store.Member member, JsonObject body) {
        Map<Integer, List<Item>> byShop = lines(member, body);
        double allFreight = 0;
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map.Entry<Integer, List<Item>> e : byShop.entrySet()) {
            double goods = goods(e.getValue());
            Map<String, Object> coupon = bestCoupon(member, e.getKey(), goods);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Item item : e.getValue()) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("name", item.name);
                i.put("image", pic(product(item.productId)));
                i.put("spInfo", item.spInfo);
                i.put("price", item.price);
                i.put("count", item.count);
                i.put("subPrice", money(item.price * item.count));
                // the shop's coupon is offered on its first line
                i.put("couponAmount", coupon != null && items.isEmpty() ? coupon.get("couponAmount") : 0);
                i.put("couponHistoryId", coupon != null && items.isEmpty() ? coupon.get("id") : 0);
                items.add(i);
            }
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shopId", e.getKey());
            shop.put("shopName", shopSeed(e.getKey()).get("name").getAsString());
            shop.put("amount", goods);
            shop.put("postFee", freight(goods));
            shop.put("itemList", items);
            shops.add(shop);
            allFreight += freight(goods);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("postFee", money(allFreight));
        result.put("orderShopResultList", shops);
        return result;
    }

    private static Map<String, Object> submit(Store.Member member, JsonObject body) {
        Map<Integer, List<Item>> byShop = lines(member, body);
        Map<String, Object> address = null;
        int addressId = body.has("memberReceiveAddressId") ? body.get("memberReceiveAddressId").getAsInt() : 0;
        for (Map<String, Object> a : member.addresses) {
            if (a.get("id") instanceof Number && ((Number) a.get("id")).intValue() == addressId) {
                address = a;
            }
        }
        if (address == null) {
            throw new MallServer.Refused(400, "请选择收货地址");
        }
        // every coupon must belong to one shop of this order and be usable on its goods
        Map<Integer, Map<String, Object>> coupons = new HashMap<>();
        for (int historyId : ints(body.getAsJsonArray("couponHistoryIds"))) {
            Map<String, Object> c = coupon(member, historyId);
            Integer shopId = c == null ? null : ((Number) c.get("shopId")).intValue();
            if (c == null || !byShop.containsKey(shopId) || coupons.containsKey(shopId)
                    || !usable(c, shopId, goods(byShop.get(shopId)))) {
                throw new MallServer.Refused(400, "优惠券不可用");
            }
            coupons.put(shopId, c);
        }
        // stock is taken only once every line has been checked
        Map<Integer, Integer> need = new HashMap<>();
        for (List<Item> items : byShop.values()) {
            for (Item item : items) {
                need.merge(item.productId, item.count, Integer::sum);
            }
        }
        for (Map.Entry<Integer, Integer> e : need.entrySet()) {
            checkStock(product(e.getKey()), e.getValue());
        }
        for (Map.Entry<Integer, Integer> e : need.entrySet()) {
            stock.put(e.getKey(), stockOf(e.getKey()) - e.getValue());
        }
        String paymentSn = "P" + today() + store.nextId();
        double payment = 0;
        double allFreight = 0;
        for (Map.Entry<Integer, List<Item>> e : byShop.entrySet()) {
            Order order = new Order();
            order.id = store.nextId();
            order.orderSn = today() + order.id;
            order.paymentSn = paymentSn;
            order.memberId = member.id;
            order.shopId = e.getKey();
            order.shopName = shopSeed(e.getKey()).get("name").getAsString();
            order.items.addAll(e.getValue());
            order.totalAmount = goods(e.getValue());
            Map<String, Object> c = coupons.get(e.getKey());
            if (c != null) {
                c.put("useStatus", 1);
                order.couponHistoryId = ((Number) c.get("id")).intValue();
                order.couponAmount = Math.min(order.totalAmount, ((Number) c.get("couponAmount")).doubleValue());
            }
            // delivery type 1: courier, with freight; 2: picked up at the shop
            int type = mapInt(body, "expressTypeMap", e.getKey(), 1);
            order.postFee = type == 2 ? 0 : freight(order.totalAmount);
            JsonObject notes = body.getAsJsonObject("guestBook");
            order.note = notes == null ? null : str(notes, String.valueOf(e.getKey()));
            order.address = new LinkedHashMap<>(address);
            order.createTime = now();
            orders.add(order);
            payment += order.payAmount();
            allFreight += order.postFee;
        }
        if (!(body.has("directBuy") && body.get("directBuy").getAsBoolean())) {
            List<Integer> skuIds = ints(body.getAsJsonArray("productSkuIds"));
            cart(member).removeIf(line -> skuIds.contains(line[1]));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("payType", "ali_app");
        result.put("paymentAmount", money(payment));
        result.put("paymentSn", paymentSn);
        result.put("balance", money(member.balance));
        result.put("postFee", money(allFreight));
        return result;
    }

    /**
     * Pays the orders of a payment number (confirm page) or one order number (list, detail). Balance
     * payments are paid here; WeChat and Alipay get the data their SDKs take, and stay unpaid until
     * the payment provider reports back.
     */
    private static String pay(Store.Member member, JsonObject body) {
        String paymentSn = str(body, "paymentSn");
        String orderSn = str(body, "orderSn");
        List<Order> paying = new ArrayList<>();
        for (Order order : orders) {
            if (order.memberId == member.id && ((paymentSn != null && paymentSn.equals(order.paymentSn))
                    || (orderSn != null && orderSn.equals(order.orderSn)))) {
                paying.add(order);
            }
        }
        if (paying.isEmpty()) {
            throw new MallServer.Refused(404, "订单不存在");
        }
        double amount = 0;
        for (Order order : paying) {
            if (order.status != 0) {
                throw new MallServer.Refused(400, "订单不是待付款状态");
            }
            amount += order.payAmount();
        }
        amount = money(amount);
        String sn = paying.get(0).orderSn;
        String payType = String.valueOf(str(body, "payType"));
        switch (payType) {
            case "balance":
                if (member.payPassword == null || member.payPassword.isEmpty()) {
                    throw new MallServer.Refused(400, "请先设置支付密码");
                }
                if (!member.payPassword.equals(str(body, "passwd"))) {
                    throw new MallServer.Refused(400, "支付密码错误");
                }
                if (member.balance < amount) {
                    throw new MallServer.Refused(400, "余额不足");
                }
                member.balance = money(member.balance - amount);
                for (Order order : paying) {
                    order.status = 1;
                    order.paymentTime = now();
                    for (Item item : order.items) {
                        sold.merge(item.productId, item.count, Integer::sum);
                    }
                    UserCenterCalls.recordSale(String.valueOf(order.address.get("province")), order.payAmount());
                }
                return sn;
            case "wx_app": {
                // These fields follow WeChat Pay's app payment request, but the appid and
                // partnerid are fixed and no sign is added. WeChat Pay needs that request signed
                // with the merchant key on the server, and rejects one with no valid sign.
                JsonObject data = new JsonObject();
                data.addProperty("appid", "wx_mall_stand_in");
                data.addProperty("partnerid", "1900000109");
                data.addProperty("prepayid", "wx" + sn);
                data.addProperty("package_", "Sign=WXPay");
                data.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.addProperty("total_fee", Math.round(amount * 100));
                return data.toString();
            }
            case "ali_app":
                // Alipay's app payment takes an order string that carries out_trade_no and
                // total_amount inside a biz_content JSON parameter, along with charset, timestamp,
                // version, sign_type and an RSA signature. This string puts those two fields at
                // the top level and is not signed, so Alipay would not accept it.
                return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + sn
                        + "&total_amount=" + String.format(Locale.US, "%.2f", amount) + "&subject=mall";
            default:
                throw new MallServer.Refused(400, "不支持的支付方式");
        }
    }

    /** The stand-in seller ships a paid order: each product line goes in its own parcel. */
    private static void ship(Order order) {
        order.status = 2;
        order.deliveryTime = now();
        for (Item item : order.items) {
            item.deliverySn = "SF" + store.nextId() + "0" + order.id;
        }
    }

    /** How many of the member's orders are in this status: 0 to pay, 1 to ship, 2 to receive, 3 to review. */
    static int count(Store.Member member, int status) {
        synchronized (store) {
            int count = 0;
            for (Order order : orders) {
                if (order.memberId == member.id && order.status == status) {
                    count++;
                }
            }
            return count;
        }
    }

    private static Order orderById(Store.Member member, int id) {
        for (Order order : orders) {
            if (order.id == id && order.memberId == member.id) {
                return order;
            }
        }
        throw new MallServer.Refused(404, "订单不存在");
    }

    private static Order orderBySn(Store.Member member, String orderSn) {
        for (Order order : orders) {
            if (order.orderSn.equals(orderSn) && order.memberId == member.id) {
                return order;
            }
        }
        throw new MallServer.Refused(404, "订单不存在");
    }

    private static List<Map<String, Object>> expressList(Order order) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : order.items) {
            if (item.deliverySn != null) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("deliverySn", item.deliverySn);
                e.put("deliveryCompany", COURIER);
                list.add(e);
            }
        }
        return list;
    }

    private static Map<String, Object> listEntry(Order order) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", order.id);
        o.put("orderSn", order.orderSn);
        o.put("shopId", order.shopId);
        o.put("shopName", order.shopName);
        o.put("status", order.status);
        o.put("totalAmount", order.payAmount());
        o.put("postFee", order.postFee);
        int quantity = 0;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Item item : order.items) {
            quantity += item.count;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("productId", item.productId);
            p.put("productName", item.name);
            p.put("productImage", pic(product(item.productId)));
            p.put("productSpecsStr", item.spInfo);
            p.put("amount", item.price);
            p.put("quantity", item.count);
            products.add(p);
        }
        o.put("totalQuantity", quantity);
        o.put("productList", products);
        o.put("expressList", expressList(order));
        return o;
    }

    private static Map<String, Object> detail(Order order) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", order.id);
        d.put("orderSn", order.orderSn);
        d.put("shopId", order.shopId);
        d.put("shopName", order.shopName);
        d.put("status", order.status);
        d.put("payAmount", String.format(Locale.US, "%.2f", order.payAmount()));
        d.put("totalAmount", order.totalAmount);
        d.put("couponAmount", order.couponAmount);
        d.put("postFee", order.postFee);
        d.put("note", order.note);
        d.put("paymentTime", order.paymentTime);
        d.put("deliveryTime", order.deliveryTime);
        d.put("receiveTime", order.receiveTime);
        d.put("receiverName", order.address.get("name"));
        d.put("receiverPhone", order.address.get("phoneNumber"));
        d.put("receiverProvince", order.address.get("province"));
        d.put("receiverCity", order.address.get("city"));
        d.put("receiverRegion", order.address.get("region"));
        d.put("receiverDetailAddress", order.address.get("detailAddress"));
        Refund lastReturn = null;
        Refund lastChange = null;
        for (Refund refund : refunds) {
            if (refund.order == order && refund.type == 0) {
                lastReturn = refund;
            } else if (refund.order == order) {
                lastChange = refund;
            }
        }
        // once no line is left for after-sales, the app shows the reason instead of the form
        boolean noneLeft = openLines(order).isEmpty();
        d.put("isRefund", noneLeft && lastReturn != null ? 1 : 0);
        d.put("isChange", noneLeft && lastChange != null ? 1 : 0);
        Refund last = lastChange != null && (lastReturn == null || lastChange.id > lastReturn.id) ? lastChange : lastReturn;
        d.put("refundReason", last == null ? null
                : "该订单已申请" + (last.type == 0 ? "退货" : "换货") + ": " + last.reason);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Item item : order.items) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("productId", item.productId);
            i.put("name", item.name);
            i.put("image", pic(product(item.productId)));
            i.put("spInfo", item.spInfo);
            i.put("price", item.price);
            i.put("subPrice", money(item.price * item.count));
            i.put("count", item.count);
            items.add(i);
        }
        d.put("itemList", items);
        d.put("expressList", expressList(order));
        return d;
    }

    /** The parcel's tracking, newest first, from the order's shipping and receipt. */
    private static Map<String, Object> express(Store.Member member, String deliverySn) {
        for (Order order : orders) {
            for (Item item : order.items) {
                if (order.memberId == member.id && deliverySn.equals(item.deliverySn)) {
                    List<Map<String, Object>> data = new ArrayList<>();
                    String city = String.valueOf(order.address.get("city"));
                    if (order.receiveTime != null) {
                        data.add(trace(order.receiveTime, "快件已签收,签收人: " + order.address.get("name")));
                    }
                    data.add(trace(order.deliveryTime, "快件运输中,发往" + city));
                    data.add(trace(order.deliveryTime, "【" + order.shopName + "】已发货," + COURIER + "已揽收"));
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("ischeck", order.receiveTime != null ? "1" : "0");
                    result.put("data", data);
                    return result;
                }
            }
        }
        throw new MallServer.Refused(404, "没有该物流单号的信息");
    }

    private static Map<String, Object> trace(String time, String context) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("time", time);
        t.put("context", context);
        return t;
    }

    // ---- reviews ----

    private static Map<String, Object> review(int memberId, String nickname, int star, String content, String pics) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", store.nextId());
        r.put("memberId", memberId);
        r.put("memberNickName", nickname);
        r.put("memberIcon", "");
        r.put("star", star);
        r.put("content", content);
        r.put("createTime", now());
        r.put("pics", pics);
        return r;
    }

    private static Map<String, Object> findReview(int id) {
        for (List<Map<String, Object>> list : reviews.values()) {
            for (Map<String, Object> r : list) {
                if (((Number) r.get("id")).intValue() == id) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Reviews a received order: one review per product line, then the order is done. */
    private static void comment(Store.Member member, JsonObject body) {
        Order order = orderById(member, body.get("orderId").getAsInt());
        if (order.status != 3) {
            throw new MallServer.Refused(400, "该订单不能评价");
        }
        JsonArray list = body.has("itemList") && body.get("itemList").isJsonArray()
                ? body.getAsJsonArray("itemList") : body.getAsJsonArray("itemLists");
        if (list == null || list.size() == 0) {
            throw new MallServer.Refused(400, "请评价订单中的商品");
        }
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            String content = str(c, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new MallServer.Refused(400, "请填写评价内容");
            }
            int star = c.has("star") ? c.get("star").getAsInt() : 5;
            if (star < 1 || star > 5) {
                throw new MallServer.Refused(400, "请给商品打分");
            }
        }
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            int productId = c.get("productId").getAsInt();
            Map<String, Object> r = review(member.id, member.nickname, c.has("star") ? c.get("star").getAsInt() : 5,
                    str(c, "content").trim(), str(c, "pics") == null ? "" : str(c, "pics"));
            r.put("memberIcon", member.icon);
            r.put("productName", str(c, "productName"));
            r.put("productPic", str(c, "productPic"));
            r.put("productAttribute", str(c, "productSpecs"));
            r.put("price", c.has("productPrice") ? c.get("productPrice").getAsDouble() : 0);
            reviews.computeIfAbsent(productId, k -> new ArrayList<>()).add(r);
        }
        order.status = 4;
    }

    private static Map<String, Object> myReviews(Store.Member member, MallServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (List<Map<String, Object>> productReviews : reviews.values()) {
            for (Map<String, Object> r : productReviews) {
                if (((Number) r.get("memberId")).intValue() == member.id) {
                    list.add(r);
                }
            }
        }
        list.sort((a, b) -> ((Number) b.get("id")).intValue() - ((Number) a.get("id")).intValue());
        return page(list, call.qInt("pageNum", 1), call.qInt("pageSize", 10));
    }

    // ---- after-sales ----

    /** The order's lines that have no open after-sales request. */
    private static List<Item> openLines(Order order) {
        List<Item> list = new ArrayList<>(order.items);
        for (Refund refund : refunds) {
            if (refund.order == order && refund.status == 0) {
                list.removeAll(refund.items);
            }
        }
        return list;
    }

    private static Order afterSalesOrder(Store.Member member, String orderSn) {
        Order order = orderBySn(member, orderSn == null ? "" : orderSn);
        if (order.status < 1 || order.status > 4) {
            throw new MallServer.Refused(400, "该订单不能申请售后");
        }
        return order;
    }

    /** What a return of these lines gives back: their share of what was paid for goods. */
    private static double refundAmount(Order order, List<Item> items) {
        double share = order.totalAmount == 0 ? 0 : (order.totalAmount - order.couponAmount) / order.totalAmount;
        return money(goods(items) * share);
    }

    private static Map<String, Object> refundInit(Store.Member member, String orderSn) {
        Order order = afterSalesOrder(member, orderSn);
        List<Item> open = openLines(order);
        if (open.isEmpty()) {
            throw new MallServer.Refused(400, "该订单的商品都已申请售后");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderSn", order.orderSn);
        r.put("shopName", order.shopName);
        r.put("amount", refundAmount(order, open));
        r.put("productList", refundItems(open));
        return r;
    }

    private static List<Map<String, Object>> refundItems(List<Item> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : items) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("productSkuId", item.skuId);
            p.put("productName", item.name);
            p.put("productImage", pic(product(item.productId)));
            p.put("productAttrStr", item.spInfo);
            p.put("productAttrMap", item.attrMap);
            p.put("quantity", item.count);
            list.add(p);
        }
        return list;
    }

    private static Map<String, Object> commitRefund(Store.Member member, JsonObject body, int type) {
        Order order = afterSalesOrder(member, str(body, "orderSn"));
        List<Integer> skuIds = ints(body.getAsJsonArray("productSkuList"));
        if (skuIds.isEmpty()) {
            throw new MallServer.Refused(400, "请选择退/换货商品");
        }
        String reason = str(body, "reason");
        if (reason == null || !java.util.Arrays.asList(type == 0 ? RETURN_REASONS : CHANGE_REASONS).contains(reason)) {
            throw new MallServer.Refused(400, "请选择退/换货原因");
        }
        // goods the buyer has received go back by courier
        String company = str(body, "deliveryCompany");
        String deliverySn = str(body, "deliverySn");
        if (order.status >= 3) {
            if (company == null || company.trim().isEmpty()) {
                throw new MallServer.Refused(400, "请选择快递公司");
            }
            if (deliverySn == null || deliverySn.trim().isEmpty()) {
                throw new MallServer.Refused(400, "请填写快递单号");
            }
        }
        List<Item> open = openLines(order);
        Refund refund = new Refund();
        for (int skuId : skuIds) {
            Item found = null;
            for (Item item : order.items) {
                if (item.skuId == skuId) {
                    found = item;
                }
            }
            if (found == null) {
                throw new MallServer.Refused(400, "订单中没有该商品");
            }
            if (!open.contains(found)) {
                throw new MallServer.Refused(400, found.name + "已在售后处理中");
            }
            if (!refund.items.contains(found)) {
                refund.items.add(found);
            }
        }
        refund.id = store.nextId();
        refund.memberId = member.id;
        refund.order = order;
        refund.type = type;
        refund.amount = type == 0 ? refundAmount(order, refund.items) : 0;
        refund.reason = reason;
        refund.description = str(body, "description");
        refund.deliveryCompany = company;
        refund.deliverySn = deliverySn;
        refund.createTime = now();
        refunds.add(refund);
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> refundEntry(Refund refund) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("refundId", refund.id);
        r.put("orderSn", refund.order.orderSn);
        r.put("shopName", refund.order.shopName);
        r.put("status", refund.status);
        r.put("refundType", refund.type);
        r.put("amount", refund.amount);
        r.put("reason", refund.reason);
        r.put("description", refund.description);
        r.put("deliveryCompany", refund.deliveryCompany);
        r.put("deliverySn", refund.deliverySn);
        r.put("createTime", refund.createTime);
        r.put("endTime", "");
        r.put("productList", refundItems(refund.items));
        return r;
    }

    // ---- helpers ----

    private static List<Integer> ints(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }

    private static int mapInt(JsonObject body, String map, int key, int def) {
        JsonObject m = body.has(map) && body.get(map).isJsonObject() ? body.getAsJsonObject(map) : null;
        return m != null && m.has(String.valueOf(key)) ? m.get(String.valueOf(key)).getAsInt() : def;
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** One page (from 1) of the list: {pageNum, totalPage, list}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize > 0 ? pageSize : 10;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("totalPage", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return page;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static String now() {
        return format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
