/*
 * Read-only record of one withdrawal: the cash amount as a double and its creation time as a
 * string.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyWithdrawItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 提现记录中的一条
 */
public class MyWithdrawItemBean {
    private double cash;
    private String createTime;

    public double getCash() {
        return cash;
    }

    public String getCreateTime() {
        return createTime;
    }
}
