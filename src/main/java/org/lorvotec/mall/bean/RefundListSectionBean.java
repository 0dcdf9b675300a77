/*
 * Section row for a refund list: either a header with free text and an id, or a product row whose
 * refund id and refund type are copied from its item.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.lorvotec.mall.api.bean.RefundInitResponse;

public class RefundListSectionBean extends SectionEntity<RefundInitResponse.RefundProductListBean> {

    /**
     * Integer.MIN_VALUE, widened to long, marks a row with no id; both constructors overwrite it.
     */
    private long refundId = Integer.MIN_VALUE;
    private int refundType;

    /**
     * The header stores the orderId argument in refundId, so header rows carry an order id where
     * product rows carry a refund id, and refundType stays 0.
     */
    public RefundListSectionBean(long orderId, String text) {
        super(true, text);
        this.refundId = orderId;
    }

    public RefundListSectionBean(RefundInitResponse.RefundProductListBean
                                         refundProductListBean) {
        super(refundProductListBean);
        this.refundId = refundProductListBean.getRefundId();
        this.refundType = refundProductListBean.getRefundType();
    }

    public int getRefundType() {
        return refundType;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
