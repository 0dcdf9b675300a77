/*
 * Two string fields, areaName and month, each null until its setter is called. The format of month
 * is never checked.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: AreaManagerRankRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 请求体areaName月份 查询
 */

public class AreaManagerRankRequestBody {
    private String areaName;
    private String month;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
