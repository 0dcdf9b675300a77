/*
 * Write-only request body for paying an order: the order number, a payment number, the pay type as
 * a string and a password, each set through its own setter, with no getters and no checks.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: PayOrderBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 支付订单的请求体
 */
public class PayOrderBody {
    private String orderSn;
    private String paymentSn;
    private String payType;
    private String passwd;

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
