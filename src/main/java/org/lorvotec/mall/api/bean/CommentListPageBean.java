/*
 * Holds one page of product comments: page number, total pages, total count and the comment rows.
 * Each row exposes read-only fields plus getPicList, which turns its comma-joined picture string
 * into a list.
 */
package org.lorvotec.mall.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * class: CommentListPageBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品评论分页数据
 */
public class CommentListPageBean {
    private int pageNum;
    private int totalPage;
    private int total;
    private List<CommentBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    public List<CommentBean> getList() {
        return list;
    }

    /**
     * 一条商品评论; pics 为逗号分隔的图片地址
     */
    public static class CommentBean {
        private int id;
        private String memberNickName;
        private String memberIcon;
        private int star;
        private String content;
        private String createTime;
        private String pics;

        public int getId() {
            return id;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

    /**
     * The urls in pics (comma separated), empty ones dropped, at most maxCount of them
     * (0 or less: all of them). Never null.
     */
    public ArrayList<String> getPicList(int maxCount) {
        // A new list is returned on each call, so callers may change it freely.
        ArrayList<String> list = new ArrayList<>();
        if (pics == null) {
            return list;
        }
        // String.split drops trailing empty parts, so "a,b," yields only two parts before the
        // blank check runs.
        for (String pic : pics.split(",")) {
            // The cap is tested before the blank test, so blank entries never take a slot: with
            // maxCount 2 and pics "a, ,b,c" the result is [a, b], and c is never reached.
            if (maxCount > 0 && list.size() >= maxCount) {
                break;
            }
            if (!pic.trim().isEmpty()) {
                // The trimmed value is stored, so " b" is kept as "b".
                list.add(pic.trim());
            }
        }
        return list;
    }
    }
}
