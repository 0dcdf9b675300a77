/*
 * Carries one string field, spend, read and written through a plain getter and setter.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: AnswerCommitResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 答题提交，返回本次花费时间
 */

public class AnswerCommitResponse {
    private String spend;

    public String getSpend() {
        return spend;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }
}
