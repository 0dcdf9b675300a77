/*
 * Holds a product image URL and a product name for a home list row.
 */
package org.lorvotec.mall.bean;

public class ItemRvHome {
    /**
     * 商品图片imageUrl
     */
    private String imageUrl;
    /**
     * 商品名
     */
    private String name;
}
