/*
 * Holds nine double figures for income and balance, each behind a plain getter and setter with no
 * checks. Nothing is derived here. balance and realBalance are stored separately, commendIncome is
 * stored apart from its valid and invalid parts, and no field is computed from another.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyIncomeBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的收入返回数据封装Bean
 */

public class MyIncomeBean {
    /**
     * Every amount stays 0.0 until it is set, so a figure that was never set reads the same as a
     * real zero.
     */
    private double balance;
    private double commendIncome;
    private double designIncome;
    private double growthIncome;
    private double invalidCommendIncome;
    private double otherIncome;
    private double realBalance;
    private double validCommendIncome;
    /**
     * The accessors for invalidCommendIncome, otherIncome and validCommendIncome come after those
     * for withdrawn rather than in field order. All nine fields still have both a getter and a
     * setter.
     */
    private double withdrawn;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCommendIncome() {
        return commendIncome;
    }

    public void setCommendIncome(double commendIncome) {
        this.commendIncome = commendIncome;
    }

    public double getDesignIncome() {
        return designIncome;
    }

    public void setDesignIncome(double designIncome) {
        this.designIncome = designIncome;
    }

    public double getGrowthIncome() {
        return growthIncome;
    }

    public void setGrowthIncome(double growthIncome) {
        this.growthIncome = growthIncome;
    }

    public double getRealBalance() {
        return realBalance;
    }

    public void setRealBalance(double realBalance) {
        this.realBalance = realBalance;
    }

    public double getWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(double withdrawn) {
        this.withdrawn = withdrawn;
    }

    public double getInvalidCommendIncome() {
        return invalidCommendIncome;
    }

    public void setInvalidCommendIncome(double invalidCommendIncome) {
        this.invalidCommendIncome = invalidCommendIncome;
    }

    public double getOtherIncome() {
        return otherIncome;
    }

    public void setOtherIncome(double otherIncome) {
        this.otherIncome = otherIncome;
    }

    public double getValidCommendIncome() {
        return validCommendIncome;
    }

    public void setValidCommendIncome(double validCommendIncome) {
        this.validCommendIncome = validCommendIncome;
    }
}
