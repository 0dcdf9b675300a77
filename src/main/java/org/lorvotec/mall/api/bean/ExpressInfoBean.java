/*
 * Read-only holder for a parcel's tracking state: a sign-off flag kept as a string and a list of
 * track points, each with a time and a text, exposed through getters only.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: ExpressInfoBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 物流跟踪信息; ischeck 为 "1" 时已签收
 */
public class ExpressInfoBean {
    private String ischeck;
    /**
     * Stays null when nothing filled it, and getData returns this same list, so callers check for
     * null before iterating.
     */
    private List<DataBean> data;

    public String getIscheck() {
        return ischeck;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条物流轨迹: 时间与描述
     */
    public static class DataBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
