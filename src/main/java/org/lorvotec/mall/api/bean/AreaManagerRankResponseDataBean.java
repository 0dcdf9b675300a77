package org.lorvotec.mall.api.bean;

/**
 * class: AreaManagerRankResponseDataBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 区域经理招募的区域排行
 */
public class AreaManagerRankResponseDataBean {
    /**
     * Only getters are given, so nothing here fills or changes these values.
     */
    private int areaId;
    private String areaName;
    private int rank;
    private double sales;
    /**
     * The field keeps its "is" prefix, which is why its getter is named isIsEnough.
     */
    private boolean isEnough;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getRank() {
        return rank;
    }

    public double getSales() {
        return sales;
    }

    /**
     * Whether the area has reached its sales target.
     */
    public boolean isIsEnough() {
        return isEnough;
    }
}
