/*
 * Gathers the fields of a return request through setters. The sku id list is created with the
 * object and handed out by reference, so callers add ids to it instead of replacing it.
 */
package org.lorvotec.mall.api.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * class: CommitRefundRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 提交退货/换货申请的请求体
 */
public class CommitRefundRequestBody {
    private String orderSn;
    private String reason;
    private String description;
    private String deliveryCompany;
    private String deliverySn;
    /**
     * Starts as an empty list, so getProductSkuList never returns null and ids can be added at
     * once. There is no setter, so this one instance is the only list the body ever holds.
     */
    private List<Integer> productSkuList = new ArrayList<>();

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    /**
     * The sku ids to return; a live list the caller fills in place.
     */
    public List<Integer> getProductSkuList() {
        return productSkuList;
    }
}
