package org.lorvotec.mall.api.bean;

import java.util.ArrayList;

/**
 * class: DreamDetailBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 梦想详情
 */
public class DreamDetailBean {
    private String subject;
    private String content;
    /**
     * pics has no getter. It is only read through getPicList.
     */
    private String pics;
    private int dreamScore;
    private int isPartner;
    private int partnerQuantity;

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public int getDreamScore() {
        return dreamScore;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public int getPartnerQuantity() {
        return partnerQuantity;
    }

    /**
     * The urls in pics (comma separated), empty ones dropped, at most maxCount of them
     * (0 or less: all of them). Never null.
     */
    public ArrayList<String> getPicList(int maxCount) {
        // A fresh list is built on each call, so the caller may change it.
        ArrayList<String> list = new ArrayList<>();
        if (pics == null) {
            return list;
        }
        // An empty pics gives one empty piece, which is skipped, so "" yields an empty list.
        for (String pic : pics.split(",")) {
            // Blank pieces do not count toward the cap. For example, "a, ,b" with maxCount 2 gives
            // [a, b].
            if (maxCount > 0 && list.size() >= maxCount) {
                break;
            }
            if (!pic.trim().isEmpty()) {
                list.add(pic.trim());
            }
        }
        return list;
    }
}
