/*
 * Mutable pair of a courier name and a selected flag with a getter and setter for each; select
 * starts false, so a new item is unselected until setSelect(true) is called.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: ExpressSelectInfoBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 可选的快递公司
 */
public class ExpressSelectInfoBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
