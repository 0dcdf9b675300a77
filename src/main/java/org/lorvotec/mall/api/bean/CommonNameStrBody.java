package org.lorvotec.mall.api.bean;

/**
 * class: CommonNameStrBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 只含一个名称(name)的通用请求体
 */
public class CommonNameStrBody {
    /**
     * Set only through the constructor. There is no setter or getter.
     */
    private String name;



    public CommonNameStrBody(String name) {
        this.name = name;
    }
}
