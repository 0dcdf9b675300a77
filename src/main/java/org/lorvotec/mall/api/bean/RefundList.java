/*
 * Holds one page of return and exchange records. Each OrderRefundResult carries a record's order,
 * shop, status, amount, reason, delivery details and times. It reuses
 * RefundInitResponse.RefundProductListBean for its products, so one product row type serves both
 * the request result and this record list.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: RefundList.java
 * package: org.lorvotec.mall.api.bean
 * describe: 退货/换货记录分页数据
 */
public class RefundList {
    private int pageNum;
    private List<OrderRefundResult> list;

    public int getPageNum() {
        return pageNum;
    }

    public List<OrderRefundResult> getList() {
        return list;
    }

    /**
     * 一条退货/换货记录; refundType 0:退货, 1:换货
     */
    public static class OrderRefundResult {
        private long refundId;
        private String orderSn;
        private String shopName;
        private int status;
        /**
         * The setter lets callers replace the parsed value after reading; the meaning of each code
         * is given in the class note.
         */
        private int refundType;
        private double amount;
        private String reason;
        private String description;
        private String deliveryCompany;
        private String deliverySn;
        /**
         * createTime and endTime are kept as plain strings; no parsing or formatting happens here.
         */
        private String createTime;
        private String endTime;
        /**
         * Product rows of this record; the field is null when the data carries no list, so callers
         * should check it before iterating.
         */
        private List<RefundInitResponse.RefundProductListBean> productList;

        public long getRefundId() {
            return refundId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public double getAmount() {
            return amount;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<RefundInitResponse.RefundProductListBean> getProductList() {
            return productList;
        }
    }
}
