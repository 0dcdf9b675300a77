/*
 * One row of a designer ranking, with an id, a nickname, an icon and a level. The level's label
 * comes from DesignerInfoBean.getLevelName.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DesignerRankBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 设计师排行中的一项
 */
public class DesignerRankBean {
    private long memberId;
    private String nickname;
    private String icon;
    private int designLevel;

    public long getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getDesignLevel() {
        return designLevel;
    }

    /**
     * An out-of-range level shows the first level name, not an error.
     */
    public String getLevelName() {
        return DesignerInfoBean.getLevelName(designLevel);
    }
}
