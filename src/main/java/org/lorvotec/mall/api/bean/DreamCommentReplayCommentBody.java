/*
 * Has the same content and dreamCityId fields as DreamCommentReplayBody, plus a third long,
 * toCommentId. All three are stored as given through plain setters.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DreamCommentReplayCommentBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 回复评论回复的请求体封装类
 */

public class DreamCommentReplayCommentBody {
    private String content;
    private long dreamCityId;
    /**
     * Like dreamCityId, toCommentId stays 0 until it is set.
     */
    private long toCommentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDreamCityId() {
        return dreamCityId;
    }

    public void setDreamCityId(long dreamCityId) {
        this.dreamCityId = dreamCityId;
    }

    public long getToCommentId() {
        return toCommentId;
    }

    public void setToCommentId(long toCommentId) {
        this.toCommentId = toCommentId;
    }
}
