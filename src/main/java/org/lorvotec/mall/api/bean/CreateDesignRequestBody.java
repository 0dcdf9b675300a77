/*
 * Collects the text fields of a design to publish through setters only. Nothing here reads them
 * back or checks them.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: CreateDesignRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 发布设计作品的请求体
 */
public class CreateDesignRequestBody {
    private String name;
    private String domain;
    private String texture;
    private String feature;
    private String intro;
    /**
     * A single string. This class neither splits nor joins it, so the caller must supply any list
     * already joined.
     */
    private String pics;

    public void setName(String name) {
        this.name = name;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
