/*
 * Result of preparing an order before it is placed: an overall postage figure and the items
 * grouped by shop, each group with its own amount, postage and item lines. Each line holds a name,
 * an image, spec text, a unit price, a count, a subtotal and a coupon amount with its id. Only
 * count and subtotal have setters, and nothing here recomputes one from the other.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: OrderInitResult.java
 * package: org.lorvotec.mall.api.bean
 * describe: 下单前的订单初始化结果: 按店铺分组的商品与运费
 */
public class OrderInitResult {
    /**
     * Order-wide postage, held apart from each shop's own postFee; no sum between them is checked
     * here.
     */
    private double postFee;
    private List<OrderShopResult> orderShopResultList;

    public double getPostFee() {
        return postFee;
    }

    public List<OrderShopResult> getOrderShopResultList() {
        return orderShopResultList;
    }

    /**
     * 一个店铺的商品、金额与运费
     */
    public static class OrderShopResult {
        private int shopId;
        private String shopName;
        /**
         * The shop group's amount as received; changing a line's count or subtotal does not update
         * it.
         */
        private double amount;
        private double postFee;
        private List<OrderItemResult> itemList;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public double getAmount() {
            return amount;
        }

        public double getPostFee() {
            return postFee;
        }

        public List<OrderItemResult> getItemList() {
            return itemList;
        }

        /**
         * 一件待下单的商品; subPrice 为小计, couponAmount 为可用优惠券金额
         */
        public static class OrderItemResult {
            private String name;
            private String image;
            private String spInfo;
            private double price;
            private int count;
            private double subPrice;
            /**
             * couponAmount and couponHistoryId come as a pair and both stay 0 when unset.
             */
            private double couponAmount;
            private int couponHistoryId;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getSpInfo() {
                return spInfo;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            /**
             * Setting count leaves subPrice unchanged, so the caller sets both; for example, price
             * 12.5 with count 3 needs setSubPrice(37.5).
             */
            public void setCount(int count) {
                this.count = count;
            }

            public double getSubPrice() {
                return subPrice;
            }

            public void setSubPrice(double subPrice) {
                this.subPrice = subPrice;
            }

            public double getCouponAmount() {
                return couponAmount;
            }

            public int getCouponHistoryId() {
                return couponHistoryId;
            }
        }
    }
}
