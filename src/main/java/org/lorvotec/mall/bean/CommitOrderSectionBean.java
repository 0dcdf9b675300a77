/*
 * Holds one row of the order confirmation list: either a shop header, which carries delivery type,
 * item count, shop total and postage, or a product row, which carries the order item and its
 * selection state. Header and product rows are linked by shopId. The shop name is kept only on the
 * first product row of each shop, so a list can print it once per shop. Totals, postage, delivery
 * type and the user's message can be changed after the server's initial values.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.lorvotec.mall.api.bean.OrderInitResult;

public class CommitOrderSectionBean extends SectionEntity<OrderInitResult.OrderShopResult.OrderItemResult> {
    private boolean isSelected;
    private boolean isFirstProduct = false;
    private OrderInitResult.OrderShopResult.OrderItemResult productInfo;
    private String shopName;
    /**
     * Integer.MIN_VALUE marks a row with no shop; both constructors overwrite it.
     */
    private int shopId = Integer.MIN_VALUE;
    /**
     * These defaults only last on product rows, because the header constructor sets delivery type,
     * count and total itself.
     */
    private int deliveryType = 1;
    private int totalAmount = 1;
    private double totalPrice = 0;

    private double couponAmount;

    private double postFee;

    /**
     * Starts empty rather than null, so it can be read without a null check until setUserMessage
     * is given null.
     */
    private String userMessage = "";

    /**
     * totalPrice is the shop's amount from the server, shown until a quantity or coupon changes it.
     */
    public CommitOrderSectionBean(int shopId, int deliveryType,
                                  int amount, double totalPrice, double postFee) {
        // The header text is the delivery type as a string.
        super(true, String.valueOf(deliveryType));
        this.shopId = shopId;
        this.deliveryType = deliveryType;
        this.totalAmount = amount;
        this.totalPrice = totalPrice;
        this.postFee = postFee;
    }

    public CommitOrderSectionBean(boolean isFirstProduct,
                                  OrderInitResult.OrderShopResult.OrderItemResult productInfo,
                                  String shopName, int shopId, boolean isSelected) {
        super(productInfo);
        this.isFirstProduct = isFirstProduct;
        this.isSelected = isSelected;
        this.productInfo = productInfo;
        this.shopId = shopId;
        // Rows after the first get an empty name rather than null, so a caller can test isEmpty to
        // decide whether to show the shop name.
        if (isFirstProduct) {
            this.shopName = shopName;
        } else {
            this.shopName = "";
        }


    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public OrderInitResult.OrderShopResult.OrderItemResult getProductInfo() {
        return productInfo;
    }

    public boolean isFirstProduct() {
        return isFirstProduct;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void toggleSelected() {
        isSelected = !isSelected;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

}
