/*
 * Carries the count of unread messages returned by the server, read and written through one getter
 * and setter.
 */
package org.lorvotec.mall.api.bean;

public class UnreadMessageBean {
    /**
     * 未读的消息数量
     */
    private int unreadQuantity;

    public int getUnreadQuantity() {
        return unreadQuantity;
    }

    public void setUnreadQuantity(int unreadQuantity) {
        this.unreadQuantity = unreadQuantity;
    }
}
