/*
 * A points-store product with its id, shop id and picture, exposed through getters only.
 */
package org.lorvotec.mall.bean;

/**
 * class: MemberPointBean.java
 * package: org.lorvotec.mall.bean
 * describe: 积分商品
 */
public class MemberPointBean {
    private int id;
    private int shopId;
    private String pic;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getPic() {
        return pic;
    }
}
