/*
 * Holds an order id and two comment lists whose element types are nested beans of OrderListPage
 * and OrderDetail. The class does not link the two lists, so a caller may fill either one, both or
 * neither.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: CommentOrderBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 评价订单的请求体
 */
public class CommentOrderBody {
    private int orderId;
    /**
     * Both lists start null, and their getters return null until the matching setter is called.
     */
    private List<OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean> itemList;
    private List<OrderDetail.OrderItemResult.ProductCommentBean> itemLists;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean> itemList) {
        this.itemList = itemList;
    }

    public List<OrderDetail.OrderItemResult.ProductCommentBean> getItemLists() {
        return itemLists;
    }

    public void setItemLists(List<OrderDetail.OrderItemResult.ProductCommentBean> itemLists) {
        this.itemLists = itemLists;
    }
}
