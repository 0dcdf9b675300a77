/*
 * Holds a designer's profile, level and list of works. The static getLevelName maps a level number
 * to a display name, and DesignerRankBean reuses it.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: DesignerInfoBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 设计师主页信息及其作品
 */
public class DesignerInfoBean {
    private String nickname;
    private String icon;
    private String mobile;
    private String slogan;
    private int designLevel;
    private int quantity;
    private List<DesignerWorkBean> list;

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getDesignLevel() {
        return designLevel;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<DesignerWorkBean> getList() {
        return list;
    }

    /**
     * The index is the level number, so the array length sets the highest level that has its own
     * name.
     */
    private static final String[] LEVEL_NAMES = {"普通设计师", "初级设计师", "中级设计师", "高级设计师", "资深设计师"};

    /**
     * Display name of a designer level; 0 (no designer) and unknown levels give the first name.
     */
    public static String getLevelName(int designLevel) {
        // Out-of-range levels fall back to entry 0 instead of throwing: level 3 gives the fourth
        // name, while level 5 or -1 gives the first.
        if (designLevel < 0 || designLevel >= LEVEL_NAMES.length) {
            return LEVEL_NAMES[0];
        }
        return LEVEL_NAMES[designLevel];
    }

    /**
     * 设计师的一件作品
     */
    public static class DesignerWorkBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
