/*
 * Carries two strings, answerImage and key, through plain getters and setters with no validation.
 * A field that was never set reads back as null.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DaySearchStartBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 每日搜索开始答题获取答案图片URI&唯一键
 */

public class DaySearchStartBean {
    private String answerImage;
    private String key;

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
