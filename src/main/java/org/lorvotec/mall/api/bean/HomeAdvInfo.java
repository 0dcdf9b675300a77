package org.lorvotec.mall.api.bean;

/**
 * class: HomeAdvInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 首页等处的广告(轮播图); jumpType 0:商店, 1:产品
 */
public class HomeAdvInfo {
    private String pic;
    /**
     * Only 0 and 1 are given a meaning. Any other value has none here.
     */
    private int jumpType;
    private int typeId;

    public String getPic() {
        return pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getTypeId() {
        return typeId;
    }
}
