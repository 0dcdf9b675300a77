/*
 * Holds reward figures for two periods side by side. Each current field has a last counterpart:
 * the direct, indirect and reward amounts, and a total. The invite code string is the only other
 * field. Every field is a plain getter and setter pair, and no total is computed from its parts,
 * so currentTotal and lastTotal are stored exactly as received.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MemberInviteRewardDto.java
 * package: org.lorvotec.mall.api.bean
 * describe: 邀请奖励（本期与上期）返回Bean
 */

public class MemberInviteRewardDto {
    /**
     * Current and last fields pair by name: currentDirectAmount with lastDirectAmount,
     * currentIndirectAmount with lastIndirectAmount, currentRewardAmount with lastRewardAmount,
     * and currentTotal with lastTotal.
     */
    private double currentDirectAmount;
    private double currentIndirectAmount;
    private double currentRewardAmount;
    private double currentTotal;
    /**
     * inviteCode is the only field that is not a number, and it stays null until set.
     */
    private String inviteCode;
    private double lastDirectAmount;
    private double lastIndirectAmount;
    private double lastRewardAmount;
    private double lastTotal;

    public double getCurrentDirectAmount() {
        return currentDirectAmount;
    }

    public void setCurrentDirectAmount(double currentDirectAmount) {
        this.currentDirectAmount = currentDirectAmount;
    }

    public double getCurrentIndirectAmount() {
        return currentIndirectAmount;
    }

    public void setCurrentIndirectAmount(double currentIndirectAmount) {
        this.currentIndirectAmount = currentIndirectAmount;
    }

    public double getCurrentRewardAmount() {
        return currentRewardAmount;
    }

    public void setCurrentRewardAmount(double currentRewardAmount) {
        this.currentRewardAmount = currentRewardAmount;
    }

    public double getCurrentTotal() {
        return currentTotal;
    }

    public void setCurrentTotal(double currentTotal) {
        this.currentTotal = currentTotal;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public double getLastDirectAmount() {
        return lastDirectAmount;
    }

    public void setLastDirectAmount(double lastDirectAmount) {
        this.lastDirectAmount = lastDirectAmount;
    }

    public double getLastIndirectAmount() {
        return lastIndirectAmount;
    }

    public void setLastIndirectAmount(double lastIndirectAmount) {
        this.lastIndirectAmount = lastIndirectAmount;
    }

    public double getLastRewardAmount() {
        return lastRewardAmount;
    }

    public void setLastRewardAmount(double lastRewardAmount) {
        this.lastRewardAmount = lastRewardAmount;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }
}
