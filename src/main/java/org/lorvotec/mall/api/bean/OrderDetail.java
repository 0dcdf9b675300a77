/*
 * Full order held as a Serializable tree: order-level ids, shop, status, amounts, times, receiver
 * address and refund flags, plus the order's product lines and its waybills. Most fields are read
 * through getters only; the status and each line's comment are the only parts with setters.
 * Because every nested type is Serializable too, the whole object, lines and waybills included,
 * can go through Java serialization in one piece.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * class: OrderDetail.java
 * package: org.lorvotec.mall.api.bean
 * describe: 订单详情
 */
public class OrderDetail implements Serializable {
    private int id;
    private String orderSn;
    private int shopId;
    private String shopName;
    /**
     * status has a setter, unlike most fields, so the held order's state can be changed in place
     * without building a new object.
     */
    private int status;
    /**
     * payAmount is a String while the other amounts are doubles, so it is shown as given and must
     * be parsed before any arithmetic.
     */
    private String payAmount;
    /**
     * totalAmount, couponAmount and postFee are held as received; this class does not relate them,
     * so any payable figure built from them is computed by the caller.
     */
    private double totalAmount;
    private double couponAmount;
    private double postFee;
    /**
     * Times are kept as strings and stay null for any that were never filled.
     */
    private String paymentTime;
    private String deliveryTime;
    private String receiveTime;
    private String receiverName;
    private String receiverPhone;
    /**
     * Address parts are kept separate, and nothing here joins province, city, region and detail
     * into one line.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * isRefund and isChange are int flags, not booleans, and this class gives them no meaning
     * beyond the number.
     */
    private int isRefund;
    private int isChange;
    private String refundReason;
    /**
     * Product lines of this order; null when unset, and returned as the same list object.
     */
    private List<OrderItemResult> itemList;
    /**
     * Waybills of this order, held as a list, so one order can carry several.
     */
    private List<ExpressListBean> expressList;

    public int getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getPostFee() {
        return postFee;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public int getIsChange() {
        return isChange;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public List<OrderItemResult> getItemList() {
        return itemList;
    }

    public List<ExpressListBean> getExpressList() {
        return expressList;
    }

    /**
     * 订单中的一件商品; commentBean 为评价时在本地填写的内容
     */
    public static class OrderItemResult implements Serializable {
        private int productId;
        private String name;
        private String image;
        private String spInfo;
        /**
         * price and subPrice are both stored as received; neither is recomputed from count in this
         * class.
         */
        private double price;
        private double subPrice;
        private int count;
        /**
         * Starts null until setCommentBean is called; getCommentBean hands back that same object,
         * so edits made through it change this line's comment.
         */
        private ProductCommentBean commentBean;

        public int getProductId() {
            return productId;
        }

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

        public double getSubPrice() {
            return subPrice;
        }

        public int getCount() {
            return count;
        }

        public ProductCommentBean getCommentBean() {
            return commentBean;
        }

        public void setCommentBean(ProductCommentBean commentBean) {
            this.commentBean = commentBean;
        }

        /**
         * 对一件商品的评价, 与订单列表中的评价相同
         */
        public static class ProductCommentBean extends OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean {
        }
    }

    /**
     * 订单的一个快递单
     */
    public static class ExpressListBean implements Serializable {
        /**
         * Same two fields as the order list's waybill type, but declared as a separate class, so
         * the two types are not interchangeable.
         */
        private String deliverySn;
        private String deliveryCompany;

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }
    }
}
