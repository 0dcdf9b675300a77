/*
 * Carries an answer and a key through setters only; nothing in the class reads either field back.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: AnswerCommitRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 每日一找提交答案的请求体
 */
public class AnswerCommitRequestBody {
    private String answer;
    private String key;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
