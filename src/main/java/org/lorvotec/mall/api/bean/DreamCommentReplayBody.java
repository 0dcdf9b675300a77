/*
 * Request body holding a content string and a long dreamCityId, each set and read directly.
 * dreamCityId stays 0 until it is set.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DreamCommentReplayBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 回复评论请求体
 */

public class DreamCommentReplayBody {
    private String content;
    private long dreamCityId;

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
}
