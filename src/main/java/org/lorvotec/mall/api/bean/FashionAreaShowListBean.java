/*
 * Read-only page of one area's products: the current page number, the page count and the items on
 * this page, each with an id, a name, an image and a double price.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: FashionAreaShowListBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 某个时尚专区的商品分页数据
 */
public class FashionAreaShowListBean {
    /**
     * pageNum and totalPage together tell whether more pages remain; for example, pageNum 2 of
     * totalPage 3 leaves one more page.
     */
    private int pageNum;
    private int totalPage;
    /**
     * Null when unset; getList hands back this same list object, not a copy.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 专区里的一件商品
     */
    public static class ListBean {
        private int productId;
        private String productName;
        private String productImg;
        private double productPrice;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public double getProductPrice() {
            return productPrice;
        }
    }
}
