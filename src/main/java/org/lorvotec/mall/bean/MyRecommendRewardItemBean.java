/*
 * Immutable row for the recommend reward page, set once by the constructor: an image id, a title
 * and an amount.
 */
package org.lorvotec.mall.bean;

/**
 * class: MyRecommendRewardItemBean.java
 * package: org.lorvotec.mall.bean
 * describe: 推荐奖励页的一项: 图标、标题与金额
 */
public class MyRecommendRewardItemBean {
    /**
     * int id of the row's icon image, supplied by whoever builds the row.
     */
    private int imgId;
    private String title;
    private double amount;

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public MyRecommendRewardItemBean(int imgId, String title, double amount) {
        this.imgId = imgId;
        this.title = title;
        this.amount = amount;
    }
}
