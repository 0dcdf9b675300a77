/*
 * Plain data holder with five fields, each read and written through a matching getter and setter
 * with no checks. expire, userIcon and userName are strings; isSign and level are ints.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: AreaManagerJoinBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 完成申请入驻后服务器返回的数据
 */

public class AreaManagerJoinBean {
    private String expire;
    /**
     * isSign is kept as a raw int, and no helper here turns it into a boolean.
     */
    private int isSign;
    private int level;
    private String userIcon;
    private String userName;

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
