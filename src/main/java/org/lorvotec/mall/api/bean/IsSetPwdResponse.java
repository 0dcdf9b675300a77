/*
 * Wraps the raw isSetPw int and also exposes it as a boolean.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: IsSetPwdResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 获取已设置提现密码情况
 */

public class IsSetPwdResponse {
    /**
     * {
     * "isSetPw": 0
     * }
     */
    private int isSetPw;

    public int getIsSetPw() {
        return isSetPw;
    }

    public void setIsSetPw(int isSetPw) {
        this.isSetPw = isSetPw;
    }
    /**
     * Only the exact value 1 counts as set; 0 or any other number reads as not set.
     */
    public boolean isSetPwd() {
        return isSetPw == 1;
    }
}
