/*
 * Section row for an order list: either a header carrying one order with its status as text, or a
 * product row carrying the product, its order, a display name and whether it is the order's first
 * product. Every row keeps a reference to its order, so a click on any row can reach the order.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.lorvotec.mall.api.bean.OrderListPage;

public class MyOrderSectionBean extends SectionEntity<OrderListPage.OrderReturnDto.ProductDto> {

    private OrderListPage.OrderReturnDto orderInfo;

    private String showName;

    private boolean isFirstProduct;

    public MyOrderSectionBean(OrderListPage.OrderReturnDto info) {
        // info must not be null; joining its status to an empty string turns a null status into
        // the text null instead of failing.
        super(true, "" + info.getStatus());
        orderInfo = info;
    }

    public MyOrderSectionBean(boolean isFirstProduct, OrderListPage.OrderReturnDto info,
                              String showName, OrderListPage.OrderReturnDto.ProductDto productDto) {
        super(productDto);
        this.orderInfo = info;
        this.showName = showName;
        // The first-product flag lets a list draw order-level details once, above that order's
        // first product.
        this.isFirstProduct = isFirstProduct;
    }

    public boolean isFirstProduct() {
        return isFirstProduct;
    }

    public OrderListPage.OrderReturnDto getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderListPage.OrderReturnDto orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getShowName() {
        return showName;
    }
}
