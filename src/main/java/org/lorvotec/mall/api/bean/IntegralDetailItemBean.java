/*
 * Read-only record of one points entry: a source name, a point amount as a double and a creation
 * time kept as a string, exposed through getters only.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: IntegralDetailItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 积分明细中的一条
 */
public class IntegralDetailItemBean {
    private String sourceName;
    private double point;
    private String createTime;

    public String getSourceName() {
        return sourceName;
    }

    public double getPoint() {
        return point;
    }

    public String getCreateTime() {
        return createTime;
    }
}
