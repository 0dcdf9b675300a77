/*
 * Request body for reporting a comment or a dream, filled through setters only; an id left unset
 * stays 0.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ReportCommentRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 举报评论(或梦想)的请求体
 */
public class ReportCommentRequestBody {
    private int commentId;
    private int dreamId;
    private String content;

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setDreamId(int dreamId) {
        this.dreamId = dreamId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
