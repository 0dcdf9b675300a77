/*
 * Wraps either a shop header or one cart product as a section row, with a selected flag that the
 * adapter draws as an icon and a shop id that links products to their shop header.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CartSectionBean extends SectionEntity<ShopProductInCartBean.ProductItem> {
    private boolean isSelected;

    private int shopId;

    // isHeader:true=>shopName,!true=>productItem
    public CartSectionBean(String shopName, boolean isSelected, int shopId) {
        super(true, shopName);
        this.isSelected = isSelected;
        this.shopId = shopId;
    }

    public CartSectionBean(ShopProductInCartBean.ProductItem productItem, boolean isSelected) {
        super(productItem);
        this.isSelected = isSelected;
        // Product rows copy the shop id from the item, so productItem must not be null here.
        this.shopId = productItem.getShopId();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void toggleSelected() {
        isSelected = !isSelected;
    }

    public int getShopId() {
        return shopId;
    }
}
