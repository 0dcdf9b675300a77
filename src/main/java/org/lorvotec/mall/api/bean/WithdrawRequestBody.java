/*
 * Request body for a cash withdrawal, filled through setters only: bank name, bank account, the
 * amount as a double, and the growth password.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: WithdrawRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 提现的请求体
 */
public class WithdrawRequestBody {
    private String bankName;
    private String bankAccount;
    private double cash;
    private String growthPassword;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setGrowthPassword(String growthPassword) {
        this.growthPassword = growthPassword;
    }
}
