/*
 * Request body for WeChat or SMS login, filled through setters. Gender has no plain setter: it is
 * set only through setGenderByStr, which turns the gender text from the login into a Gender
 * constant.
 */
package org.lorvotec.mall.api.bean;

import org.lorvotec.mall.annotation.Gender;

/**
 * class: WxLoginRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 微信登录/短信登录的请求体
 */
public class WxLoginRequestBody {
    private String openid;
    private String nickname;
    private String icon;
    private String city;
    private int gender;
    private String phone;
    private String mobileCode;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    /**
     * Sets gender from the text the WeChat login gives ("男"/"女", "m"/"f" or "1"/"2"); anything
     * else is unknown.
     */
    public void setGenderByStr(String genderStr) {
        // The literal is always on the left of equals, so a null genderStr fails every test and
        // falls through to UNKNOWN. m and f match in either case, so M gives MALE, while the
        // Chinese characters and the digits must match exactly.
        if ("男".equals(genderStr) || "m".equalsIgnoreCase(genderStr) || "1".equals(genderStr)) {
            gender = Gender.MALE;
        } else if ("女".equals(genderStr) || "f".equalsIgnoreCase(genderStr) || "2".equals(genderStr)) {
            gender = Gender.FEMALE;
        } else {
            gender = Gender.UNKNOWN;
        }
    }
}
