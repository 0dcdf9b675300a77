/*
 * Section row for an order detail list, built either as a header from the whole order, with the
 * order status as its header text, or as a product row that also keeps the order and a display
 * name. Both kinds of row can reach the order through getOrderDetailInfo.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.lorvotec.mall.api.bean.OrderDetail;

public class MyOrderDetailSectionBean extends SectionEntity<OrderDetail.OrderItemResult> {

    private OrderDetail orderDetailInfo;

    private String showName;

    // 头部
    public MyOrderDetailSectionBean(OrderDetail info) {
        // info must not be null; its status is joined to an empty string to form the header text.
        super(true, "" + info.getStatus());
        orderDetailInfo = info;
    }

    public MyOrderDetailSectionBean(OrderDetail info, String showName, OrderDetail.OrderItemResult productDto) {
        super(productDto);
        this.orderDetailInfo = info;
        this.showName = showName;
    }

    public OrderDetail getOrderDetailInfo() {
        return orderDetailInfo;
    }

    public void setOrderDetailInfo(OrderDetail orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
    }

    public String getShowName() {
        return showName;
    }
}
