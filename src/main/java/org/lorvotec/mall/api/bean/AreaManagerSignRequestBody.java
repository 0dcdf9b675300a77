/*
 * Holds an area id, a level and a password set by the caller. There are no getters and no checks,
 * so unset ints stay 0.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: AreaManagerSignRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 区域经理签约的请求体
 */
public class AreaManagerSignRequestBody {
    private int areaId;
    private int level;
    private String passwd;

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
