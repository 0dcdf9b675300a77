// Part of the stand-in mall server: categories, product lists, adverts, fashion areas, the
// daily-search game and products you may like (IProductService).
package org.lorvotec.mall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProductCalls {
    /**
     * The board each product is listed on (selfType of GetProductListQueryParaBean), which the seed
     * does not hold: 1 light luxury, 2 paired, 3 DIY, 4..8 member levels 1..5.
     */
    private static final Map<Integer, Integer> SELF_TYPE = Map.of(101, 1, 201, 2, 102, 3, 202, 8, 301, 8);
    /** Products that members buy with points. */
    private static final int[] POINT_PRODUCTS = {201, 301};
    /** Themed fashion areas: id, name and their products. */
    private static final Object[][] AREAS = {
            {1, "春夏潮服", new int[]{101, 102}},
            {2, "数码好物", new int[]{201, 202, 301}},
    };
    /** The daily-search questions, one a day in turn: the picture to search and the answer. */
    private static final String[][] QUESTIONS = {
            {"answer/cat.jpg", "小猫"},
            {"answer/umbrella.jpg", "雨伞"},
            {"answer/key.jpg", "钥匙"},
    };
    private static final int YOU_LIKE_COUNT = 6;

    /** A started daily-search attempt, by its key. */
    private static class Attempt {
        int memberId;
        long start;
        String answer;
    }

    private static final Map<String, Attempt> attempts = new HashMap<>();
    /** Per member: the day of the last begun attempt and the best time (ms) of that day, -1 if none. */
    private static final Map<Integer, LocalDate> playedOn = new HashMap<>();
    private static final Map<Integer, Long> bestToday = new HashMap<>();

    static void register(MallServer server) {
        Store store = server.store;

        server.on("POST", "pub/product/category/getTopList", call -> categories(store, 0, Integer.MAX_VALUE));

        server.on("POST", "pub/product/category/getSubList",
                call -> categories(store, call.qInt("id", 0), call.qInt("limit", Integer.MAX_VALUE)));

        server.on("GET", "pub/adv/list", call -> {
            int type = call.qInt("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seedArray("adverts")) {
                JsonObject advert = e.getAsJsonObject();
                if (advert.get("type").getAsInt() == type) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("pic", Store.str(advert, "pic"));
                    item.put("jumpType", advert.get("jumpType").getAsInt());
                    item.put("typeId", advert.get("typeId").getAsInt());
                    list.add(item);
                }
            }
            return list;
        });

        server.on("POST", "pub/product/getListPage", call -> {
            List<JsonObject> found = filter(store, call);
            sort(found, call);
            List<Map<String, Object>> briefs = new ArrayList<>();
            for (JsonObject product : found) {
                briefs.add(brief(product));
            }
            return page(briefs, call.qInt("pageNum", 1), call.qInt("pageSize", 10));
        });

        server.on("POST", "pub/product/statistics", call -> {
            int selfType = call.qInt("selfType", 0);
            int sale = 0;
            int stock = 0;
            for (JsonObject product : products(store)) {
                if (selfType(product) == selfType) {
                    sale += product.get("sale").getAsInt();
                    stock += product.get("stock").getAsInt();
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("saleQuantity", sale);
            result.put("stockQuantity", stock);
            return result;
        });

        server.on("POST", "pub/product/member/page", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject product : products(store)) {
                if (selfType(product) >= 4 && selfType(product) <= 8) {
                    list.add(brief(product));
                }
            }
            return page(list, call.qInt("pageNo", 1), call.qInt("pageSize", 10));
        });

        server.on("POST", "pub/product/member/point", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : POINT_PRODUCTS) {
                JsonObject product = product(store, id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("shopId", product.get("shopId").getAsInt());
                item.put("pic", pic(product));
                list.add(item);
            }
            return list;
        });

        server.on("POST", "pub/product/like", call -> {
            List<JsonObject> list = products(store);
            list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sale").getAsInt()).reversed());
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject product : list.subList(0, Math.min(YOU_LIKE_COUNT, list.size()))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", product.get("id").getAsInt());
                item.put("shopId", product.get("shopId").getAsInt());
                item.put("name", product.get("name").getAsString());
                item.put("pic", pic(product));
                item.put("price", product.get("price").getAsDouble());
                result.add(item);
            }
            return result;
        });

        server.on("GET", "pri/product/show/home", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] area : AREAS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", area[0]);
                item.put("name", area[1]);
                item.put("productList", areaProducts(store, (int[]) area[2]));
                list.add(item);
            }
            return list;
        });

        server.on("GET", "pri/product/show/list", call -> {
            int id = call.qInt("id", 0);
            for (Object[] area : AREAS) {
                if ((int) area[0] == id) {
                    return page(areaProducts(store, (int[]) area[2]), call.qInt("pageNo", 1), call.qInt("pageSize", 10));
                }
            }
            throw new MallServer.Refused(404, "该专场不存在");
        });

        server.on("GET", "pri/answer/init", call -> {
            synchronized (attempts) {
                return daySearch(server, call.member);
            }
        });

        server.on("POST", "pri/answer/begin", call -> {
            synchronized (attempts) {
                Store.Member member = call.member;
                LocalDate today = LocalDate.now();
                // the first attempt of a day is free, every further one costs one good-heart point
                if (today.equals(playedOn.get(member.id))) {
                    synchronized (store) {
                        if (member.growth < 1) {
                            throw new MallServer.Refused(400, "善心值不足,今天不能再次答题");
                        }
                        member.growth -= 1;
                    }
                } else {
                    playedOn.put(member.id, today);
                    bestToday.remove(member.id);
                }
                String[] question = question(today);
                Attempt attempt = new Attempt();
                attempt.memberId = member.id;
                attempt.start = System.currentTimeMillis();
                attempt.answer = question[1];
                String key = UUID.randomUUID().toString().replace("-", "");
                attempts.put(key, attempt);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("answerImage", server.picture(question[0]));
                result.put("key", key);
                return result;
            }
        });

        server.on("POST", "pri/answer/commit", call -> {
            synchronized (attempts) {
                String key = Store.str(call.body, "key");
                Attempt attempt = key == null ? null : attempts.get(key);
                if (attempt == null || attempt.memberId != call.member.id) {
                    throw new MallServer.Refused(400, "请先开始答题");
                }
                String answer = Store.str(call.body, "answer");
                if (answer == null || !answer.trim().equals(attempt.answer)) {
                    throw new MallServer.Refused(400, "答案不对,再找找看");
                }
                attempts.remove(key);
                long spent = System.currentTimeMillis() - attempt.start;
                Long best = bestToday.get(attempt.memberId);
                if (best == null || spent < best) {
                    bestToday.put(attempt.memberId, spent);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("spend", spend(spent));
                return result;
            }
        });

        server.on("GET", "pri/member/message/tip", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("unreadQuantity", UserCenterCalls.unreadCount(call.member));
            return result;
        });

        server.on("GET", "pri/member/message/reward", call -> {
            synchronized (attempts) {
                List<String> list = new ArrayList<>();
                for (Map.Entry<Store.Member, Long> entry : ranking(store)) {
                    list.add(entry.getKey().nickname + " 在每日一找中用时" + spend(entry.getValue()) + "找到答案");
                }
                return list;
            }
        });
    }

    /** The categories under a parent (0: the top level), at most limit of them. */
    static List<Map<String, Object>> categories(Store store, int parentId, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.seedArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("parentId").getAsInt() == parentId && list.size() < limit) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", category.get("id").getAsInt());
                item.put("name", category.get("name").getAsString());
                item.put("parentId", parentId);
                list.add(item);
            }
        }
        return list;
    }

    private static List<JsonObject> products(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seedArray("products")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject product(Store store, int id) {
        for (JsonObject product : products(store)) {
            if (product.get("id").getAsInt() == id) {
                return product;
            }
        }
        throw new MallServer.Refused(404, "商品不存在");
    }

    private static int selfType(JsonObject product) {
        return SELF_TYPE.getOrDefault(product.get("id").getAsInt(), 0);
    }

    private static String pic(JsonObject product) {
        String pic = Store.str(product, "pic");
        return pic == null ? "" : pic;
    }

    /** The products that pass the list filters: keyword, category (or its parent), shop, board, coupon. */
    private static List<JsonObject> filter(Store store, MallServer.Call call) {
        String keyword = call.q("name");
        int categoryId = call.qInt("categoryId", 0);
        int shopId = call.qInt("shopId", 0);
        int selfType = call.qInt("selfType", 0);
        String hasCoupon = call.q("hasCoupon");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(store)) {
            if (keyword != null && !keyword.trim().isEmpty()
                    && !product.get("name").getAsString().toLowerCase().contains(keyword.trim().toLowerCase())) {
                continue;
            }
            int category = product.get("categoryId").getAsInt();
            if (categoryId > 0 && category != categoryId && parentOf(store, category) != categoryId) {
                continue;
            }
            if (shopId > 0 && product.get("shopId").getAsInt() != shopId) {
                continue;
            }
            if (selfType > 0 && selfType(product) != selfType) {
                continue;
            }
            if (hasCoupon != null && shopHasCoupon(store, product.get("shopId").getAsInt()) != "1".equals(hasCoupon)) {
                continue;
            }
            found.add(product);
        }
        return found;
    }

    private static int parentOf(Store store, int categoryId) {
        for (JsonElement e : store.seedArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("id").getAsInt() == categoryId) {
                return category.get("parentId").getAsInt();
            }
        }
        return 0;
    }

    private static boolean shopHasCoupon(Store store, int shopId) {
        for (JsonElement e : store.seedArray("coupons")) {
            if (e.getAsJsonObject().get("shopId").getAsInt() == shopId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts by the one order asked for, in the direction the app's first tap shows: newStatus 1
     * newest first (a higher id is a later product), saleSort true best sellers first, priceSort
     * true cheapest first; the second value of each turns it round.
     */
    private static void sort(List<JsonObject> list, MallServer.Call call) {
        Comparator<JsonObject> order = null;
        if (call.q("newStatus") != null) {
            order = Comparator.comparingInt(p -> p.get("id").getAsInt());
            order = "1".equals(call.q("newStatus")) ? order.reversed() : order;
        } else if (call.q("saleSort") != null) {
            order = Comparator.comparingInt(p -> p.get("sale").getAsInt());
            order = "true".equals(call.q("saleSort")) ? order.reversed() : order;
        } else if (call.q("priceSort") != null) {
            order = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            order = "true".equals(call.q("priceSort")) ? order : order.reversed();
        }
        if (order != null) {
            list.sort(order);
        }
    }

    /** The product as ProductBriefInfo and the member-combo list read it. */
    private static Map<String, Object> brief(JsonObject product) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", product.get("id").getAsInt());
        item.put("shopId", product.get("shopId").getAsInt());
        item.put("name", product.get("name").getAsString());
        item.put("pic", pic(product));
        item.put("price", product.get("price").getAsDouble());
        item.put("originalPrice", product.get("price").getAsDouble());
        item.put("sale", product.get("sale").getAsInt());
        item.put("selfType", selfType(product));
        return item;
    }

    private static List<Map<String, Object>> areaProducts(Store store, int[] ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            JsonObject product = product(store, id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", id);
            item.put("productName", product.get("name").getAsString());
            item.put("productImg", pic(product));
            item.put("productPrice", product.get("price").getAsDouble());
            list.add(item);
        }
        return list;
    }

    /** One page (from 1) of the list: {pageNum, totalPage, list}; a page past the end is empty. */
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

    /** Today's answer, as a player who looked at today's picture would type it. */
    public static String todaysAnswer() {
        return question(LocalDate.now())[1];
    }

    private static String[] question(LocalDate day) {
        return QUESTIONS[(int) (day.toEpochDay() % QUESTIONS.length)];
    }

    /** Today's best times, fastest first. */
    private static List<Map.Entry<Store.Member, Long>> ranking(Store store) {
        List<Map.Entry<Store.Member, Long>> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        synchronized (store) {
            for (Store.Member member : store.members) {
                Long best = bestToday.get(member.id);
                if (best != null && today.equals(playedOn.get(member.id))) {
                    list.add(Map.entry(member, best));
                }
            }
        }
        list.sort(Map.Entry.comparingByValue());
        return list;
    }

    /** The day's game as DaySearchBean reads it: ranking, the member's best time, the picture. */
    private static Map<String, Object> daySearch(MallServer server, Store.Member member) {
        List<Map.Entry<Store.Member, Long>> ranking = ranking(server.store);
        List<Map<String, Object>> rankList = new ArrayList<>();
        for (int i = 0; i < ranking.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", ranking.get(i).getKey().nickname);
            row.put("status", i < 3 ? 1 : 0);
            row.put("spend", spend(ranking.get(i).getValue()));
            rankList.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("awardText", ranking.isEmpty() ? "今天还没有人找到答案,快来挑战"
                : "今日最快: " + ranking.get(0).getKey().nickname + " 用时" + spend(ranking.get(0).getValue()));
        result.put("initImage", server.picture("answer/cover.jpg"));
        Long best = LocalDate.now().equals(playedOn.get(member.id)) ? bestToday.get(member.id) : null;
        result.put("lastSpend", best == null ? "暂无成绩" : spend(best));
        result.put("rankList", rankList);
        return result;
    }

    private static String spend(long ms) {
        return String.format("%02d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }
}
