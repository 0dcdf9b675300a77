/*
 * Holds the data part of a successful order submission: the pay type, the amount still to pay, the
 * payment serial number, the balance and the postage. Each value has a plain getter and setter
 * pair.
 */
package org.lorvotec.mall.api.bean;

/**
 * 订单提交返回的结果
 *
 */
public class OrderSubmitResult{

    /**
     * Gson fills these fields by name from the submitOrder response JSON, so renaming a field
     * breaks that mapping.
     */
    private String payType;
    private double paymentAmount;
    private String paymentSn;
    private double balance;
    private double postFee;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentSn() {
        return paymentSn;
    }

    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }


    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }
}
