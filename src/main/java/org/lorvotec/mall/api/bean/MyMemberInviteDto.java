/*
 * Carries a member's invite data: total income as a double, the invite code, a team count, and
 * five fields about the direct parent (icon, level, mobile, name and parentWx). Each field is a
 * plain getter and setter pair with no validation.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyMemberInviteDto.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的团队数量，邀请码，推广奖励
 */

public class MyMemberInviteDto {
    //邀请团队的总收益
    private double income;
    //个人邀请码
    private String inviteCode;
    //我的团队总数量
    private int myTeamQuantity;
    //直属上级头像
    private String parentIcon;
    /**
     * parentLevel is the only int among the parent fields; the other parent fields are strings. It
     * stays 0 until set, so a level that was never set reads the same as level 0.
     */
    private int parentLevel;
    //直属上级手机号
    private String parentMobile;
    //直属上级昵称
    private String parentName;
    //直属上级微信号
    private String parentWx;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * myTeamQuantity is an int while income is a double, so the count holds only whole numbers but
     * the income can hold fractions.
     */
    public int getMyTeamQuantity() {
        return myTeamQuantity;
    }

    public void setMyTeamQuantity(int myTeamQuantity) {
        this.myTeamQuantity = myTeamQuantity;
    }

    public String getParentIcon() {
        return parentIcon;
    }

    public void setParentIcon(String parentIcon) {
        this.parentIcon = parentIcon;
    }

    public int getParentLevel() {
        return parentLevel;
    }

    public void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentWx() {
        return parentWx;
    }

    public void setParentWx(String parentWx) {
        this.parentWx = parentWx;
    }
}
