package org.lorvotec.mall.api.bean;

import android.text.TextUtils;

/**
 * class: CertificationInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 实名认证信息
 */
public class CertificationInfo {
    /**
     * Both fields start null until set.
     */
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Certified when both the real name and the id card number are present.
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for null or length 0. A blank " " name or id card still counts
        // as present.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard);
    }
}
