/*
 * Holds one page of the user's coupons: page number, total pages and the coupon rows. Each row is
 * read-only and ties a coupon amount to a product and shop.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: CouponListBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的优惠券分页数据
 */
public class CouponListBean {
    private int pageNum;
    private int totalPage;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一张优惠券; useStatus 0:未使用, 1:已使用, 2:已过期
     */
    public static class ListBean {
        private int productId;
        private int shopId;
        private String productName;
        private String productPic;
        private double couponAmount;
        /**
         * Kept as the raw text received. Nothing here parses it or compares it with the current
         * time.
         */
        private String endTime;
        /**
         * Stored as a raw int. Nothing here maps it to a label, so a code outside 0–2 passes
         * through unchanged.
         */
        private int useStatus;

        public int getProductId() {
            return productId;
        }

        public int getShopId() {
            return shopId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getUseStatus() {
            return useStatus;
        }
    }
}
