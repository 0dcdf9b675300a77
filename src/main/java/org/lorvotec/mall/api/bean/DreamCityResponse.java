/*
 * Holds one page of dreams: page number, total pages, total count and the dream rows. Each row
 * carries its author, content, picture string and counters. The counters a viewer can change have
 * setters, so a row can be updated in place. getPicList turns the comma-joined picture string into
 * a list. Rows are Serializable and the page wrapper is not.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * class: DreamCityResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 梦想之城列表的分页数据
 */
public class DreamCityResponse {
    private int pageNum;
    private int totalPage;
    private int total;
    private List<DreamCityBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public List<DreamCityBean> getList() {
        return list;
    }

    /**
     * 一个梦想; like 0:未表态, 1:赞, 2:踩; status 2:已终止; pics 为逗号分隔的图片地址
     */
    public static class DreamCityBean implements Serializable {
        /**
         * The row class implements Serializable and the outer page class does not, so a single
         * dream can be serialized without its page.
         */
        private int id;
        private long memberId;
        private String memberNickname;
        private int memberLevel;
        private String icon;
        private String subject;
        private String content;
        private String pics;
        private String createTime;
        private String link;
        private int type;
        private int status;
        private int dreamScore;
        private int getScore;
        /**
         * Only like and the counters with setters can change after loading. After a new like, for
         * example, a caller would set like to 1 and add 1 to likeTotal, since nothing here keeps
         * the two in step.
         */
        private int like;
        private int likeTotal;
        private int hateTotal;
        private int commentTotal;
        private int shareTotal;
        /**
         * Has only a getter, so it cannot be changed in place like the other counters.
         */
        private int readTotal;
        /**
         * An int flag, not a boolean, and it has no setter.
         */
        private int isBelongMyself;
        private int isPartner;
        private int partnerQuantity;

        public int getId() {
            return id;
        }

        public long getMemberId() {
            return memberId;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLink() {
            return link;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDreamScore() {
            return dreamScore;
        }

        /**
         * The getter name doubles "get" because the field itself is named getScore.
         */
        public int getGetScore() {
            return getScore;
        }

        /**
         * Along with setStatus, this lets a row's score or state be updated locally. Nothing
         * checks the value against dreamScore.
         */
        public void setGetScore(int getScore) {
            this.getScore = getScore;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }

        public int getHateTotal() {
            return hateTotal;
        }

        public void setHateTotal(int hateTotal) {
            this.hateTotal = hateTotal;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getShareTotal() {
            return shareTotal;
        }

        public void setShareTotal(int shareTotal) {
            this.shareTotal = shareTotal;
        }

        public int getReadTotal() {
            return readTotal;
        }

        public int getIsBelongMyself() {
            return isBelongMyself;
        }

        public int getIsPartner() {
            return isPartner;
        }

        /**
         * Pairs with setPartnerQuantity. The two are stored separately, and changing one does not
         * change the other.
         */
        public void setIsPartner(int isPartner) {
            this.isPartner = isPartner;
        }

        public int getPartnerQuantity() {
            return partnerQuantity;
        }

        public void setPartnerQuantity(int partnerQuantity) {
            this.partnerQuantity = partnerQuantity;
        }

    /**
     * The urls in pics (comma separated), empty ones dropped, at most maxCount of them
     * (0 or less: all of them). Never null.
     */
    public ArrayList<String> getPicList(int maxCount) {
        // A new list is built on each call, and a null pics gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        if (pics == null) {
            return list;
        }
        // String.split drops trailing empty parts, so "x,y," gives two parts.
        for (String pic : pics.split(",")) {
            // The cap is tested before the blank test, so blanks do not use up slots: maxCount 3
            // with "x,,y,z,w" gives [x, y, z].
            if (maxCount > 0 && list.size() >= maxCount) {
                break;
            }
            // The trimmed value is both tested and stored, so " y" becomes "y".
            if (!pic.trim().isEmpty()) {
                list.add(pic.trim());
            }
        }
        return list;
    }
    }
}
