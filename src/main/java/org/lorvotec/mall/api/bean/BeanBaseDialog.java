package org.lorvotec.mall.api.bean;

/**
 * class: BeanBaseDialog.java
 * package: org.lorvotec.mall.api.bean
 * describe: 底部选择对话框的一行
 */
public class BeanBaseDialog {
    /**
     * This is the row's only field. A null name is stored as given.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
