/*
 * Generic page wrapper in which T is the row type and E the type of extra data sent with the page.
 * Fields are only read here and are never set.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: CommonPage.java
 * package: org.lorvotec.mall.api.bean
 * describe: 分页数据的通用封装: 当前页、总页数、本页数据及附加数据
 */
public class CommonPage<T, E> {
    private int pageNum;
    private int totalPage;
    private List<T> list;
    /**
     * Null when the response carries no extra data.
     */
    private E extData;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getList() {
        return list;
    }

    public E getExtData() {
        return extData;
    }
}
