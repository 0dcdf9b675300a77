/*
 * Mutable, Serializable category with an int id, a name, an icon and a type kept as a string.
 * Every field has a getter and a setter, so instances can be built locally as well as received.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;

/**
 * class: ProductCategoryInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品分类信息
 */
public class ProductCategoryInfo implements Serializable {
    private int id;
    private String name;
    private String icon;
    /**
     * type is a String, not an int, so it is compared as text.
     */
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
