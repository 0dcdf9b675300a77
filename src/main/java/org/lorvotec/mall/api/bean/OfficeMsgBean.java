/*
 * Read-only official message holding its text and its creation time as strings, exposed through
 * getters only.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: OfficeMsgBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 一条官方消息
 */
public class OfficeMsgBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
