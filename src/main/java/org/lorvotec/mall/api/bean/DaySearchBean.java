/*
 * Holds a daily puzzle: award text, start image, last time spent and a ranking list. The outer
 * fields are read-only, while ranking rows also have setters and so can be built or edited
 * locally.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: DaySearchBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 每日一找的题目与排行
 */
public class DaySearchBean {
    private String awardText;
    private String initImage;
    /**
     * Kept as text, like spend in each rank row. Neither value is parsed into a number here.
     */
    private String lastSpend;
    /**
     * Null if the response has no ranking. Callers must check before iterating.
     */
    private List<RankListBean> rankList;

    public String getAwardText() {
        return awardText;
    }

    public String getInitImage() {
        return initImage;
    }

    public String getLastSpend() {
        return lastSpend;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    /**
     * 排行中的一行: 名字、状态与用时
     */
    public static class RankListBean {
        private String name;
        /**
         * A raw int with no label mapping in this class.
         */
        private int status;
        private String spend;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSpend() {
            return spend;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }
    }
}
