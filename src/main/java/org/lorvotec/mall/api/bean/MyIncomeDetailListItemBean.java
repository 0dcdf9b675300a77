/*
 * Read-only record of one income entry: its source name, the amount as a double and the creation
 * time as a string, exposed through getters only.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyIncomeDetailListItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 收入明细中的一条
 */
public class MyIncomeDetailListItemBean {
    private String sourceName;
    private double income;
    private String createTime;

    public String getSourceName() {
        return sourceName;
    }

    public double getIncome() {
        return income;
    }

    public String getCreateTime() {
        return createTime;
    }
}
