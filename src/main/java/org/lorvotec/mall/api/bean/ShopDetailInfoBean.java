/*
 * Holds a shop's id, nickname, icon and banner image string, and derives a list of banner images
 * from that string on demand.
 */
package org.lorvotec.mall.api.bean;

import java.util.ArrayList;

import org.lorvotec.mall.util.StringUtil;

public class ShopDetailInfoBean {
    private long shopId;
    private String nickName;
    private String icon;
    private String bannerImg;
    private ArrayList<String> imageList;
    public ArrayList<String> getImageList(){
        // The list is built once from bannerImg through StringUtil.convertStrToList and then
        // cached, so a later setBannerImg does not change what this returns.
        if (imageList==null){
            imageList= StringUtil.convertStrToList(bannerImg,null,true);
        }
        return imageList;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
