/*
 * Write-only request body for a page of the member's comments: a comment flag, a page number and a
 * page size, each an int that stays 0 until its setter runs.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MyCommentOrderRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 查询我的评价的请求体; commentYn 1:已评价
 */
public class MyCommentOrderRequestBody {
    private int commentYn;
    private int pageNum;
    private int pageSize;

    public void setCommentYn(int commentYn) {
        this.commentYn = commentYn;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
