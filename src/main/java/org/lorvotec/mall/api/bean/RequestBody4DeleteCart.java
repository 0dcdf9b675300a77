package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: RequestBody4DeleteCart.java
 * package: org.lorvotec.mall.api.bean
 * describe: 删除购物车商品的请求体: 要删除的购物车记录 id
 */
public class RequestBody4DeleteCart {
    /**
     * These are cart record keys (ProductItem.getId()), not product or sku ids.
     */
    private List<Integer> ids;



    public RequestBody4DeleteCart(List<Integer> ids) {
        this.ids = ids;
    }
}
