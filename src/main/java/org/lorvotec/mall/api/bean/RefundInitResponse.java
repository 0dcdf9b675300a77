/*
 * Defines the product row used for return and exchange requests. Product fields such as SKU id,
 * name, image, attributes and quantity have only getters. The order and refund fields have
 * setters, so a list screen can copy each order's values onto its product rows after parsing. The
 * two display flags, showOrderSn and checked, are also settable.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: RefundInitResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 退货/换货申请的结果及其商品
 */
public class RefundInitResponse {
    /**
     * 申请退货/换货的一件商品; 订单号等字段由列表页按订单填入, checked 为本地的勾选状态
     */
    public static class RefundProductListBean {
        private int productSkuId;
        private String productName;
        private String productImage;
        private String productAttrStr;
        /**
         * Attributes as one string, kept apart from the display text in productAttrStr; nothing
         * here parses its format.
         */
        private String productAttrMap;
        private int quantity;
        /**
         * From here to shopName every field has a setter, so the order number, refund id, refund
         * status, refund type and shop name can be assigned per order after the product data is
         * read.
         */
        private String orderSn;
        private long refundId;
        private int refundStatus;
        private int refundType;
        private String shopName;
        /**
         * Display flag that controls whether this row should show its order number; it is false on
         * a new object.
         */
        private boolean showOrderSn;
        /**
         * Local selection state, false on a new object until setChecked changes it.
         */
        private boolean checked;

        public int getProductSkuId() {
            return productSkuId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductAttrStr() {
            return productAttrStr;
        }

        public String getProductAttrMap() {
            return productAttrMap;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public long getRefundId() {
            return refundId;
        }

        public void setRefundId(long refundId) {
            this.refundId = refundId;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public boolean isShowOrderSn() {
            return showOrderSn;
        }

        public void setShowOrderSn(boolean showOrderSn) {
            this.showOrderSn = showOrderSn;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
