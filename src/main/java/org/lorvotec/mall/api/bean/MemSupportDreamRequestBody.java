/*
 * Request body pairing an int dreamCityId with an int score. The other dream request bodies here
 * store dreamCityId as a long; this one stores it as an int.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: MemSupportDreamRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 积分助力梦想 请求体封装
 */

public class MemSupportDreamRequestBody {
    private int dreamCityId;
    private int score;

    public int getDreamCityId() {
        return dreamCityId;
    }

    public void setDreamCityId(int dreamCityId) {
        this.dreamCityId = dreamCityId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
