/*
 * Collects a dream id and an applicant's contact fields through setters only. Nothing here reads,
 * checks or trims the values, so null or empty input is stored unchanged.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ApplyForPartnerRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 申请成为梦想合伙人的请求体
 */
public class ApplyForPartnerRequestBody {
    /**
     * Stays 0 until setDreamId is called.
     */
    private int dreamId;
    private String name;
    private String mobile;
    private String email;
    private String position;
    private String remark;

    public void setDreamId(int dreamId) {
        this.dreamId = dreamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
