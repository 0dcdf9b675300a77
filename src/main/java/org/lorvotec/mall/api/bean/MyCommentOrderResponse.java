/*
 * Read-only page of the member's comments: the page number, the page count and a list of entries.
 * Each entry joins the commenter's nickname and icon, the comment text and its time, and the
 * commented product's name, picture, attribute text and price.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: MyCommentOrderResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的评价分页数据
 */
public class MyCommentOrderResponse {
    private int pageNum;
    private int totalPage;
    /**
     * Null when unset; getList returns this same list object, not a copy.
     */
    private List<CommentListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<CommentListBean> getList() {
        return list;
    }

    /**
     * 我的一条评价及所评商品
     */
    public static class CommentListBean {
        private String memberNickName;
        private String memberIcon;
        private String content;
        /**
         * createTime is kept as text, and no date parsing happens in this class.
         */
        private String createTime;
        private String productName;
        private String productPic;
        private String productAttribute;
        private double price;

        public String getMemberNickName() {
            return memberNickName;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getProductAttribute() {
            return productAttribute;
        }

        public double getPrice() {
            return price;
        }
    }
}
