/*
 * One entry in the Shanxinzhi value detail list: a source code and its name, the amount of change,
 * and the creation time as text.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ShanxinzhiDetailItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 善心值明细中的一条; source 2 为支出
 */
public class ShanxinzhiDetailItemBean {
    private int source;
    private String sourceName;
    /**
     * Amount as a double; its sign is not adjusted here for expense entries.
     */
    private double growth;
    private String createTime;

    public int getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public double getGrowth() {
        return growth;
    }

    public String getCreateTime() {
        return createTime;
    }
}
