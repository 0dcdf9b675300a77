/*
 * One product in the guess-you-like list: the product id, its shop id, name, picture and price,
 * all read-only once parsed.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: YouLikeResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 猜你喜欢的商品
 */
public class YouLikeResponse {
    private int id;
    private int shopId;
    private String name;
    private String pic;
    private double price;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }
}
