/*
 * Write-only request body for giving growth value: the amount, its password, the receiver's mobile
 * and a remark, each set through a setter, with no getters and no checks.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MemberGrowthGiveDto.java
 * package: org.lorvotec.mall.api.bean
 * describe: 赠送善心值的请求体
 */
public class MemberGrowthGiveDto {
    private int growth;
    private String growthPassword;
    private String mobile;
    private String remark;

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public void setGrowthPassword(String growthPassword) {
        this.growthPassword = growthPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
