/*
 * Read-only holder of one area with an int id, a name and its products, each product carrying an
 * id, a name, an image and a double price. It has getters only, so every field keeps its Java
 * default (0 or null) unless it is filled from outside the class.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: FashionAreaListBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 时尚专区及其商品
 */
public class FashionAreaListBean {
    private int id;
    private String name;
    /**
     * Null when unset; getProductList returns this same list object, not a copy, so changes made
     * through it show here.
     */
    private List<ProductListBean> productList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * 专区里的一件商品
     */
    public static class ProductListBean {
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
