/*
 * Carries the sales and stock counts of self-run products; there are no setters, so both counts
 * stay 0 unless the object is filled by deserialization.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ProductStatisticsInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 自营商品的销量与库存统计
 */
public class ProductStatisticsInfo {
    private int saleQuantity;
    private int stockQuantity;

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }
}
