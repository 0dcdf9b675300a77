/*
 * Login result: the session token plus data for the ad shown after login. Only pic has a setter,
 * so a caller can replace or clear the ad image while the other fields keep their parsed values.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: WxLoginResult.java
 * package: org.lorvotec.mall.api.bean
 * describe: 登录结果: token 及登录后弹出的广告(pic 图片, jumpType 0:商店,1:产品,其他:h5链接)
 */
public class WxLoginResult {
    private String token;
    private String pic;
    private int jumpType;
    private int typeId;
    private String url;

    public String getToken() {
        return token;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url;
    }
}
