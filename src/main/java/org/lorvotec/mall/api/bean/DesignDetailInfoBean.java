/*
 * Read-only detail of one design work, with its text fields, its pictures as a single string and a
 * numeric status.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DesignDetailInfoBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 设计作品详情
 */
public class DesignDetailInfoBean {
    private String name;
    private String domain;
    private String texture;
    private String feature;
    private String intro;
    /**
     * Not split here, unlike the getPicList helpers in other beans.
     */
    private String pics;
    /**
     * Raw code. DesignerWorkIncomeBean turns its own status into a label through
     * MyDesignListItemBean.getStatusName.
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getTexture() {
        return texture;
    }

    public String getFeature() {
        return feature;
    }

    public String getIntro() {
        return intro;
    }

    public String getPics() {
        return pics;
    }

    public int getStatus() {
        return status;
    }
}
