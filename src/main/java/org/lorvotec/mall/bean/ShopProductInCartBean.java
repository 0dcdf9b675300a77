/*
 * Groups cart contents by shop: each instance holds one shop's id and name and its ProductItem
 * list. Each item carries product, SKU, display and price data read-only. quantity is the one
 * field with a setter, so the count can be changed in place.
 */
package org.lorvotec.mall.bean;

import java.util.List;

/**
 * class: ShopProductInCartBean.java
 * package: org.lorvotec.mall.bean
 * describe: 购物车中一个店铺及其商品
 */
public class ShopProductInCartBean {
    private int shopId;
    private String shopName;
    private List<ProductItem> itemList;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ProductItem> getItemList() {
        return itemList;
    }

    /**
     * 购物车中的一件商品; id 为购物车记录的主键
     */
    public static class ProductItem {
        /**
         * Id of the cart record itself, distinct from productId and productSkuId; this is the
         * value that identifies the cart row.
         */
        private int id;
        private int productId;
        private int productSkuId;
        private int shopId;
        private String productName;
        private String productPic;
        /**
         * Spec text of the chosen SKU, kept as given by the data.
         */
        private String spInfo;
        private double price;
        private int quantity;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductSkuId() {
            return productSkuId;
        }

        public int getShopId() {
            return shopId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getSpInfo() {
            return spInfo;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
