// Part of the stand-in mall server: categories and products (IProductService).
package org.lorvotec.mall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProductCalls {
    static void register(MallServer server) {
        Store store = server.store;

        server.on("POST", "pub/product/category/getTopList", call -> categories(store, 0, Integer.MAX_VALUE));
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
}
