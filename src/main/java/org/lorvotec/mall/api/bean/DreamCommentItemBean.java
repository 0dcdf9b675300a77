/*
 * Holds one comment on a dream with its replies. Each reply has the same author, text and like
 * fields but no reply list of its own, so the nesting stops at two levels. Only the like flag and
 * like count have setters, at both levels.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * class: DreamCommentItemBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 梦想的一条评论及其回复
 */
public class DreamCommentItemBean implements Serializable {
    private int commentId;
    private String nickname;
    /**
     * Stored as received. It may be null when the comment answers no one in particular.
     */
    private String toNickname;
    private String icon;
    private String content;
    private String createTime;
    /**
     * isLike and likeQuantity are separate fields. A caller that toggles isLike must also adjust
     * likeQuantity, since neither setter touches the other.
     */
    private int isLike;
    private int likeQuantity;
    /**
     * Stored as received, not computed from list, so it can differ from list.size().
     */
    private int totalQuantity;
    /**
     * Null if the response has no replies. Callers must check before iterating.
     */
    private List<ReplyListBean> list;

    public int getCommentId() {
        return commentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeQuantity() {
        return likeQuantity;
    }

    public void setLikeQuantity(int likeQuantity) {
        this.likeQuantity = likeQuantity;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public List<ReplyListBean> getList() {
        return list;
    }

    /**
     * 评论下的一条回复
     */
    public static class ReplyListBean implements Serializable {
        /**
         * Same fields as the outer comment minus totalQuantity and list, so a reply cannot carry
         * further replies.
         */
        private int commentId;
        private String nickname;
        private String toNickname;
        private String icon;
        private String content;
        private String createTime;
        private int isLike;
        private int likeQuantity;

        public int getCommentId() {
            return commentId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * Updates only the flag, and likeQuantity must be set separately to stay consistent.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeQuantity() {
            return likeQuantity;
        }

        public void setLikeQuantity(int likeQuantity) {
            this.likeQuantity = likeQuantity;
        }
    }
}
