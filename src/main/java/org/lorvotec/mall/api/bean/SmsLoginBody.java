package org.lorvotec.mall.api.bean;

/**
 * class: SmsLoginBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 获取短信验证码的请求体
 */
public class SmsLoginBody {
    /**
     * The phone number is the whole body. No code is sent with this request.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
