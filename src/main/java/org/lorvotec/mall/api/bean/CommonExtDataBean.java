package org.lorvotec.mall.api.bean;

/**
 * class: CommonExtDataBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 分页数据里附带的额外数据(目前服务器不带任何字段)
 */
public class CommonExtDataBean {
}
