/*
 * Holds three doubles, myGrowth, myGrowthTotal and platformGrowth, each behind a plain getter and
 * setter. Nothing links the personal value to its total, and all three stay 0.0 until set.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: GrowthRecordBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 成长值详情
 */

public class GrowthRecordBean {
    private double myGrowth;
    private double myGrowthTotal;
    private double platformGrowth;

    public double getMyGrowth() {
        return myGrowth;
    }

    public void setMyGrowth(double myGrowth) {
        this.myGrowth = myGrowth;
    }

    public double getMyGrowthTotal() {
        return myGrowthTotal;
    }

    public void setMyGrowthTotal(double myGrowthTotal) {
        this.myGrowthTotal = myGrowthTotal;
    }

    public double getPlatformGrowth() {
        return platformGrowth;
    }

    public void setPlatformGrowth(double platformGrowth) {
        this.platformGrowth = platformGrowth;
    }
}
