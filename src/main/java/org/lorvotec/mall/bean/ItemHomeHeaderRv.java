/*
 * One entry in the home header message list: its time text, message text and a selected flag, all
 * read-only and null or false until filled by parsing.
 */
package org.lorvotec.mall.bean;

/**
 * class: ItemHomeHeaderRv.java
 * package: org.lorvotec.mall.bean
 * describe: 首页头部消息列表的一项
 */
public class ItemHomeHeaderRv {
    private String time;
    private String message;
    private boolean selected;

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelected() {
        return selected;
    }
}
