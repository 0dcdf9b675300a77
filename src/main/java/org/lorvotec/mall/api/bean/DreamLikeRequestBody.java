/*
 * Pairs a long dreamCityId with an int like. Both are stored as given, so the caller decides what
 * each like value means.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: DreamLikeRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 给愿望点赞的封装类
 */

public class DreamLikeRequestBody {
    private long dreamCityId;
    private int like;

    public long getDreamCityId() {
        return dreamCityId;
    }

    public void setDreamCityId(long dreamCityId) {
        this.dreamCityId = dreamCityId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
