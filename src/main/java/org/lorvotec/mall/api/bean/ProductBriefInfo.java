/*
 * Read-only summary of one product in a list: the ids of the product and its shop, a name, a
 * picture, a current and an original price, a sale count, an int selfType and a male flag.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ProductBriefInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品列表中的商品简要信息; selfType 0:普通商品, 1:自营商品, 2:自营商品(男), 3:众筹
 */
public class ProductBriefInfo {
    private int id;
    private int shopId;
    private String name;
    private String pic;
    private double price;
    private double originalPrice;
    private int sale;
    /**
     * The class does not link selfType to male; each value is returned exactly as received.
     */
    private int selfType;
    private boolean male;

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

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getSale() {
        return sale;
    }

    public int getSelfType() {
        return selfType;
    }

    public boolean isMale() {
        return male;
    }
}
