package org.lorvotec.mall.bean;

/**
 * class: ProductAttrUserChosen.java
 * package: org.lorvotec.mall.bean
 * describe: 用户在商品详情里选择的规格、sku、价格与数量
 */
public class ProductAttrUserChosen {
    private int skuId;
    private double price;
    /**
     * Starts at 1, so a fresh choice has a quantity of one until setAmount is called.
     */
    private int amount = 1;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * The chosen value of each of the three attributes, "" while not chosen.
     */
    private final String[] attrsChosen = {"", "", ""};

    /**
     * Returns the live array. Writes through it bypass the null-to-empty rule of setAttrChosen.
     */
    public String[] getAttrsChosen() {
        return attrsChosen;
    }

    /**
     * Stores the value chosen for attribute index (0 to 2); other indexes are ignored.
     */
    public void setAttrChosen(int index, String value) {
        if (index >= 0 && index < attrsChosen.length) {
            // null is stored as "", so this setter never puts null in the array.
            attrsChosen[index] = value == null ? "" : value;
        }
    }
}
