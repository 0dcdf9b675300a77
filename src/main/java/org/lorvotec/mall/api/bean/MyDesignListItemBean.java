/*
 * Read-only design list item with a long id, a name, an image, a creation time and an int status,
 * plus a static lookup that turns a status code into its display text.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyDesignListItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的设计作品列表中的一项
 */
public class MyDesignListItemBean {
    private long id;
    private String name;
    private String image;
    private String createTime;
    /**
     * Codes 0 to 5 have names in getStatusName, and any other value shows as 未知.
     */
    private int status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Display name of a design status code.
     */
    public static String getStatusName(int status) {
        // The switch keeps no state, so it is called without an instance; getStatusName(3) gives
        // 审核未通过, and getStatusName(-1) falls to the default case.
        switch (status) {
            case 0:
                return "待审核";
            case 1:
                return "审核中";
            case 2:
                return "众筹中";
            case 3:
                return "审核未通过";
            case 4:
                return "众筹成功";
            case 5:
                return "众筹结束";
            default:
                return "未知";
        }
    }
}
