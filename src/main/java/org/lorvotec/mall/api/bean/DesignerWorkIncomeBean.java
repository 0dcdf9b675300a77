/*
 * Holds one design work's prices, total income, end date, status and per-day sales rows.
 * getStatusName gets the status label from MyDesignListItemBean.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: DesignerWorkIncomeBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 设计作品的收益
 */
public class DesignerWorkIncomeBean {
    private String name;
    private String pic;
    private double price;
    private double originalPrice;
    /**
     * Stored as received. It is not computed from itemList, so it need not match the sum of the
     * daily incomes.
     */
    private double totalIncome;
    private String endDate;
    private int status;
    /**
     * Null when the response has no daily rows.
     */
    private List<WorkSaleDetailItem> itemList;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }

    public List<WorkSaleDetailItem> getItemList() {
        return itemList;
    }

    /**
     * The status mapping lives in MyDesignListItemBean, so any change to the codes there also
     * changes this label.
     */
    public String getStatusName() {
        return MyDesignListItemBean.getStatusName(status);
    }

    /**
     * 某一天的销售与收入
     */
    public static class WorkSaleDetailItem {
        /**
         * Kept as text and not parsed.
         */
        private String date;
        private int sale;
        private double income;

        public String getDate() {
            return date;
        }

        public int getSale() {
            return sale;
        }

        public double getIncome() {
            return income;
        }
    }
}
